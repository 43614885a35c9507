/* Stand-in for AndEngine's BitmapTextureAtlas (the engine is not served here): a texture of a given size; nothing is uploaded. */
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas implements ITexture {
    public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight,
                              TextureOptions pTextureOptions) {
    }

    @Override
    public void load() {
    }
}
