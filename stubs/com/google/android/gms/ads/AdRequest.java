/*
 * Stand-in for Google Mobile Ads (not served by any registry reachable here).
 * Only the members this app calls; no ad is ever requested or shown.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
