// Stand-in for the VK Android SDK (not served here). Sign-in is not rebuilt: the VK authorization
// screen finishes at once as cancelled (error -102), and no token is ever issued.
package com.vk.sdk.api;

import com.vk.sdk.VKObject;

/**
 * A failed VK request: code, reason and message.
 */
public class VKError extends VKObject {

    public static final int VK_CANCELED = -102;

    public final int errorCode;
    public String errorReason;
    public String errorMessage;

    public VKError(int errorCode) {
        this.errorCode = errorCode;
    }
}
