// Stand-in for the Google Mobile Ads SDK, which needs the network and Play services: an offline
// plain ad that always loads.
package com.google.android.gms.ads;

/**
 * Media of a native ad stand-in: never a video.
 */
public class MediaContent {

    private final VideoController videoController = new VideoController();

    public VideoController getVideoController() {
        return videoController;
    }
}
