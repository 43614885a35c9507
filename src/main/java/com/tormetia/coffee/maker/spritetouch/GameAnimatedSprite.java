package com.tormetia.coffee.maker.spritetouch;

import com.tormetia.coffee.maker.interfaces.SpriteClickHandler;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Animated sprite that passes its touches to a SpriteClickHandler under its own name: down is a
 * click, move a drag, up the end of it. Every touch that reaches it counts as handled.
 */
public class GameAnimatedSprite extends AnimatedSprite {
    private String currentObject;
    private SpriteClickHandler clickHandler;

    public GameAnimatedSprite(float pX, float pY, float pWidth, float pHeight,
                              ITiledTextureRegion pTiledTextureRegion,
                              VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    public void updateCurrentObject(String name) {
        currentObject = name;
    }

    public void setClickHandler(SpriteClickHandler handler) {
        clickHandler = handler;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
                                 float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionDown()) {
            clickHandler.identifyClickButton(pSceneTouchEvent, currentObject);
        } else if (pSceneTouchEvent.isActionMove()) {
            clickHandler.moveParticularSprite(pSceneTouchEvent, this, currentObject);
        } else if (pSceneTouchEvent.isActionUp()) {
            clickHandler.stopDesireFunction(currentObject);
        }
        return true;
    }
}
