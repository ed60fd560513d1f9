// Stand-in for Firebase (not served here), written from the app's calls. Remote analytics and
// remote services are not rebuilt: nothing leaves the device.
package com.google.firebase.remoteconfig;

import java.util.concurrent.Callable;

/**
 * Applies settings to a remote config when called.
 */
public final class FirebaseRemoteConfig$$Lambda$7 implements Callable<Void> {

    private final FirebaseRemoteConfig remoteConfig;
    private final FirebaseRemoteConfigSettings settings;

    public FirebaseRemoteConfig$$Lambda$7(FirebaseRemoteConfig remoteConfig, FirebaseRemoteConfigSettings settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.setConfigSettings(settings);
        return null;
    }
}
