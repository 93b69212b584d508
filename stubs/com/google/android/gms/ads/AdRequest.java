// Stand-in for Google's ads SDK, which no reachable registry serves; it shows and fetches no ad.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
