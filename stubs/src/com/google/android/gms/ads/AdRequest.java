// Stand-in for the Google Mobile Ads SDK, which needs the network and Play services: an offline
// plain ad that always loads.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
