/*
 * Records an application-not-responding report as an error-typed event whose value holds the
 * captured trace text.
 */
package app.session.event;

import org.json.JSONObject;

public final class ApplicationNotRespondingEvent extends BaseEvent {

    public ApplicationNotRespondingEvent(String anrTrace, JSONObject dynamic) {
        super("ApplicationNotResponding", dynamic);
        this.type = "error";
        this.value = anrTrace;
    }

}
