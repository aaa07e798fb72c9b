// Stand-in for the Google Mobile Ads SDK (MobileAds): initialize does nothing, as no ads are
// served here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String appId) {
    }
}
