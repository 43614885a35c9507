package com.tormetia.coffee.maker.manager;

import org.andengine.entity.scene.Scene;

/**
 * Sets scenes on the engine and remembers the current one, which Game's back key asks for.
 */
public class SceneManager {
    private static final SceneManager INSTANCE = new SceneManager();
    private Scene currentScene;

    public static SceneManager getInstance() {
        return INSTANCE;
    }

    public void setScene(Scene scene) {
        ResourcesManager.getInstance().engine.setScene(scene);
        currentScene = scene;
    }

    public Scene getCurrentScene() {
        return currentScene;
    }

    /**
     * Empties a scene that is being left: its children, touch areas and timers go, so a later
     * createScene builds it afresh.
     */
    public void clearCurrentScene(Scene scene) {
        scene.detachChildren();
        scene.clearTouchAreas();
        scene.clearUpdateHandlers();
    }
}
