/*
 * Exposes the DistanceFormatter held by a DistanceTargetCardDependencies object as a javax.inject
 * Provider, so code that asks for a Provider can read the formatter from that object whenever it
 * needs one.
 */
package com.calbelor.ui.screen.search.list.card.distancetarget;

import com.calbelor.utils.DistanceFormatter;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerDistanceTargetCardComponent$com_calbelor_ui_screen_search_list_card_distancetarget_DistanceTargetCardDependencies_distanceFormatter implements Provider<DistanceFormatter> {
  public final DistanceTargetCardDependencies distanceTargetCardDependencies;

  public DaggerDistanceTargetCardComponent$com_calbelor_ui_screen_search_list_card_distancetarget_DistanceTargetCardDependencies_distanceFormatter(DistanceTargetCardDependencies distanceTargetCardDependencies) {
    this.distanceTargetCardDependencies = distanceTargetCardDependencies;
  }

  @Override
  public DistanceFormatter get() {
    // Delegates on every call and keeps nothing, so each call returns whatever the dependencies
    // object gives back at that moment. A null result becomes a NullPointerException carrying the
    // message below.
    return Objects.requireNonNull(distanceTargetCardDependencies.distanceFormatter(), "Cannot return null from a non-@Nullable component method");
  }
}
