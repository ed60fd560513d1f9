/*
 * Static helpers that answer questions about an Android Context: dp-to-pixel conversion, phone or
 * tablet from a boolean resource, orientation, multi-window state, fine-location permission and
 * the default language. Most checks return false for a null argument. The device-class and
 * orientation checks first unwrap the context to its Activity through activityFrom, so they throw
 * when no Activity sits in the wrapper chain. isTablet returns true for null because it only
 * negates isPhone.
 */
package com.calbelor.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.Locale;

import ru.cyvatix.core.R;

public class AndroidUtils {

    @Deprecated
    public static int dpToPx(@NonNull Context context, int dp) {
        // applyDimension returns a float and the cast truncates toward zero, so at density 1.5 a
        // value of 3 dp gives 4.5 and then 4 px.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics()
        );
    }

    public static boolean isTablet(@Nullable Context context) {
        return !isPhone(context);
    }

    public static boolean isPhone(@Nullable Context context) {
        // The value comes from the Activity's resources, so it follows whatever resource
        // qualifiers that Activity resolves.
        return context != null && activityFrom(context).getResources().getBoolean(R.bool.is_phone);
    }

    public static boolean isInMultiWindowMode(@Nullable Activity activity) {
        return activity != null && activity.isInMultiWindowMode();
    }

    public static boolean isLandscape(@Nullable Context context) {
        return context != null
                && activityFrom(context).getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isPortrait(@Nullable Context context) {
        return context != null
                && activityFrom(context).getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static boolean hasLocationPermission(@Nullable Context context) {
        return context != null
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @NonNull
    public static Activity activityFrom(@NonNull Context context) {
        // Each getBaseContext step peels one wrapper. The loop stops at the first Activity, or at
        // a context that is not a ContextWrapper, including null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalArgumentException("Can not extract activity from context " + context);
    }

    @NonNull
    public static String languageCode() {
        // toLowerCase() with no argument applies the default locale's case rules.
        return Locale.getDefault().getLanguage().toLowerCase();
    }
}
