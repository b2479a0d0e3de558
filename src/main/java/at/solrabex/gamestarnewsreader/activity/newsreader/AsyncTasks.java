package at.solrabex.gamestarnewsreader.activity.newsreader;

import android.os.AsyncTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Util methods for asynchronous tasks
 */
public final class AsyncTasks {

    /**
     * Executes the code in the background and calls the callback on the UI thread
     */
    public static <RESULT> AsyncTask<Unit, Integer, RESULT> executeAsync(kotlin.jvm.functions.Function0<? extends RESULT> executeInBackground, Function1<? super RESULT, Unit> callbackOnUI) {
        Intrinsics.checkNotNullParameter(executeInBackground, "executeInBackground");
        Intrinsics.checkNotNullParameter(callbackOnUI, "callbackOnUI");
        final BackgroundTask<RESULT> backgroundTask = new BackgroundTask<>(executeInBackground, callbackOnUI);
        // Uses AsyncTask's default executor, so tasks run one after another.
        return backgroundTask.execute();
    }
}
