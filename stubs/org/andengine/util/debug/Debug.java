/* Stand-in for AndEngine's Debug (the engine is not served here): logs through android.util.Log. */
package org.andengine.util.debug;

import android.util.Log;

public class Debug {
    private static final String TAG = "AndEngine";

    public static void i(String pMessage) {
        Log.i(TAG, pMessage);
    }

    public static void e(String pMessage) {
        Log.e(TAG, pMessage);
    }
}
