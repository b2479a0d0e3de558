/*
 * Sends one named event with string key-value extras to two analytics services, Firebase Analytics
 * and Flurry, then writes it to Logcat. logEvent is the only public entry point; each private
 * sender rebuilds the same extras array into its own container.
 */
package at.solrabex.gamestarnewsreader.util;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsLogger {

    private final FirebaseAnalytics firebaseAnalytics;

    public AnalyticsLogger(final FirebaseAnalytics firebaseAnalytics) {
        Intrinsics.checkNotNullParameter(firebaseAnalytics, "firebaseAnalytics");
        this.firebaseAnalytics = firebaseAnalytics;
    }

    /**
     * As in the Flurry map below, a repeated key keeps its last value: extras (a, 1) then (a, 2)
     * send a = 2.
     */
    private void logToFirebase(String eventName, Pair<String, String>... extras) {
        final Bundle bundle = new Bundle();
        for (final Pair<String, String> extra : extras) {
            bundle.putString(extra.getFirst(), extra.getSecond());
        }
        firebaseAnalytics.logEvent(eventName, bundle);
    }

    private void logToFlurry(String eventName, Pair<String, String>... extras) {
        final Map<String, String> map = new HashMap<>();
        for (Pair<String, String> extra : extras) {
            map.put(extra.getFirst(), extra.getSecond());
        }
        com.flurry.android.FlurryAgent.logEvent(eventName, map);
    }

    public void logEvent(String eventName, Pair<String, String> ... extras) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(extras, "extras");
        logToFirebase(eventName, extras);
        logToFlurry(eventName, extras);

        // A limit of -1 joins every pair in Kotlin's Pair format, so event open with extra id and
        // 7 logs open: (id, 7).
        Log.i("Info", eventName + ": " + kotlin.collections.ArraysKt.joinToString(extras, ", ", "", "", -1, "...", null));
    }
}
