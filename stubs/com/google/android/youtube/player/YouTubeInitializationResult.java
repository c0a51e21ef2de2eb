// Stand-in for the YouTube Android Player API, which no registry serves: why the player could
// not be initialised.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SERVICE_MISSING,
    SERVICE_DISABLED,
    SERVICE_VERSION_UPDATE_REQUIRED,
    INTERNAL_ERROR
}
