/*
 * The single Segment middleware option, with its string code.
 */
package com.smartlook.sdk.smartlook.integrations.segment;

public enum SegmentMiddlewareOption {
    ENABLE_DEFAULT("default");

    public final String code;

    SegmentMiddlewareOption(String code) {
        this.code = code;
    }
}
