// Stand-in for a OneSignal SDK type (not served here). In this app the type carries the host
// selector's two repositories: the one hosts are selected in (from) and the one holding the
// default host (to).
package com.onesignal;

public final class OSSubscriptionStateChanges {

    private final Object from;
    private final Object to;

    public OSSubscriptionStateChanges(Object from, Object to) {
        this.from = from;
        this.to = to;
    }

    public Object getFrom() {
        return from;
    }

    public Object getTo() {
        return to;
    }
}
