/*
 * Builds texture regions and audio from the app's assets, using the engine and activity that
 * prepareManager stores in one shared instance. Simple and tiled regions each get their own bitmap
 * atlas, which is loaded before the region is returned. Animated regions come from a texture pack
 * whose regions are joined into one tiled region. Music and sounds are read from the mfx/ asset
 * folder. Any asset or parse error becomes an IllegalStateException that names the failing file.
 */
package com.tormetia.coffee.maker.manager;

import com.tormetia.coffee.maker.Game;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.io.IOException;

/**
 * Loads textures, texture packs, music and sounds for the activity and the scenes. prepareManager
 * must run before any of them is asked for.
 */
public class ResourcesManager {
    /**
     * The instance is created when the class loads, so getInstance never returns null. The public
     * fields stay null until prepareManager sets them.
     */
    private static final ResourcesManager INSTANCE = new ResourcesManager();

    public Engine engine;
    public Game activity;
    public Camera camera;
    public VertexBufferObjectManager vbom;

    /**
     * Every call overwrites all four fields, so a later call replaces the references that every
     * loader reads.
     */
    public static void prepareManager(Engine engine, Game activity, Camera camera,
                                      VertexBufferObjectManager vbom) {
        getInstance().engine = engine;
        getInstance().activity = activity;
        getInstance().camera = camera;
        getInstance().vbom = vbom;
    }

    public static ResourcesManager getInstance() {
        return INSTANCE;
    }

    /**
     * The asset is placed at 0,0 in an atlas of width by height. The atlas is loaded into the
     * texture manager before the region is handed out.
     */
    public TextureRegion getSimpleRegion(int width, int height, String path) {
        BitmapTextureAtlas atlas = new BitmapTextureAtlas(activity.getTextureManager(), width,
                height, TextureOptions.BILINEAR);
        TextureRegion region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas,
                activity, path, 0, 0);
        atlas.load();
        return region;
    }

    /**
     * Splits the image into equal tiles. For example, a 480 by 32 atlas with 15 columns and 1 row
     * gives 15 frames of 32 by 32.
     */
    public TiledTextureRegion getTiledRegion(int width, int height, String path, int columns,
                                             int rows) {
        BitmapTextureAtlas atlas = new BitmapTextureAtlas(activity.getTextureManager(), width,
                height, TextureOptions.BILINEAR);
        TiledTextureRegion region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
                atlas, activity, path, 0, 0, columns, rows);
        atlas.load();
        return region;
    }

    /**
     * Reads the texture pack assets/folder/xmlFile and joins its regions firstId[0] to
     * firstId[0] + frames - 1 into one tiled region, so frame i of a sprite is pack region i.
     */
    public TiledTextureRegion getAnimatedRegion(String folder, String xmlFile, int[] firstId,
                                                int frames) {
        try {
            TexturePack pack = new TexturePackLoader(activity.getAssets(),
                    activity.getTextureManager()).loadFromAsset(xmlFile, folder);
            pack.loadTexture();
            // Only firstId[0] is read. With {0} and 5 frames, the result holds pack regions 0, 1,
            // 2, 3 and 4, in that order.
            ITextureRegion[] regions = new ITextureRegion[frames];
            for (int i = 0; i < frames; i++) {
                regions[i] = pack.getTexturePackTextureRegionLibrary().get(firstId[0] + i);
            }
            return new TiledTextureRegion(pack.getTexture(), regions);
        } catch (TexturePackParseException e) {
            // The parse failure is rethrown unchecked, with the folder and file name joined as the
            // message, so callers need no try block.
            throw new IllegalStateException(folder + xmlFile, e);
        }
    }

    public Music[] loadMusicResource(String[] names) {
        // The base path is shared by the factory and set before the loop, so each name is resolved
        // under assets/mfx/.
        MusicFactory.setAssetBasePath("mfx/");
        Music[] music = new Music[names.length];
        for (int i = 0; i < names.length; i++) {
            try {
                music[i] = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity,
                        names[i]);
            } catch (IOException e) {
                // The first file that fails aborts the whole load, and no partly filled array is
                // returned.
                throw new IllegalStateException(names[i], e);
            }
        }
        return music;
    }

    public Sound[] loadSoundResource(String[] names) {
        // This is the same base path as for music, set on the separate sound factory.
        SoundFactory.setAssetBasePath("mfx/");
        Sound[] sound = new Sound[names.length];
        for (int i = 0; i < names.length; i++) {
            try {
                sound[i] = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity,
                        names[i]);
            } catch (IOException e) {
                throw new IllegalStateException(names[i], e);
            }
        }
        return sound;
    }
}
