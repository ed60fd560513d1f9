/*
 * Records an error message as an error-typed event linked to the screen on which it occurred.
 */
package app.session.event;

import org.json.JSONObject;

public final class ErrorEvent extends BaseEvent {

    public ErrorEvent(String errorMessage, String screenName, JSONObject dynamic) {
        super("", dynamic);
        this.type = "error";
        this.screenName = screenName;
        this.value = errorMessage;
    }

}
