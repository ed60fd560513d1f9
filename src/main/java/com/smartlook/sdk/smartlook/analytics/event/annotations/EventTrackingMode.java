package com.smartlook.sdk.smartlook.analytics.event.annotations;

import java.util.ArrayList;
import java.util.List;

/**
 * What events are tracked; each mode is one bit of the stored flags.
 */
public enum EventTrackingMode {
    FULL_TRACKING((byte) 0),
    IGNORE_USER_INTERACTION((byte) 1),
    IGNORE_NAVIGATION_INTERACTION((byte) 2),
    IGNORE_RAGE_CLICKS((byte) 4),
    NO_TRACKING((byte) 8);

    public final byte code;

    EventTrackingMode(byte code) {
        this.code = code;
    }

    /**
     * The modes whose bits are set in flags; FULL_TRACKING when none is.
     */
    public static List<EventTrackingMode> a(byte flags) {
        List<EventTrackingMode> modes = new ArrayList<>();
        for (EventTrackingMode mode : values()) {
            if (mode.code != 0 && (flags & mode.code) == mode.code) {
                modes.add(mode);
            }
        }
        if (modes.isEmpty()) {
            modes.add(FULL_TRACKING);
        }
        return modes;
    }
}
