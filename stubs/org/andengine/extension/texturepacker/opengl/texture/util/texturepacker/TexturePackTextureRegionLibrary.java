/* Stand-in for AndEngine's TexturePacker extension (not served here): a pack's regions by id. */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.andengine.opengl.texture.region.TextureRegion;

import java.util.HashMap;
import java.util.Map;

public class TexturePackTextureRegionLibrary {
    private final Map<Integer, TextureRegion> mRegions = new HashMap<>();

    public void put(int pId, TextureRegion pTextureRegion) {
        mRegions.put(pId, pTextureRegion);
    }

    public TextureRegion get(int pId) {
        return mRegions.get(pId);
    }
}
