// Stand-in for Firebase (not served here), written from the app's calls. Remote analytics and
// remote services are not rebuilt: nothing leaves the device.
package com.google.firebase.crashlytics.internal.stacktrace;

/**
 * Shortens stack traces before they are kept.
 */
public interface StackTraceTrimmingStrategy {

    StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] stackTrace);
}
