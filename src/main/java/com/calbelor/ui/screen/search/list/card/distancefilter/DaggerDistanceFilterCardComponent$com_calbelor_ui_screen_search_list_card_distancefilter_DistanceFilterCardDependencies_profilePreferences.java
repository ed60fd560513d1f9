/*
 * Presents the ProfilePreferences of a DistanceFilterCardDependencies object as a raw Provider, so
 * wiring that expects providers can fetch the preferences when needed.
 */
package com.calbelor.ui.screen.search.list.card.distancefilter;

import com.calbelor.core.profile.preferences.ProfilePreferences;

import javax.inject.Provider;

public final class DaggerDistanceFilterCardComponent$com_calbelor_ui_screen_search_list_card_distancefilter_DistanceFilterCardDependencies_profilePreferences implements Provider {
    public final DistanceFilterCardDependencies distanceFilterCardDependencies;

    public DaggerDistanceFilterCardComponent$com_calbelor_ui_screen_search_list_card_distancefilter_DistanceFilterCardDependencies_profilePreferences(DistanceFilterCardDependencies distanceFilterCardDependencies) {
        this.distanceFilterCardDependencies = distanceFilterCardDependencies;
    }

    @Override
    public Object get() {
        // The preferences are fetched anew on each get(), without caching. A null answer is turned
        // into a NullPointerException, so a missing value fails at this lookup rather than being
        // passed along.
        ProfilePreferences preferences = distanceFilterCardDependencies.profilePreferences();
        if (preferences == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return preferences;
    }
}
