/*
 * Converts a scale-independent size to pixels using the context's display metrics, so the result
 * follows both screen density and the user's font scale.
 */
package at.solrabex.gamestarnewsreader.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import kotlin.jvm.internal.Intrinsics;

/**
 * Utility to help with Dimensions.
 */
public final class DimensionUtils {

    public static float spToPx(float sp, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        final Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        // With linear font scaling, 10 sp at a scaled density of 2.5 gives 25 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.getDisplayMetrics());
    }
}
