// Stand-in for Google Mobile Ads' banner AdView: a plain view that keeps its size and unit id. It
// does not load or show any ad and draws nothing but its own background.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Nothing is loaded: there is no ad network here. */
    public void loadAd(AdRequest request) {
    }
}
