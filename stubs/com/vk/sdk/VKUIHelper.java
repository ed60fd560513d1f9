// Stand-in for the VK Android SDK (not served here). Sign-in is not rebuilt: the VK authorization
// screen finishes at once as cancelled (error -102), and no token is ever issued.
package com.vk.sdk;

import android.content.Context;

public class VKUIHelper {

    /**
     * The application context, set when the SDK's screen first runs.
     */
    public static Context sApplicationContext;
}
