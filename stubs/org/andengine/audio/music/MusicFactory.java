/* Stand-in for AndEngine's MusicFactory (the engine is not served here): opens the asset, so a missing one fails. */
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static Music createMusicFromAsset(MusicManager pMusicManager, Context pContext,
                                          String pAssetPath) throws IOException {
        pContext.getAssets().openFd(sAssetBasePath + pAssetPath).close();
        return new Music();
    }
}
