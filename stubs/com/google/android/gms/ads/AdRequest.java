// Stand-in for Google Mobile Ads' AdRequest: an empty request, since no ad service exists here to target.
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
