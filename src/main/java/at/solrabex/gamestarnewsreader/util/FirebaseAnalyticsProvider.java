/*
 * Returns the Firebase Analytics instance for the given context; AnalyticsFactory.create wraps it
 * in an AnalyticsLogger.
 */
package at.solrabex.gamestarnewsreader.util;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseAnalyticsProvider {

    public static FirebaseAnalytics getAnalytics(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return FirebaseAnalytics.getInstance(context);
    }
}
