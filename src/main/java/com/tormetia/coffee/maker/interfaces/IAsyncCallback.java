package com.tormetia.coffee.maker.interfaces;

/**
 * Work handed to AsyncTaskLoader: workToDo runs in the background, onComplete afterwards on the UI
 * thread.
 */
public interface IAsyncCallback {
    void workToDo();

    void onComplete();
}
