/*
 * Stand-in for AndEngine's TexturePacker extension (not served here): reads a pack's XML,
 * <texture file="…"> holding <textureregion id x y width height/>, from the assets; the pack's
 * image is opened, so a missing one fails.
 */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;
import android.util.Xml;

import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;

public class TexturePackLoader {
    private final AssetManager mAssetManager;
    private final TextureManager mTextureManager;

    public TexturePackLoader(AssetManager pAssetManager, TextureManager pTextureManager) {
        mAssetManager = pAssetManager;
        mTextureManager = pTextureManager;
    }

    public TexturePack loadFromAsset(String pAssetPath, String pAssetBasePath)
            throws TexturePackParseException {
        try (InputStream in = mAssetManager.open(pAssetBasePath + pAssetPath)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            BitmapTextureAtlas texture = null;
            TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if (parser.getName().equals("texture")) {
                    AssetBitmapTextureAtlasSource source = AssetBitmapTextureAtlasSource.create(
                            mAssetManager, pAssetBasePath + parser.getAttributeValue(null, "file"));
                    // Here the texture always uses BILINEAR and the image's own pixel size.
                    // AndEngine's loader instead reads the filter, wrap and size settings from the
                    // texture tag's attributes.
                    texture = new BitmapTextureAtlas(mTextureManager, source.getTextureWidth(),
                            source.getTextureHeight(), TextureOptions.BILINEAR);
                } else if (parser.getName().equals("textureregion")) {
                    // Only the id and rectangle are read here. The rotation and trim attributes
                    // that AndEngine's packer regions carry are ignored.
                    library.put(attribute(parser, "id"), new TextureRegion(texture,
                            attribute(parser, "x"), attribute(parser, "y"),
                            attribute(parser, "width"), attribute(parser, "height")));
                }
            }
            return new TexturePack(texture, library);
        } catch (Exception e) {
            throw new TexturePackParseException("Failed loading texture pack: " + pAssetBasePath + pAssetPath, e);
        }
    }

    private static int attribute(XmlPullParser pParser, String pName) {
        return Integer.parseInt(pParser.getAttributeValue(null, pName));
    }
}
