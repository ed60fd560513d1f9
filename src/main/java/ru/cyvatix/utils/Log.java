/*
 * Thin wrappers that set a Timber tag and log at debug or error level.
 */
package ru.cyvatix.utils;

import timber.log.Timber;

public class Log {

    public static void d(String tag, String message) {
        Timber.tag(tag).d(message);
    }

    public static void e(String tag, String message) {
        Timber.tag(tag).e(message);
    }

}
