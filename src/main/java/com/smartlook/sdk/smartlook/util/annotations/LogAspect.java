package com.smartlook.sdk.smartlook.util.annotations;

/**
 * Which part of the SDK a log line belongs to.
 */
public enum LogAspect {
    PUBLIC,
    PRIVATE,
    CONSISTENCY
}
