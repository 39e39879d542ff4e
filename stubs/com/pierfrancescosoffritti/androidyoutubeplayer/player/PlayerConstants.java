/*
 * Stand-in for com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants (Android
 * YouTube player library, not served by any registry here): the states a YouTube player reports.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

public final class PlayerConstants {

    private PlayerConstants() {
    }

    public enum PlayerState {
        UNKNOWN, UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING, VIDEO_CUED
    }
}
