// Stand-in for the Facebook Login SDK (not served here). Sign-in is not rebuilt: a login request
// opens the login screen (FacebookActivity), which answers cancelled, and no access token is ever issued.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;

public final class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    private static final int LOGIN_REQUEST_CODE = 0xface;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * The login screen's result reaches the callback through the callback manager; with no token
     * ever issued, every result is a cancellation.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            callback.onCancel();
            return true;
        });
    }

    /**
     * No one is logged in here, so there is nothing to log out.
     */
    public void logOut() {
    }

    /**
     * Opens the login screen for a result; the calling activity hands that result on to the
     * callback manager.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent(activity, FacebookActivity.class), LOGIN_REQUEST_CODE);
    }
}
