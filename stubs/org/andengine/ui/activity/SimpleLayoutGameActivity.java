/* Stand-in for AndEngine's SimpleLayoutGameActivity (the engine is not served here): resources and scene made without callbacks. */
package org.andengine.ui.activity;

import org.andengine.entity.scene.Scene;

public abstract class SimpleLayoutGameActivity extends LayoutGameActivity {
    protected abstract void onCreateResources();

    protected abstract Scene onCreateScene();

    @Override
    protected void onCreateGame() {
        onCreateResources();
        mEngine.setScene(onCreateScene());
    }
}
