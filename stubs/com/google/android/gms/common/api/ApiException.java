// Stand-in for Google Play services (not served here), written from the app's calls.
package com.google.android.gms.common.api;

/**
 * A failed services call, carrying its status.
 */
public class ApiException extends Exception {

    public final Status mStatus;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        this.mStatus = status;
    }

    public int getStatusCode() {
        return mStatus.getStatusCode();
    }
}
