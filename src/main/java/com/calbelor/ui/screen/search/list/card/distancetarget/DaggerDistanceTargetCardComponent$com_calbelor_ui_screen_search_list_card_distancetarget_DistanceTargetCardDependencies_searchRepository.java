/*
 * Bridges a DistanceTargetCardDependencies object to a javax.inject Provider of SearchRepository,
 * so the repository it holds can be supplied through Provider-based injection.
 */
package com.calbelor.ui.screen.search.list.card.distancetarget;

import com.calbelor.sdk.SearchRepository;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerDistanceTargetCardComponent$com_calbelor_ui_screen_search_list_card_distancetarget_DistanceTargetCardDependencies_searchRepository implements Provider<SearchRepository> {
  public final DistanceTargetCardDependencies distanceTargetCardDependencies;

  public DaggerDistanceTargetCardComponent$com_calbelor_ui_screen_search_list_card_distancetarget_DistanceTargetCardDependencies_searchRepository(DistanceTargetCardDependencies distanceTargetCardDependencies) {
    this.distanceTargetCardDependencies = distanceTargetCardDependencies;
  }

  @Override
  public SearchRepository get() {
    // No instance is kept: every get() asks the dependencies object again and returns its answer.
    // Objects.requireNonNull throws a NullPointerException with this message if that answer is
    // null.
    return Objects.requireNonNull(distanceTargetCardDependencies.searchRepository(), "Cannot return null from a non-@Nullable component method");
  }
}
