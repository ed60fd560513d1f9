/*
 * Adapts a DistanceTargetCardDependencies object into a javax.inject Provider of
 * FiltersRepository, so consumers that expect a Provider get the repository held by that object.
 */
package com.calbelor.ui.screen.search.list.card.distancetarget;

import com.calbelor.core.filters.FiltersRepository;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerDistanceTargetCardComponent$com_calbelor_ui_screen_search_list_card_distancetarget_DistanceTargetCardDependencies_filtersRepository implements Provider<FiltersRepository> {
  public final DistanceTargetCardDependencies distanceTargetCardDependencies;

  public DaggerDistanceTargetCardComponent$com_calbelor_ui_screen_search_list_card_distancetarget_DistanceTargetCardDependencies_filtersRepository(DistanceTargetCardDependencies distanceTargetCardDependencies) {
    this.distanceTargetCardDependencies = distanceTargetCardDependencies;
  }

  @Override
  public FiltersRepository get() {
    // The result is not cached, so the dependencies object is asked again on each get().
    // Objects.requireNonNull rejects a null repository by throwing a NullPointerException with the
    // text shown.
    return Objects.requireNonNull(distanceTargetCardDependencies.filtersRepository(), "Cannot return null from a non-@Nullable component method");
  }
}
