/*
 * Stand-in for Google Mobile Ads (not served by any registry reachable here).
 * Only the members this app calls; no ad is ever requested or shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
