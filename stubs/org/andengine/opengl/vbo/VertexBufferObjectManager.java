/* Stand-in for AndEngine's VertexBufferObjectManager (the engine is not served here): a plain holder, nothing is drawn. */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
