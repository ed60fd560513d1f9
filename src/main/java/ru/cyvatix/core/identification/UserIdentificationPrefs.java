/*
 * Keeps user identification values in the app's private SharedPreferences file, named after the
 * package. It builds a marker string from them. getMarker returns a stored developer override if
 * one exists; otherwise it joins the affiliate part (referrer and sub-referrer) with a per-install
 * token. getToken creates that token lazily: it uses the stored token, else recovers one from an
 * older stored marker, else generates a new one, and saves the result.
 */
package ru.cyvatix.core.identification;

import android.content.Context;
import android.content.SharedPreferences;

public class UserIdentificationPrefs {

    public static final String PREF_DEV_MARKER = "PREF_DEV_MARKER";
    private static final String PREF_SUB_REFERRER = "PREF_SUB_REFERRER";
    private static final String PREF_TOKEN = "token";
    private static final String PREF_REFERRER = "referrer";
    private static final String PREF_MARKER = "TAG_MARKER";
    private static final String PREF_AUTH_TOKEN = "PREF_AUTH_TOKEN";

    private static final String MOBILE_MARKER_CORE = "mobile_app";
    private static final String MARKER_DEFAULT_DELIMITER = ".";
    private static final String TOKEN_AND_CORE_DELIMITER_IF_HAS_REFFERER = "_";

    private SharedPreferences preferences;
    private Context context;

    public UserIdentificationPrefs(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Yields "referrer.subReferrer", or an empty string when no referrer is stored; an empty
     * sub-referrer still leaves the trailing dot, e.g. "r.".
     */
    public String affiliateMarker() {
        String referrer = getReferrer();
        String subReferrer = getSubReferrer();
        if (referrer.isEmpty()) {
            return "";
        }
        return referrer + MARKER_DEFAULT_DELIMITER + subReferrer;
    }

    /**
     * With no affiliate part, token "t" gives "mobile_app.t"; with referrer "r" and sub-referrer
     * "s" it gives "r.s.mobile_app_t", which is why retrieveTokenFromMarker checks both
     * delimiters.
     */
    private String combineMarker(String token) {
        String affiliateMarker = affiliateMarker();
        if (affiliateMarker.isEmpty()) {
            return MOBILE_MARKER_CORE + MARKER_DEFAULT_DELIMITER + token;
        }
        return affiliateMarker + MARKER_DEFAULT_DELIMITER + MOBILE_MARKER_CORE + TOKEN_AND_CORE_DELIMITER_IF_HAS_REFFERER + token;
    }

    // Extracts the token part from a marker built by combineMarker
    private String retrieveTokenFromMarker(String marker) {
        // split takes a regular expression and element 1 is the text after the first match; for
        // "r.s.mobile_app_t" this check fails, the next one matches and "t" is returned, and a
        // marker of neither form yields null.
        if (marker.contains(MOBILE_MARKER_CORE + MARKER_DEFAULT_DELIMITER)) {
            return marker.split(MOBILE_MARKER_CORE + MARKER_DEFAULT_DELIMITER)[1];
        } else if (marker.contains(MOBILE_MARKER_CORE + TOKEN_AND_CORE_DELIMITER_IF_HAS_REFFERER)) {
            return marker.split(MOBILE_MARKER_CORE + TOKEN_AND_CORE_DELIMITER_IF_HAS_REFFERER)[1];
        }
        return null;
    }

    public String generateToken() {
        return TokenGenerator.generateToken(context);
    }

    private String getSubReferrer() {
        return preferences.getString(PREF_SUB_REFERRER, "");
    }

    public void setSubReferrer(String subReferrer) {
        preferences.edit().putString(PREF_SUB_REFERRER, subReferrer).apply();
    }

    public void setReferrer(String referrer) {
        preferences.edit().putString(PREF_REFERRER, referrer).apply();
    }

    public void setAuthToken(String authToken) {
        preferences.edit().putString(PREF_AUTH_TOKEN, authToken).apply();
    }

    public void saveIdentificationData(IdentificationData identificationData) {
        setReferrer(identificationData.getReferrer());
        setAuthToken(identificationData.getApiToken());
        // A null sub-referrer leaves any previously stored one in place, while referrer and auth
        // token are always overwritten.
        if (identificationData.getSubReferrer() != null) {
            setSubReferrer(identificationData.getSubReferrer());
        }
    }

    public String getMarker() {
        String devMarker = preferences.getString(PREF_DEV_MARKER, null);
        if (devMarker != null) {
            return devMarker;
        }
        return combineMarker(getToken());
    }

    public String getMarkerWithSource(String source) {
        String marker = getMarker();
        // The source is appended directly, with no delimiter; a null source returns the plain
        // marker.
        return marker != null && source != null ? marker + source : marker;
    }

    public String getReferrer() {
        return preferences.getString(PREF_REFERRER, "");
    }

    public String getToken() {
        String token = preferences.getString(PREF_TOKEN, "");
        if (token.isEmpty()) {
            // The legacy marker key is read only when no token is stored; whatever is recovered or
            // generated is then saved under the token key.
            if (preferences.contains(PREF_MARKER)) {
                token = retrieveTokenFromMarker(preferences.getString(PREF_MARKER, ""));
            } else {
                token = TokenGenerator.generateToken(context);
            }
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            preferences.edit().putString(PREF_TOKEN, token).apply();
        }
        return token;
    }

    public String getAuthToken() {
        return preferences.getString(PREF_AUTH_TOKEN, "");
    }
}
