/* Stand-in for AndEngine's TextureOptions (the engine is not served here): a plain holder. */
package org.andengine.opengl.texture;

public class TextureOptions {
    public static final TextureOptions BILINEAR = new TextureOptions();
}
