/* Stand-in for AndEngine's ITimerCallback (the engine is not served here). */
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
    void onTimePassed(TimerHandler pTimerHandler);
}
