/*
 * Measures a view's natural content height at its current width.
 */
package ru.cyvatix.utils;

import android.view.View;

import androidx.annotation.Nullable;

public class ViewGroupUtils {

    public static int measureContentHeight(@Nullable View view) {
        if (view == null) {
            return 0;
        }

        // Keeps the last measured width exactly and leaves the height unbounded, so the result is
        // the full content height. This overwrites the view's measured size. A null view gives 0.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        return view.getMeasuredHeight();
    }
}
