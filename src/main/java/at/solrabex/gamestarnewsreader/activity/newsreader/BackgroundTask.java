package at.solrabex.gamestarnewsreader.activity.newsreader;

import android.os.AsyncTask;

import h.s;
import h.x.b.l_2;
import h.x.c.q;

/**
 * Runs a supplier off the UI thread and hands its result to a callback on the UI thread.
 */
final class BackgroundTask<RESULT> extends AsyncTask<s, Integer, RESULT> {
    private final h.x.b.a<RESULT> executeInBackground;
    private final l_2<RESULT, s> callbackOnUI;

    public BackgroundTask(h.x.b.a<? extends RESULT> executeInBackground, l_2<? super RESULT, s> callbackOnUI) {
        q.e(executeInBackground, "executeInBackground");
        q.e(callbackOnUI, "callbackOnUI");
        this.executeInBackground = (h.x.b.a<RESULT>) executeInBackground;
        this.callbackOnUI = (l_2<RESULT, s>) callbackOnUI;
    }

    @Override
    protected RESULT doInBackground(s... p0) {
        q.e(p0, "p0");
        return this.executeInBackground.a();
    }

    @Override
    protected void onPostExecute(RESULT result) {
        // Runs on the UI thread after the background work returns.
        this.callbackOnUI.invoke(result);
    }
}
