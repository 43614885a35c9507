/* Stand-in for AndEngine's TiledTextureRegion (the engine is not served here): one region per frame. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion implements ITiledTextureRegion {
    private final ITextureRegion[] mTextureRegions;

    public TiledTextureRegion(ITexture pTexture, ITextureRegion... pTextureRegions) {
        mTextureRegions = pTextureRegions;
    }

    /** Cuts a rectangle of pTexture into pTileColumns x pTileRows equal frames, row by row. */
    public static TiledTextureRegion create(ITexture pTexture, int pTextureX, int pTextureY,
                                            int pTextureWidth, int pTextureHeight,
                                            int pTileColumns, int pTileRows) {
        float tileWidth = (float) pTextureWidth / pTileColumns;
        float tileHeight = (float) pTextureHeight / pTileRows;
        ITextureRegion[] regions = new ITextureRegion[pTileColumns * pTileRows];
        for (int i = 0; i < regions.length; i++) {
            regions[i] = new TextureRegion(pTexture, pTextureX + i % pTileColumns * tileWidth,
                    pTextureY + i / pTileColumns * tileHeight, tileWidth, tileHeight);
        }
        return new TiledTextureRegion(pTexture, regions);
    }

    @Override
    public float getWidth(int pTileIndex) {
        return mTextureRegions[pTileIndex].getWidth();
    }

    @Override
    public float getWidth() {
        // This always measures tile 0. AndEngine's region keeps a current tile index and measures
        // that tile.
        return getWidth(0);
    }

    @Override
    public float getHeight(int pTileIndex) {
        return mTextureRegions[pTileIndex].getHeight();
    }

    @Override
    public float getHeight() {
        // This is likewise always tile 0.
        return getHeight(0);
    }
}
