/*
 * Stand-in for com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer (Android YouTube
 * player library, not served by any registry here): the commands a YouTube player takes.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerListener;

/**
 * The library's player also has loadVideo and seekTo.
 */
public interface YouTubePlayer {

    void cueVideo(String videoId, float startSeconds);

    void play();

    void pause();

    boolean addListener(YouTubePlayerListener listener);
}
