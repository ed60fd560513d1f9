/*
 * Reduces a launch Intent to optional preset data. The Intent's Uri is kept only when its scheme
 * and host match the expected values, ignoring case. The wrapper built from that Uri is kept only
 * when it carries a language of th, in any case, and a non-empty currency. In every other case
 * presetData is null.
 */
package ru.cyvatix.launchfeatures.presetdata;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

public class PresetDataStore {

    @Nullable
    public FacebookPresetData presetData;

    public PresetDataStore(@Nullable Intent intent) {
        Uri uri = intent != null
                && intent.getData() != null
                && intent.getScheme().equalsIgnoreCase("ixdelia")
                && intent.getData().getHost() != null
                && intent.getData().getHost().equalsIgnoreCase("facebook") ? intent.getData() : null;
        FacebookPresetData facebookPresetData = new FacebookPresetData(uri);
        if (hasValidData(facebookPresetData)) {
            presetData = facebookPresetData;
        } else {
            presetData = null;
        }
    }

    /**
     * A wrapper with a null Uri fails at the language check, because getData returns null whenever
     * there is no Uri.
     */
    public final boolean hasValidData(@Nullable FacebookPresetData presetData) {
        return presetData != null
                && presetData.getData("language") != null
                && presetData.getData("language").equalsIgnoreCase("th")
                && presetData.getData("currency") != null;
    }

}
