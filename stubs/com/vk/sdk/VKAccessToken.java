// Stand-in for the VK Android SDK (not served here). Sign-in is not rebuilt: the VK authorization
// screen finishes at once as cancelled (error -102), and no token is ever issued.
package com.vk.sdk;

import android.content.Context;

/**
 * A VK access token with its user id and email.
 */
public class VKAccessToken {

    private static VKAccessToken current;

    public String accessToken;
    public String userId;
    public String email;

    public static synchronized VKAccessToken currentToken() {
        return current;
    }

    public static synchronized VKAccessToken replaceToken(Context context, VKAccessToken token) {
        VKAccessToken old = current;
        current = token;
        return old;
    }
}
