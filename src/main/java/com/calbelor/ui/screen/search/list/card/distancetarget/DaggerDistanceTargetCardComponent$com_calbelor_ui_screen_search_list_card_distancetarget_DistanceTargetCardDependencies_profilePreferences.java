/*
 * Wraps a DistanceTargetCardDependencies object as a javax.inject Provider of ProfilePreferences,
 * so the preferences it holds can be handed wherever a Provider is injected.
 */
package com.calbelor.ui.screen.search.list.card.distancetarget;

import com.calbelor.core.profile.preferences.ProfilePreferences;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerDistanceTargetCardComponent$com_calbelor_ui_screen_search_list_card_distancetarget_DistanceTargetCardDependencies_profilePreferences implements Provider<ProfilePreferences> {
  public final DistanceTargetCardDependencies distanceTargetCardDependencies;

  public DaggerDistanceTargetCardComponent$com_calbelor_ui_screen_search_list_card_distancetarget_DistanceTargetCardDependencies_profilePreferences(DistanceTargetCardDependencies distanceTargetCardDependencies) {
    this.distanceTargetCardDependencies = distanceTargetCardDependencies;
  }

  @Override
  public ProfilePreferences get() {
    // Each call forwards to profilePreferences() and returns that value directly, without storing
    // it. If the dependencies object returns null, Objects.requireNonNull throws a
    // NullPointerException instead of passing the null on.
    return Objects.requireNonNull(distanceTargetCardDependencies.profilePreferences(), "Cannot return null from a non-@Nullable component method");
  }
}
