// Stand-in for Google Mobile Ads' AdRequest. No ads library is here: a request carries nothing and
// loads nothing.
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
