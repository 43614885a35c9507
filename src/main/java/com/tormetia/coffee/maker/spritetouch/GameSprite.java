package com.tormetia.coffee.maker.spritetouch;

import com.tormetia.coffee.maker.interfaces.SpriteClickHandler;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Sprite that passes its touches to a SpriteClickHandler under its own name: down is a
 * click, move a drag, up the end of it. Every touch that reaches it counts as handled.
 */
public class GameSprite extends Sprite {
    private String currentObject;
    private SpriteClickHandler clickHandler;

    public GameSprite(float pX, float pY, float pWidth, float pHeight,
                      TextureRegion pTextureRegion,
                      VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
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
