// Stand-in for the VK Android SDK (not served here). Sign-in is not rebuilt: the VK authorization
// screen finishes at once as cancelled (error -102), and no token is ever issued.
package com.vk.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class VKSdk {

    public static List<String> requestedPermissions = new ArrayList<>();

    /**
     * Reports whether a user is logged in: only with a current token, which is never issued here.
     */
    public static boolean updateLoginState(Context context, VKCallback<LoginState> callback) {
        LoginState state = VKAccessToken.currentToken() != null ? LoginState.LoggedIn : LoginState.LoggedOut;
        if (callback != null) {
            callback.onResult(state);
        }
        return state == LoginState.LoggedIn;
    }

    public enum LoginState {
        LoggedOut,
        LoggedIn
    }
}
