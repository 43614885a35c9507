/* Stand-in for AndEngine's ITexture (the engine is not served here). */
package org.andengine.opengl.texture;

public interface ITexture {
    /** Nothing to upload: no renderer runs. */
    void load();
}
