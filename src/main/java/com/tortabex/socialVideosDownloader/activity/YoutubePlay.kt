/*
 * Shows one YouTube player view: onCreate sets the layout and starts initialising the view with
 * the API key string, passing this activity as the listener, and the success callback then loads
 * the video id string.
 */
package com.tortabex.socialVideosDownloader.activity

import android.os.Bundle
import app.ui.listeners.YoutubePlayerBaseActivity
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerView
import com.tortabex.socialVideosDownloader.R

/** Plays the video named in strings once the player is initialised with youtube_api_key. */
class YoutubePlay : YoutubePlayerBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_youtube)
        findViewById<YouTubePlayerView>(R.id.youtube_view).initialize(getString(R.string.youtube_api_key), this)
    }

    override fun onInitializationSuccess(provider: YouTubePlayer.Provider, player: YouTubePlayer, wasRestored: Boolean) {
        // A restored player keeps its own video and position, so only a fresh player loads the
        // video id.
        if (!wasRestored) {
            player.loadVideo(getString(R.string.youtube_video_id))
        }
    }
}
