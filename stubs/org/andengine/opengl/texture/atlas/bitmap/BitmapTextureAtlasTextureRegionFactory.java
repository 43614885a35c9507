/* Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory (the engine is not served here): regions sized from their asset images. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
    /**
     * This only reads the image's size. AndEngine also adds the image to the atlas and puts its
     * asset base path in front of pAssetPath.
     */
    public static TextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas,
                                                Context pContext, String pAssetPath,
                                                int pTextureX, int pTextureY) {
        AssetBitmapTextureAtlasSource source = AssetBitmapTextureAtlasSource.create(
                pContext.getAssets(), pAssetPath);
        return new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY,
                source.getTextureWidth(), source.getTextureHeight());
    }

    public static TextureRegion createFromAsset(BuildableBitmapTextureAtlas pBitmapTextureAtlas,
                                                Context pContext, String pAssetPath) {
        // The region is always placed at 0,0 here. In AndEngine, build() places it.
        return createFromAsset(pBitmapTextureAtlas, pContext, pAssetPath, 0, 0);
    }

    public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pBitmapTextureAtlas,
                                                          Context pContext, String pAssetPath,
                                                          int pTextureX, int pTextureY,
                                                          int pTileColumns, int pTileRows) {
        AssetBitmapTextureAtlasSource source = AssetBitmapTextureAtlasSource.create(
                pContext.getAssets(), pAssetPath);
        return TiledTextureRegion.create(pBitmapTextureAtlas, pTextureX, pTextureY,
                source.getTextureWidth(), source.getTextureHeight(), pTileColumns, pTileRows);
    }
}
