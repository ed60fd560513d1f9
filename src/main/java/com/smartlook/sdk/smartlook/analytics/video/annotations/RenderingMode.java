package com.smartlook.sdk.smartlook.analytics.video.annotations;

public enum RenderingMode {
    NATIVE("native"),
    WIREFRAME("wireframe"),
    NO_RENDERING("no_rendering");

    public final String code;

    RenderingMode(String code) {
        this.code = code;
    }

    /**
     * The mode with this code, or null for an unknown one.
     */
    public static RenderingMode a(String code) {
        for (RenderingMode mode : values()) {
            if (mode.code.equals(code)) {
                return mode;
            }
        }
        return null;
    }
}
