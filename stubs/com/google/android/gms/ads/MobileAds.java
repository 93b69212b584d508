// Stand-in for Google's ads SDK, which no reachable registry serves; it shows and fetches no ad.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
