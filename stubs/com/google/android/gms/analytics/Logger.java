// Stand-in for Google Analytics (play-services-analytics, not served here). Analytics are not
// rebuilt: nothing is sent.
package com.google.android.gms.analytics;

/**
 * Receives the analytics library's log output.
 */
public interface Logger {

    int getLogLevel();

    void error(String message);

    void warn(String message);
}
