/*
 * Stand-in for Google Mobile Ads (not served by any registry reachable here).
 * Only the members this app calls; no ad is ever requested or shown.
 */
package com.google.android.gms.ads;

/** Ad event callbacks; the stand-in never calls them. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
