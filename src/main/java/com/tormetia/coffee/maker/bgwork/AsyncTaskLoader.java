package com.tormetia.coffee.maker.bgwork;

import android.os.AsyncTask;

import com.tormetia.coffee.maker.interfaces.IAsyncCallback;

/**
 * Runs workToDo() of every callback in the background, then onComplete() of each on the UI thread.
 */
public class AsyncTaskLoader extends AsyncTask<IAsyncCallback, Integer, Boolean> {
    private IAsyncCallback[] callbacks;

    @Override
    protected Boolean doInBackground(IAsyncCallback... params) {
        callbacks = params;
        for (IAsyncCallback callback : params) {
            callback.workToDo();
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        for (IAsyncCallback callback : callbacks) {
            callback.onComplete();
        }
    }
}
