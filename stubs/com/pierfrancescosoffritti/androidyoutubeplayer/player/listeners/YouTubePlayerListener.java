/*
 * Stand-in for com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerListener
 * (Android YouTube player library, not served by any registry here): what a YouTube player reports.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants;

/**
 * The library's version also declares onError and onCurrentSecond.
 */
public interface YouTubePlayerListener {

    void onReady();

    void onStateChange(PlayerConstants.PlayerState state);
}
