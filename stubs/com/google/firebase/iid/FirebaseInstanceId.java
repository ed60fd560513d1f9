// Stand-in for Firebase (not served here), written from the app's calls. Remote analytics and
// remote services are not rebuilt: nothing leaves the device.
package com.google.firebase.iid;

public final class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /**
     * The push token; none is ever issued without the messaging service.
     */
    public String getToken() {
        return null;
    }
}
