package com.tormetia.coffee.maker.interfaces;

import com.tormetia.coffee.maker.spritetouch.GameAnimatedSprite;
import com.tormetia.coffee.maker.spritetouch.GameSprite;

import org.andengine.input.touch.TouchEvent;

/**
 * Receives the touches of GameAnimatedSprite and GameSprite: down, move and up, each with the name
 * the sprite was given through updateCurrentObject.
 */
public interface SpriteClickHandler {
    void identifyClickButton(TouchEvent ev, String objName);

    void stopDesireFunction(String objName);

    void moveParticularSprite(TouchEvent ev, GameAnimatedSprite object, String objName);

    void moveParticularSprite(TouchEvent ev, GameSprite object, String objName);
}
