/*
 * Static helpers that gather app and device details. createClientInfoBuilder fills a
 * ClientInfo.Builder with the app flavour, version, marker, OS, mobile codes, resolution, package,
 * host, locale and form factor, and takes the version and package name from the PackageManager
 * getters below. getAppInstallDate stores a first-seen install time in the package-named
 * preferences from getPreferences. initApplicationName must run before getApplicationName, because
 * both share the static appName and the getter returns null until it is set.
 */
package ru.cyvatix.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import cyvatix.common.locale.LocaleUtil;

import java.io.File;

import ru.cyvatix.core.clientinfo.ClientInfo;
import ru.cyvatix.core.identification.UserIdentificationPrefs;

import timber.log.Timber;

public class CoreCyvatixUtils {
    public static final String SDK_APP_NAME = "sdk";
    /**
     * Set only by initApplicationName and null until that runs.
     */
    private static String appName;

    public static ClientInfo.Builder createClientInfoBuilder(Context context) {
        ClientInfo.Builder cb = new ClientInfo.Builder();
        CoreDefined coreDefined = CoreDefined.INSTANCE;
        // The checks run in this order, so a context where isCyvatix holds reports "cyvatix" even
        // if isIxdeLia also holds. Any other context falls back to SDK_APP_NAME.
        if (coreDefined.isCyvatix(context)) {
            cb.app("cyvatix");
        } else if (coreDefined.isIxdeLia(context)) {
            cb.app("ixdelia");
        } else {
            cb.app(SDK_APP_NAME);
        }

        final TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getAppVersionName throws a RuntimeException if the package lookup fails, so building the
        // client info fails instead of leaving the version empty.
        cb.appVersion(getAppVersionName(context))
            .marker(new UserIdentificationPrefs(context).getMarker())
            .osVersion(Build.VERSION.RELEASE)
            .os("android")
            .mobileCountryCode(TelephonyUtils.getMcc(telephony))
            .mobileNetworkCode(TelephonyUtils.getMnc(telephony))
            .resolution(DeviceInfoUtils.INSTANCE.getResolution(context))
            .packageName(getAppPackageName(context))
            .host(coreDefined.getHost(context))
            .locale(LocaleUtil.getServerSupportedLocale());
        // The platform is a two-way choice, and every non-tablet device reports "phone".
        if (DeviceInfoUtils.INSTANCE.isTablet(context)) {
            cb.platform("tablet");
        } else {
            cb.platform("phone");
        }

        return cb;
    }

    /**
     * Returns 0 for a null context. Otherwise it returns the stored value, which is computed only
     * when nothing is stored yet.
     */
    public static Long getAppInstallDate(Context context) {
        if (context == null)
            return 0L;
        final String INSTALLATION_DATE_KEY = "INSTALLATION_DATE";
        Long currentData = getPreferences(context).getLong(INSTALLATION_DATE_KEY, 0);

        // A stored 0 means "not stored yet". The date is the last-modified time of the installed
        // APK file, in milliseconds since the epoch. If the lookup throws, the current time is
        // used, so the time of the first call becomes the install date.
        if (currentData == 0) {
            try {
                ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), 0);
                String appDir = applicationInfo.sourceDir;
                currentData = new File(appDir).lastModified();
                Timber.tag("as_debug").d("getting install date: %s", currentData);
            } catch (Exception ignore) {
                Timber.tag("as_debug").d("cannot get install date, get current: %s", currentData);
                currentData = System.currentTimeMillis();
            }
            // commit writes synchronously, so later calls read the cached value. If lastModified
            // gave 0, that 0 is stored and the date is computed again on the next call.
            getPreferences(context).edit().putLong(INSTALLATION_DATE_KEY, currentData).commit();
        } else
            Timber.tag("as_debug").d("get install date from prefs: %s", currentData);
        return currentData;
    }

    public static String getAppPackageName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    public static String getApplicationName() {
        return appName;
    }

    /**
     * Mode 0 is MODE_PRIVATE. The file is named after the package, so every caller shares one
     * preferences file.
     */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName(), 0);
    }

    /**
     * For SDK contexts the name is the fixed SDK_APP_NAME. Otherwise it is the string resource
     * behind the application label. The result is kept in appName for getApplicationName.
     */
    public static String initApplicationName(Context context) {
        CoreDefined coreDefined = CoreDefined.INSTANCE;
        if (coreDefined.isSDK(context)) {
            appName = SDK_APP_NAME;
        } else {
            int stringId = context.getApplicationInfo().labelRes;
            appName = context.getString(stringId);
        }
        return appName;
    }
}
