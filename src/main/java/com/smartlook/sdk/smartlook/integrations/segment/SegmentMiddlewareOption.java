// Stand-in for the Smartlook session-recording SDK (not served here). Session recording is a
// remote analytics service and is not rebuilt: recording is only a flag, nothing is captured or sent.
package com.smartlook.sdk.smartlook.integrations.segment;

public enum SegmentMiddlewareOption {
    ENABLE_DEFAULT("default");

    public final String code;

    SegmentMiddlewareOption(String code) {
        this.code = code;
    }
}
