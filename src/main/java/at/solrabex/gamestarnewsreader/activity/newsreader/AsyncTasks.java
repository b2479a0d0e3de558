package at.solrabex.gamestarnewsreader.activity.newsreader;

import android.os.AsyncTask;

import h.s;
import h.x.b.l_2;
import h.x.c.q;

/**
 * Util methods for asynchronous tasks
 */
public final class AsyncTasks {

    /**
     * Executes the code in the background and calls the callback on the UI thread
     */
    public static <RESULT> AsyncTask<s, Integer, RESULT> executeAsync(h.x.b.a<? extends RESULT> executeInBackground, l_2<? super RESULT, s> callbackOnUI) {
        q.e(executeInBackground, "executeInBackground");
        q.e(callbackOnUI, "callbackOnUI");
        final BackgroundTask<RESULT> backgroundTask = new BackgroundTask<>(executeInBackground, callbackOnUI);
        // Uses AsyncTask's default executor, so tasks run one after another.
        return backgroundTask.execute();
    }
}
