/*
 * Stand-in for Google Mobile Ads (not served by any registry reachable here).
 * Only the members this app calls; no ad is ever requested or shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** No ad ever loads: isLoaded() answers false, and show() does nothing. */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
