/* Stand-in for AndEngine's TexturePacker extension (not served here): a pack's texture and its regions. */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.andengine.opengl.texture.ITexture;

public class TexturePack {
    private final ITexture mTexture;
    private final TexturePackTextureRegionLibrary mTexturePackTextureRegionLibrary;

    public TexturePack(ITexture pTexture, TexturePackTextureRegionLibrary pLibrary) {
        mTexture = pTexture;
        mTexturePackTextureRegionLibrary = pLibrary;
    }

    public ITexture getTexture() {
        return mTexture;
    }

    public TexturePackTextureRegionLibrary getTexturePackTextureRegionLibrary() {
        return mTexturePackTextureRegionLibrary;
    }

    public void loadTexture() {
        mTexture.load();
    }
}
