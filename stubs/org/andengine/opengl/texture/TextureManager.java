/* Stand-in for AndEngine's TextureManager (the engine is not served here): a plain holder, nothing is uploaded. */
package org.andengine.opengl.texture;

public class TextureManager {
}
