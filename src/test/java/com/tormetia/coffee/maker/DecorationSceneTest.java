/*
 * Checks the decoration scene reached from the selection list: which coffee it shows, and how a
 * free grid item lands on the coffee. It also covers the eat mode, which saves a picture and lets
 * touches rub it away, and how the back-key dialog hides and restores the native list and picture
 * views. Two adapters that the scenes do not use are checked for row counts and images.
 * toSelection builds and sets the selection scene directly, and toDecoration then picks its first
 * coffee.
 */
package com.tormetia.coffee.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.tormetia.coffee.maker.manager.SceneManager;
import com.tormetia.coffee.maker.scene.DecorationScene;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.lucasr.twowayview.TwoWayView;

import java.io.File;

public class DecorationSceneTest extends GameTestBase {
    @Test
    public void secondCoffeeOpensDecorationShowingIt() {
        toSelection();
        TwoWayView coffees = game.cListView;
        assertEquals(View.VISIBLE, coffees.getVisibility());
        assertEquals(2, coffees.getAdapter().getCount());
        // Row index 1 gives game.value 2 and puts tile 2 on the coffee sprite, so value is one
        // more than the row index and the tile index follows value.
        coffees.performItemClick(coffees.getChildAt(1), 1, 1);
        pass(50);
        assertEquals(2, game.value);
        assertSame(game.getDecorationScene(), current());
        assertEquals(2, ((AnimatedSprite) field(game.getDecorationScene(), "coffee")).getCurrentTileIndex());
        assertEquals(View.INVISIBLE, coffees.getVisibility());
    }

    @Test
    public void freeItemShowsOnCoffeeAndClosesTheGrid() {
        DecorationScene scene = toDecoration();
        AnimatedSprite spoon = field(scene, "spoon");
        game.mListView.performItemClick(null, 0, 0);
        // Category 0 holds the spoons. Item 3 is free, so one click sets the tile and closes the
        // grid without any purchase.
        grid().performItemClick(null, 3, 3);
        assertTrue(spoon.isVisible());
        assertEquals(3, spoon.getCurrentTileIndex());
        assertEquals(View.GONE, grid().getVisibility());
    }

    @Test
    public void eatLetsThePictureBeRubbedAwayAndHomeHidesIt() {
        DecorationScene scene = toDecoration();
        // Category 1 is opened first so the test can see that eat at 87,6 closes its grid and
        // hides mListView.
        game.mListView.performItemClick(null, 1, 1);
        tap(87, 6);
        pass(50);
        ImageView img = game.findViewById(R.id.imagetoeat);
        assertEquals(View.VISIBLE, img.getVisibility());
        // Eat writes the picture to EatingFolder/image_to_eat.png on external storage and sets the
        // scene's val to 5.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "EatingFolder/image_to_eat.png").exists());
        assertEquals(5, scene.val);
        assertEquals(View.INVISIBLE, game.mListView.getVisibility());
        assertEquals(View.GONE, grid().getVisibility());
        long now = SystemClock.uptimeMillis();
        // A single down at 100,100 clears the alpha there, while the pixel 40 to the right stays
        // opaque, so one touch rubs out less than 40 pixels sideways.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0);
        img.dispatchTouchEvent(down);
        Bitmap picture = ((BitmapDrawable) img.getDrawable()).getBitmap();
        assertEquals(0, Color.alpha(picture.getPixel(100, 100)));
        assertEquals(255, Color.alpha(picture.getPixel(140, 100)));
        // Home returns to the menu, hides the picture and resets val to 0.
        tap(13, 6);
        assertSame(game.getMenuScene(), current());
        assertEquals(View.INVISIBLE, img.getVisibility());
        assertEquals(0, scene.val);
    }

    @Test
    public void pictureThatCannotBeReadIsNotRubbed() {
        // The eating layout is shown here without pressing eat first; the touch then returns
        // false, so the view does not take it and nothing is rubbed.
        game.show_eating_xml();
        pass(10);
        ImageView img = game.findViewById(R.id.imagetoeat);
        assertEquals(View.VISIBLE, img.getVisibility());
        long now = SystemClock.uptimeMillis();
        assertFalse(img.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0)));
    }

    @Test
    public void backKeyHidesNativeViewsUntilNo() {
        toSelection();
        // While open, the dialog hides the coffee list, and "no" shows it again.
        MenuSceneTest.openDialog(this, game.getSelectionScene());
        assertEquals(View.INVISIBLE, game.cListView.getVisibility());
        MenuSceneTest.closeDialog(this, game.getSelectionScene());
        assertEquals(View.VISIBLE, game.cListView.getVisibility());
        game.cListView.performItemClick(null, 0, 0);
        DecorationScene scene = game.getDecorationScene();
        ImageView img = game.findViewById(R.id.imagetoeat);
        MenuSceneTest.openDialog(this, scene);
        assertEquals(View.INVISIBLE, game.mListView.getVisibility());
        MenuSceneTest.closeDialog(this, scene);
        assertEquals(View.VISIBLE, game.mListView.getVisibility());
        assertEquals(View.INVISIBLE, img.getVisibility());
        // After eat, the dialog hides the picture instead of mListView, and "no" restores the
        // picture while mListView stays hidden.
        tap(87, 6);
        MenuSceneTest.openDialog(this, scene);
        assertEquals(View.INVISIBLE, img.getVisibility());
        MenuSceneTest.closeDialog(this, scene);
        assertEquals(View.VISIBLE, img.getVisibility());
        assertEquals(View.INVISIBLE, game.mListView.getVisibility());
    }

    @Test
    public void unusedAdaptersGiveEachRowItsImage() {
        // BgListAdapter has 10 rows, and the last one uses backgrounds9.
        BgListAdapter backgrounds = new BgListAdapter(game);
        assertEquals(10, backgrounds.getCount());
        assertEquals(R.drawable.backgrounds9, image(backgrounds, 9, null));
        ExtralListAdapter cups = new ExtralListAdapter(game);
        assertEquals(15, cups.getCount());
        // Position 2 shows cup10 and position 7 shows cup2, so positions do not follow cup numbers
        // in order. Reusing the row as convertView for position 7 must still swap in the new
        // image, and the row's lock image stays empty.
        View row = cups.getView(2, null, new FrameLayout(game));
        assertEquals(R.drawable.cup10, image(cups, 2, row));
        assertEquals(R.drawable.cup2, image(cups, 7, row));
        assertNull(((ImageView) row.findViewById(R.id.lock)).getDrawable());
    }

    private static int image(BaseAdapter adapter, int position, View convertView) {
        // Robolectric records which resource a drawable was made from, so the row image is
        // compared by resource id.
        View row = adapter.getView(position, convertView, new FrameLayout(Game.getGameInstance()));
        return shadowOf(((ImageView) row.findViewById(R.id.title3)).getDrawable()).getCreatedFromResId();
    }

    private GridView grid() {
        return game.findViewById(R.id.item_grid);
    }

    /** As CoffeeScene5's arrow does it. */
    private void toSelection() {
        toMenu();
        // The scene is built before it is set, and 50 ms lets the coffee list become visible.
        game.getSelectionScene().createScene();
        SceneManager.getInstance().setScene(game.getSelectionScene());
        pass(50);
    }

    private DecorationScene toDecoration() {
        toSelection();
        game.cListView.performItemClick(null, 0, 0);
        pass(50);
        return game.getDecorationScene();
    }
}
