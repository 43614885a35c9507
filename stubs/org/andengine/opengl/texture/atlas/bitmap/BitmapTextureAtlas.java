/* Stand-in for AndEngine's BitmapTextureAtlas (the engine is not served here): a texture of a given size; nothing is uploaded. */
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas implements ITexture {
    private final int mWidth, mHeight;

    public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight,
                              TextureOptions pTextureOptions) {
        mWidth = pWidth;
        mHeight = pHeight;
    }

    @Override
    public int getWidth() {
        return mWidth;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    @Override
    public void load() {
    }
}
