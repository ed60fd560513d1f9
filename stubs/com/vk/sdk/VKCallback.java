// Stand-in for the VK Android SDK (not served here). Sign-in is not rebuilt: the VK authorization
// screen finishes at once as cancelled (error -102), and no token is ever issued.
package com.vk.sdk;

import com.vk.sdk.api.VKError;

public interface VKCallback<RESULT> {

    void onResult(RESULT result);

    void onError(VKError error);
}
