// Stand-in for the Smartlook session-recording SDK (not served here). Session recording is a
// remote analytics service and is not rebuilt: recording is only a flag, nothing is captured or sent.
package com.smartlook.sdk.smartlook.util.annotations;

/**
 * Which part of the SDK a log line belongs to.
 */
public enum LogAspect {
    PUBLIC,
    PRIVATE,
    CONSISTENCY
}
