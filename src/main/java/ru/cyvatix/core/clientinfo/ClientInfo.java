/*
 * Immutable request metadata that Gson serializes: a Builder gathers up to fifteen string values,
 * and build() copies them into final fields under snake_case JSON keys. Any value never set stays
 * null. Only six values have getters; the others leave the object only through Gson, which reads
 * the private fields by reflection.
 */
package ru.cyvatix.core.clientinfo;

import com.google.gson.annotations.SerializedName;

/**
 * What the app tells the server about itself with a request: the app and its version, the
 * affiliate marker, the device and OS, the mobile network, the locale and currency.
 */
public class ClientInfo {

    /**
     * All fields are final and assigned only in the private constructor, so an instance cannot be
     * changed after build().
     */
    @SerializedName("app")
    private final String app;
    @SerializedName("app_version")
    private final String appVersion;
    @SerializedName("marker")
    private final String marker;
    @SerializedName("os")
    private final String os;
    @SerializedName("os_version")
    private final String osVersion;
    /**
     * The mobile country and network codes are kept as strings, so a leading zero such as the one
     * in "01" is not lost.
     */
    @SerializedName("mcc")
    private final String mobileCountryCode;
    @SerializedName("mnc")
    private final String mobileNetworkCode;
    @SerializedName("resolution")
    private final String resolution;
    @SerializedName("package_name")
    private final String packageName;
    @SerializedName("host")
    private final String host;
    @SerializedName("locale")
    private final String locale;
    @SerializedName("platform")
    private final String platform;
    @SerializedName("currency")
    private final String currency;
    /** The user's identification token; sent only where the server ties the request to the user. */
    @SerializedName("token")
    private final String token;
    /** IATA code of the nearest place, when known. */
    @SerializedName("geo_location")
    private final String geoLocation;

    /**
     * The constructor copies the builder's values one by one and keeps no reference to the
     * builder.
     */
    private ClientInfo(Builder builder) {
        this.app = builder.app;
        this.appVersion = builder.appVersion;
        this.marker = builder.marker;
        this.os = builder.os;
        this.osVersion = builder.osVersion;
        this.mobileCountryCode = builder.mobileCountryCode;
        this.mobileNetworkCode = builder.mobileNetworkCode;
        this.resolution = builder.resolution;
        this.packageName = builder.packageName;
        this.host = builder.host;
        this.locale = builder.locale;
        this.platform = builder.platform;
        this.currency = builder.currency;
        this.token = builder.token;
        this.geoLocation = builder.geoLocation;
    }

    /**
     * Getters exist only for app, appVersion, marker, host, locale and currency; there are none
     * for os, the network codes, token or geoLocation.
     */
    public String getApp() {
        return app;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getMarker() {
        return marker;
    }

    public String getHost() {
        return host;
    }

    public String getLocale() {
        return locale;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Each setter writes one field and returns the same Builder, so calls chain. Calling a setter
     * twice keeps the last value, and passing null clears the value.
     */
    public static class Builder {
        private String app;
        private String appVersion;
        private String marker;
        private String os;
        private String osVersion;
        private String mobileCountryCode;
        private String mobileNetworkCode;
        private String resolution;
        private String packageName;
        private String host;
        private String locale;
        private String platform;
        private String currency;
        private String token;
        private String geoLocation;

        public Builder app(String app) {
            this.app = app;
            return this;
        }

        public Builder appVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder marker(String marker) {
            this.marker = marker;
            return this;
        }

        public Builder os(String os) {
            this.os = os;
            return this;
        }

        public Builder osVersion(String osVersion) {
            this.osVersion = osVersion;
            return this;
        }

        public Builder mobileCountryCode(String mobileCountryCode) {
            this.mobileCountryCode = mobileCountryCode;
            return this;
        }

        public Builder mobileNetworkCode(String mobileNetworkCode) {
            this.mobileNetworkCode = mobileNetworkCode;
            return this;
        }

        public Builder resolution(String resolution) {
            this.resolution = resolution;
            return this;
        }

        public Builder packageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public Builder host(String host) {
            this.host = host;
            return this;
        }

        public Builder locale(String locale) {
            this.locale = locale;
            return this;
        }

        public Builder platform(String platform) {
            this.platform = platform;
            return this;
        }

        public Builder currency(String currency) {
            this.currency = currency;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder geoLocation(String geoLocation) {
            this.geoLocation = geoLocation;
            return this;
        }

        /**
         * Each call creates a new ClientInfo from the builder's current values, so one builder can
         * produce several instances. For example, a build() after token("t") differs from an
         * earlier one only in token.
         */
        public ClientInfo build() {
            return new ClientInfo(this);
        }
    }
}
