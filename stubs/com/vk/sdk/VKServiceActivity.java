// Stand-in for the VK Android SDK (not served here). Sign-in is not rebuilt: the VK authorization
// screen finishes at once as cancelled (error -102), and no token is ever issued.
package com.vk.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.vk.sdk.api.VKError;

/**
 * The VK authorization screen: it finishes at once with a "cancelled" error.
 */
public class VKServiceActivity extends Activity {

    private static final String EXTRA_TYPE = "vk_service_type";

    public enum VKServiceType {
        Authorization(10485);

        public final int outerCode;

        VKServiceType(int outerCode) {
            this.outerCode = outerCode;
        }
    }

    public static Intent createIntent(Context context, VKServiceType type) {
        return new Intent(context, VKServiceActivity.class).putExtra(EXTRA_TYPE, type.name());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VKUIHelper.sApplicationContext = getApplicationContext();
        VKError error = new VKError(VKError.VK_CANCELED);
        error.errorReason = "VK sign-in is not available";
        Intent data = new Intent().putExtra("vk_extra_error_id", VKObject.registerObject(error));
        setResult(RESULT_CANCELED, data);
        finish();
    }
}
