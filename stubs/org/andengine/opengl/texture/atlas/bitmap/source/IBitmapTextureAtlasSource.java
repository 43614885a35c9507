/* Stand-in for AndEngine's IBitmapTextureAtlasSource (the engine is not served here): an image that goes into an atlas. */
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
    int getTextureWidth();

    int getTextureHeight();
}
