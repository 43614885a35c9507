// Stand-in for Google Mobile Ads' AdSize. Only the banner size the game asks for; it sizes nothing.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
