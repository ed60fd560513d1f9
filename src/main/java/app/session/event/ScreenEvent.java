/*
 * Describes a screen event with the caller's id, type and duration, timestamped relative to the
 * session start.
 */
package app.session.event;

import app.di.ServiceLocator;

import org.json.JSONObject;

public final class ScreenEvent extends BaseEvent {

    public ScreenEvent(String screenEventID, String screenName, long duration, String type, JSONObject dynamic) {
        super("Screen", dynamic);
        this.type = type;
        this.setId(screenEventID);
        this.screenName = screenName;
        // Offset from session start: a session that began 2500 ms ago gives time 2500.
        this.time = System.currentTimeMillis() - ServiceLocator.sessionManager().getSessionStartTime();
        this.duration = duration;

    }

}
