/* Stand-in for AndEngine's TexturePacker extension (not served here): a pack that can't be read. */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception;

public class TexturePackParseException extends Exception {
    public TexturePackParseException(String pMessage, Throwable pCause) {
        super(pMessage, pCause);
    }
}
