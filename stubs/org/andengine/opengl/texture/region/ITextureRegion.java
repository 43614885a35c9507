/* Stand-in for AndEngine's ITextureRegion (the engine is not served here). */
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
    float getWidth();

    float getHeight();
}
