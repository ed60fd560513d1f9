package ru.cyvatix.api.subscriptions.params.subscribe;

import com.google.gson.annotations.SerializedName;

import ru.cyvatix.api.subscriptions.params.SignatureParams;

/**
 * What every subscription request carries: the user's token, the device's marker and the
 * request's signature.
 */
public class BaseSubscribeParams extends SignatureParams {

    @SerializedName("token")
    private final String userToken;

    @SerializedName("marker")
    private final String deviceToken;

    public BaseSubscribeParams(String userToken, String deviceToken) {
        super(userToken);
        this.userToken = userToken;
        this.deviceToken = deviceToken;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getDeviceToken() {
        return deviceToken;
    }
}
