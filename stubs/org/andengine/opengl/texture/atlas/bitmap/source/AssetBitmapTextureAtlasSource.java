/* Stand-in for AndEngine's AssetBitmapTextureAtlasSource (the engine is not served here): reads an asset image's size; a missing image fails at once. */
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class AssetBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
    private final int mWidth, mHeight;

    private AssetBitmapTextureAtlasSource(int pWidth, int pHeight) {
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public static AssetBitmapTextureAtlasSource create(AssetManager pAssetManager, String pAssetPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // A missing or non-image asset throws here. AndEngine's source only logs a failed read.
        try (InputStream in = pAssetManager.open(pAssetPath)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed loading Bitmap asset: " + pAssetPath, e);
        }
        if (options.outWidth <= 0) {
            throw new IllegalArgumentException("Not an image asset: " + pAssetPath);
        }
        return new AssetBitmapTextureAtlasSource(options.outWidth, options.outHeight);
    }

    @Override
    public int getTextureWidth() {
        return mWidth;
    }

    @Override
    public int getTextureHeight() {
        return mHeight;
    }
}
