/*
 * Converts a fixed 35 dp to pixels for the activity's screen density.
 */
package com.cyletro.lib.function.advance.display;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * simple dp converter
 */
public final class DpConverter {
    public static int dpToPx(Activity activity) {
        Resources r = activity.getResources();
        // The float result is truncated; e.g. at density 1.5, 35 dp is 52.5 px and 52 is returned.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,35, r.getDisplayMetrics());
        return (int)px;
    }
}
