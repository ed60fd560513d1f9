/*
 * Rendering options, each with the string code it is looked up by.
 */
package com.smartlook.sdk.smartlook.analytics.video.annotations;

public enum RenderingModeOption {
    WIREFRAME("wireframe"),
    BLUEPRINT("blueprint"),
    ICON_BLUEPRINT("icon_blueprint");

    public final String code;

    RenderingModeOption(String code) {
        this.code = code;
    }

    /**
     * The option with this code, or null for an unknown one.
     */
    public static RenderingModeOption a(String code) {
        // Scans the three options with an exact, case-sensitive match, so "Wireframe" or a null
        // code gives null.
        for (RenderingModeOption option : values()) {
            if (option.code.equals(code)) {
                return option;
            }
        }
        return null;
    }
}
