// Stand-in for the Google Mobile Ads SDK (AdRequest): an empty request with a builder; it holds
// no targeting data.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
