// Stand-in for Firebase (not served here), written from the app's calls. Remote analytics and
// remote services are not rebuilt: nothing leaves the device.
package com.google.firebase.perf;

public final class FirebasePerformance {

    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private boolean performanceCollectionEnabled;

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public boolean isPerformanceCollectionEnabled() {
        return performanceCollectionEnabled;
    }

    public void setPerformanceCollectionEnabled(boolean enabled) {
        this.performanceCollectionEnabled = enabled;
    }
}
