/* Stand-in for AndEngine's SoundFactory (the engine is not served here): opens the asset, so a missing one fails. */
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext,
                                          String pAssetPath) throws IOException {
        pContext.getAssets().openFd(sAssetBasePath + pAssetPath).close();
        return new Sound();
    }
}
