/*
 * Static telemetry helpers: create wraps the context's Firebase Analytics instance in an
 * AnalyticsLogger, and logException reports a throwable to Crashlytics and to Logcat.
 */
package at.solrabex.gamestarnewsreader.util;

import android.content.Context;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

/**
 * Creates the analytics logger and records exceptions.
 */
public final class AnalyticsFactory {

    public static AnalyticsLogger create(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new AnalyticsLogger(FirebaseAnalyticsProvider.getAnalytics(context));
    }

    public static void logException(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Recorded in Crashlytics first, then logged at error level with its stack trace under the
        // tag Exception Logged.
        FirebaseCrashlytics.getInstance().recordException(e);
        Log.e("Exception Logged", e.getMessage(), e);
    }
}
