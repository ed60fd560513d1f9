/*
 * Presents the StringProvider held by a DistanceTargetCardDependencies object through the
 * javax.inject Provider interface, so it can be injected wherever a Provider is expected.
 */
package com.calbelor.ui.screen.search.list.card.distancetarget;

import com.ixdelia.utils.resources.StringProvider;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerDistanceTargetCardComponent$com_calbelor_ui_screen_search_list_card_distancetarget_DistanceTargetCardDependencies_stringProvider implements Provider<StringProvider> {
  public final DistanceTargetCardDependencies distanceTargetCardDependencies;

  public DaggerDistanceTargetCardComponent$com_calbelor_ui_screen_search_list_card_distancetarget_DistanceTargetCardDependencies_stringProvider(DistanceTargetCardDependencies distanceTargetCardDependencies) {
    this.distanceTargetCardDependencies = distanceTargetCardDependencies;
  }

  @Override
  public StringProvider get() {
    // Forwards each call to stringProvider() without caching the result. A null return becomes an
    // immediate NullPointerException with the message below rather than a later failure at the
    // point of use.
    return Objects.requireNonNull(distanceTargetCardDependencies.stringProvider(), "Cannot return null from a non-@Nullable component method");
  }
}
