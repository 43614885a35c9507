/* Stand-in for AndEngine's IUpdateHandler (the engine is not served here): called on every engine tick. */
package org.andengine.engine.handler;

public interface IUpdateHandler {
    void onUpdate(float pSecondsElapsed);

    void reset();
}
