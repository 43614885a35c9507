/*
 * Checks that the game's layout holds exactly one AdView in lay_admob_banner, visible at start,
 * and that invisibleAdmob and visibleAdmob switch it between INVISIBLE and VISIBLE.
 */
package com.tormetia.coffee.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;

public class AdsTest extends GameTestBase {
    @Test
    public void bannerSitsInItsLayoutAndHidesAndShows() {
        ViewGroup banners = (ViewGroup) game.findViewById(R.id.lay_admob_banner);
        assertEquals(1, banners.getChildCount());
        View banner = banners.getChildAt(0);
        assertTrue(banner instanceof AdView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        game.invisibleAdmob();
        // Ten milliseconds of main-looper time let a change posted to the UI thread take effect
        // before the visibility is read.
        pass(10);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        game.visibleAdmob();
        pass(10);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }
}
