/* Stand-in for AndEngine's ITiledTextureRegion (the engine is not served here): regions used as the frames of a sprite. */
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
    float getWidth(int pTileIndex);

    float getHeight(int pTileIndex);
}
