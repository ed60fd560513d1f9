/*
 * Stores session user properties and schedules an identify call when they change.
 * setUserProperties sanitizes the incoming JSON and compares it with the stored immutable or
 * mutable set. On a change it merges and persists the result, resets the identify-done flag and
 * calls callIdentify. callIdentify goes on only once the SDK is initialized and stored consent
 * allows API use, then posts one delayed task on the main thread.
 */
package app.identify;

import app.net.api.CheckResponse;
import app.serializers.SessionHashListConverter;
import app.session2.JsonUtils;
import app.session2.Logger2;
import app.session2.PreferenceStore;
import app.sdk.core.SdkController;

import app.PreferenceReader;
import app.sdk.core.json.JsonHelper;

import android.os.Handler;
import android.os.Looper;

import com.smartlook.sdk.smartlook.util.annotations.LogAspect;

import org.json.JSONException;
import org.json.JSONObject;

public final class IdentificationManager {

    /**
     * Bound to the main looper, so the identify task runs on the UI thread whichever thread called
     * callIdentify.
     */
    public final Handler mainHandler;

    public IdentificationManager() {
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public void setUserProperties(JSONObject userProperties, boolean immutableProperties) throws JSONException {
        Logger2.log(LogAspect.PRIVATE, "Identification", "setUserProperties() called with: userProperties = [" + userProperties + "], immutable = [" + immutableProperties + "]");
        // A null object is rejected before sanitizing; nothing is stored and identify is not
        // scheduled.
        if (userProperties == null) {
            Logger2.log(LogAspect.PUBLIC, "Identification", "User properties cannot be null/empty!");
            return;
        }
        JsonUtils.sanitize(userProperties);

        if (immutableProperties) {
            // IMMUTABLE
            PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
            JSONObject storedImmutableProperties = preferenceStore.getSessionUserImmutableProps();
            // Properties equal to the stored set skip the write and identify, so repeating the
            // same call changes nothing.
            if (!SessionHashListConverter.isEqual(userProperties, storedImmutableProperties)) {
                Logger2.log(LogAspect.PRIVATE, "Identification", "Immutable user properties updated.");
                JSONObject storableUserProperties = JsonUtils.merge(storedImmutableProperties, userProperties, immutableProperties);
                // putString takes the value first and the key second; a null merge result is
                // written as null.
                preferenceStore.putString(storableUserProperties != null ? storableUserProperties.toString() : null,  "SESSION_USER_IMMUTABLE_PROPS");
                // Reset so the stored state no longer records identify as done for the changed
                // properties.
                preferenceStore.putBoolean(false, "IDENTIFY_ALREADY_DONE");

                callIdentify();
            }
        } else {
            // MUTABLE
            PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
            JSONObject storedMutableProperties = preferenceStore.getSessionUserProps();
            if (!SessionHashListConverter.isEqual(userProperties, storedMutableProperties)) {
                Logger2.log(LogAspect.PRIVATE, "Identification", "Mutable user properties updated.");
                // The same merge as the immutable branch, except the flag passed is false.
                JSONObject storableUserProperties = JsonUtils.merge(storedMutableProperties, userProperties, immutableProperties);
                preferenceStore.putString(storableUserProperties != null ? storableUserProperties.toString() : null, "SESSION_USER_PROPS");
                preferenceStore.putBoolean(false, "IDENTIFY_ALREADY_DONE");

                callIdentify();
            }
        }
    }

    public void callIdentify() {
        Logger2.log(LogAspect.PRIVATE, "Identification", "callIdentify() called");
        if (!SdkController.isInitialized) {
            return;
        }

        CheckResponse.SdkConsent sdkConsent = JsonHelper.serializer().fromJson(
                PreferenceReader.getString("SMART_LOOK_SDK", 0,
                        "ContextExtractor.appCont\u2026ME, Context.MODE_PRIVATE)", "SDK_CONSENT", ""),
                CheckResponse.SdkConsent.class);
        // Identify is scheduled only when a consent object exists and its api flag is set.
        if (sdkConsent != null && sdkConsent.api) {
            // Clearing every pending callback first debounces calls: two calls 200 ms apart give a
            // single identify run 750 ms after the second.
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler.postDelayed(IdentifyTask.instance, 750);
        }

    }


}
