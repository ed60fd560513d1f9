/*
 * Wraps an optional launch Uri and reads named query parameters from it; a missing Uri, an absent
 * parameter and an empty value all come back as null.
 */
package ru.cyvatix.launchfeatures.presetdata;

import android.net.Uri;

import androidx.annotation.Nullable;

public class FacebookPresetData {

    @Nullable
    public Uri uri;

    public FacebookPresetData(@Nullable Uri uri) {
        this.uri = uri;
    }

    public final @Nullable String getData(String key) {
        if (uri == null) {
            return null;
        }
        String param = uri.getQueryParameter(key);
        if (param != null && !param.isEmpty()) {
            return param;
        }
        return null;
    }
}
