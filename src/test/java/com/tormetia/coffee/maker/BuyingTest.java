/*
 * Drives the decoration scene's item grids against an IabHelper whose purchase flow answers unpaid
 * for any sku that payFor was not called on. One test taps a locked item in each of the four
 * categories and checks which sku and request code each tap launches, that each purchase fails,
 * and that the lock stays. The other pays for the spoon sku and checks that only spoon items
 * unlock and that a tapped spoon then shows its tile. Both reach the decoration through
 * toDecoration, which picks the first coffee in the selection list.
 */
package com.tormetia.coffee.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.tormetia.coffee.maker.manager.SceneManager;
import com.tormetia.coffee.maker.util.IabHelper;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BuyingTest extends GameTestBase {
    @Test
    public void lockedItemsLaunchTheirPurchaseFlowAndStayLocked() {
        List<String> launched = new ArrayList<>();
        // mHelper is replaced before any grid opens, so every purchase flow goes through this
        // subclass: it records the sku and request code, then lets the parent answer unpaid
        // because no sku was paid for.
        game.mHelper = new IabHelper(game, "") {
            @Override
            public void launchPurchaseFlow(Activity act, String sku, int requestCode,
                                           OnIabPurchaseFinishedListener listener, String extraData) {
                launched.add(sku + " " + requestCode);
                super.launchPurchaseFlow(act, sku, requestCode, listener, extraData);
            }
        };
        toDecoration();
        assertEquals(1, game.value);
        assertSame(game.getDecorationScene(), current());
        String[] skus = {"spoon", "plate", "cup", "cream"};
        Class<?>[] adapters = {SpoonListAdapter.class, PlatListAdapter.class, CupListAdapter.class,
                CreamListAdapter.class};
        // Category c in mListView must fill the grid with adapters[c]. Position 7 is a locked item
        // in each grid, and a fresh grid from open(c) is read after the click, so the lock shows
        // the state after the failed purchase.
        for (int c = 0; c < 4; c++) {
            GridView grid = open(c);
            assertSame(adapters[c], grid.getAdapter().getClass());
            assertEquals(View.VISIBLE, grid.getVisibility());
            grid.performItemClick(null, 7, 7);
            assertFalse(game.getPurchased(skus[c]));
            assertEquals(R.drawable.vg_privacy, lock(open(c), 7));
        }
        // The list follows the order the categories were tapped, each sku with the request code
        // its grid passed.
        assertEquals(Arrays.asList("spoon 1004", "plate 1003", "cup 1001", "cream 1002"), launched);
        // Each unpaid answer is expected to log "Purchase has failed" under the AndEngine tag,
        // once per category, four in all.
        assertEquals(4, ShadowLog.getLogsForTag("AndEngine").stream()
                .filter(l -> l.msg.equals("Purchase has failed")).count());
        // After the four failed purchases, mListView's rows still show spoon0, plate0, cup0 and
        // cream0 in that order.
        assertEquals(Arrays.asList(R.drawable.spoon0, R.drawable.plate0, R.drawable.cup0, R.drawable.cream0),
                rows(game.mListView));
    }

    @Test
    public void paidSpoonUnlocksOnlyTheSpoons() {
        toDecoration();
        AnimatedSprite spoon = field(game.getDecorationScene(), "spoon");
        // Before payment, tapping item 7 must not put tile 7 on the spoon sprite.
        open(0).performItemClick(null, 7, 7);
        assertNotEquals(7, spoon.getCurrentTileIndex());
        // From here on every flow for "spoon" answers paid, so the next click buys it and
        // getPurchased("spoon") turns true.
        game.mHelper.payFor("spoon");
        open(0).performItemClick(null, 7, 7);
        assertTrue(game.getPurchased("spoon"));
        GridView grid = open(0);
        // Positions 6 to 14 show the transparent lock once the spoon is paid, while item 7 of the
        // cup grid keeps vg_privacy, so payment unlocks only its own category.
        for (int i = 6; i < 15; i++) {
            assertEquals(android.R.color.transparent, lock(grid, i));
        }
        assertEquals(R.drawable.vg_privacy, lock(open(2), 7));
        // A third click on the now owned item puts tile 7 on the spoon sprite and makes it
        // visible.
        open(0).performItemClick(null, 7, 7);
        assertEquals(7, spoon.getCurrentTileIndex());
        assertTrue(spoon.isVisible());
    }

    /** As after the coffee scenes: selection, its first coffee, then the decoration scene. */
    private void toDecoration() {
        toMenu();
        // The selection scene is built and set directly, skipping the coffee scenes; 50 ms lets
        // its list lay out before its two coffee rows are checked.
        game.getSelectionScene().createScene();
        SceneManager.getInstance().setScene(game.getSelectionScene());
        pass(50);
        assertEquals(Arrays.asList(R.drawable.coffee0, R.drawable.coffee1), rows(game.cListView));
        game.cListView.performItemClick(null, 0, 0);
        pass(50);
    }

    /** Taps a category of list1 and returns the grid it fills. */
    private GridView open(int category) {
        game.mListView.performItemClick(null, category, category);
        pass(50);
        return (GridView) game.findViewById(R.id.item_grid);
    }

    private static int lock(GridView grid, int pos) {
        // getView gets no convertView, so a new row is inflated from the adapter's current
        // purchase state.
        ImageView lock = grid.getAdapter().getView(pos, null, grid).findViewById(R.id.lock);
        return shadowOf(lock.getDrawable()).getCreatedFromResId();
    }

    /** The images of the rows a list has laid out. */
    private static List<Integer> rows(ViewGroup list) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView title = list.getChildAt(i).findViewById(R.id.title3);
            ids.add(shadowOf(title.getDrawable()).getCreatedFromResId());
        }
        return ids;
    }
}
