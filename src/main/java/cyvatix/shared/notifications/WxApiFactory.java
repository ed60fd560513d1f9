/*
 * Thin wrapper that logs the app id and signature flag at debug level, then returns the IWXAPI
 * created by the opensdk WXAPIFactory with the same arguments.
 */
package cyvatix.shared.notifications;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxApiFactory {
    private static final String TAG = "MicroMsg.PaySdk.WXFactory";
    
    public WxApiFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        Log.d(TAG, "createWXAPI, appId = " + appId + ", checkSignature = " + checkSignature);
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, checkSignature);

        return api;
    }
}
