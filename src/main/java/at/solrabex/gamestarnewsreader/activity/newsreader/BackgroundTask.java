/*
 * Wraps two functions into an AsyncTask: the first runs on a worker thread and its return value is
 * handed to the second on the UI thread. No progress is published and the Unit parameters are
 * ignored.
 */
package at.solrabex.gamestarnewsreader.activity.newsreader;

import android.os.AsyncTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class BackgroundTask<RESULT> extends AsyncTask<Unit, Integer, RESULT> {
    private final kotlin.jvm.functions.Function0<RESULT> executeInBackground;
    private final Function1<RESULT, Unit> callbackOnUI;

    public BackgroundTask(kotlin.jvm.functions.Function0<? extends RESULT> executeInBackground, Function1<? super RESULT, Unit> callbackOnUI) {
        Intrinsics.checkNotNullParameter(executeInBackground, "executeInBackground");
        Intrinsics.checkNotNullParameter(callbackOnUI, "callbackOnUI");
        // The casts only narrow the wildcard types so the functions can be stored and invoked with
        // the exact RESULT type.
        this.executeInBackground = (kotlin.jvm.functions.Function0<RESULT>) executeInBackground;
        this.callbackOnUI = (Function1<RESULT, Unit>) callbackOnUI;
    }

    @Override
    protected RESULT doInBackground(Unit... params) {
        Intrinsics.checkNotNullParameter(params, "params");
        return this.executeInBackground.invoke();
    }

    @Override
    protected void onPostExecute(RESULT result) {
        this.callbackOnUI.invoke(result);
    }
}
