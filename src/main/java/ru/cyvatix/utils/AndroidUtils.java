/*
 * Static helpers that answer questions about the device from its resources, display metrics,
 * package manager, Google Play services and connectivity service. Each method stands alone and
 * keeps no state. Most take a Context from the caller, while isOnline fetches the application
 * context from CyvatixDependencies. The orientation and device-type checks accept a null context
 * and then give a fixed answer.
 */
package ru.cyvatix.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import ru.cyvatix.dependencies.CyvatixDependencies;

/**
 * Device, screen and connectivity checks.
 */
public final class AndroidUtils {

    /**
     * The private constructor prevents instances, since every member is static.
     */
    private AndroidUtils() {
    }

    /**
     * Phones and tablets are told apart by the is_phone flag of the resources (values vs
     * values-sw600dp). A null context counts as a phone.
     */
    public static boolean isPhone(@Nullable Context context) {
        // A null context short-circuits to true, so isTablet(null) returns false.
        return context == null || context.getResources().getBoolean(ru.cyvatix.core.R.bool.is_phone);
    }

    public static boolean isTablet(@Nullable Context context) {
        return !isPhone(context);
    }

    public static boolean isPortrait(@Nullable Context context) {
        // A null context gives false, as do landscape and undefined orientations.
        return context != null
                && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static int convertDPtoPixels(Context context, float dp) {
        // The result is rounded to the nearest pixel. For example, 10 dp at density 2.625 is
        // 26.25, which gives 26 px.
        return Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int convertDPtoPixels(Context context, int dp) {
        return convertDPtoPixels(context, (float) dp);
    }

    public static int getDisplayWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static boolean isApplicationInstalled(PackageManager packageManager, String packageName) {
        try {
            // Flags of 0 ask only for basic package info. A missing package throws
            // NameNotFoundException, which becomes false.
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True when Google Play services are installed and up to date.
     */
    public static boolean isGoogleServicesActual(Context context) {
        // Any result other than SUCCESS, such as a missing or outdated install, gives false.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
                == ConnectionResult.SUCCESS;
    }

    /**
     * Whether the device has a connected network, checked with the application's context.
     */
    @SuppressWarnings("deprecation")
    public static boolean isOnline() {
        Context context = CyvatixDependencies.Companion.getDependencies().application();
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // If no connectivity service is returned, the device is treated as offline.
        if (connectivityManager == null) {
            return false;
        }
        // With no active network, networkInfo is null and the result is false. An active network
        // that is not connected also gives false.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
