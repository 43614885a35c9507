/* Stand-in for AndEngine's ScreenCapture (the engine is not served here): no renderer runs, so it writes a plain opaque PNG of the asked size. */
package org.andengine.entity.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.andengine.entity.Entity;

import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenCapture extends Entity {
    public void capture(int pCaptureX, int pCaptureY, int pCaptureWidth, int pCaptureHeight,
                        String pFilePath, IScreenCaptureCallback pScreenCaptureCallback) {
        Bitmap bitmap = Bitmap.createBitmap(pCaptureWidth, pCaptureHeight, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(111, 78, 55));
        try (FileOutputStream out = new FileOutputStream(pFilePath)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            pScreenCaptureCallback.onScreenCaptureFailed(pFilePath, e);
            return;
        }
        pScreenCaptureCallback.onScreenCaptured(pFilePath);
    }

    public interface IScreenCaptureCallback {
        void onScreenCaptured(String pFilePath);

        void onScreenCaptureFailed(String pFilePath, Exception pException);
    }
}
