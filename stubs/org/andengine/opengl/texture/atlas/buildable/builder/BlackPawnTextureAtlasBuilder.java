/* Stand-in for AndEngine's BlackPawnTextureAtlasBuilder (the engine is not served here): holds its spacing; nothing is packed, no renderer runs. */
package org.andengine.opengl.texture.atlas.buildable.builder;

public class BlackPawnTextureAtlasBuilder<S, T> implements ITextureAtlasBuilder<S, T> {
    public BlackPawnTextureAtlasBuilder(int pTextureAtlasBorderSpacing,
                                        int pTextureAtlasSourceSpacing,
                                        int pTextureAtlasSourcePadding) {
    }
}
