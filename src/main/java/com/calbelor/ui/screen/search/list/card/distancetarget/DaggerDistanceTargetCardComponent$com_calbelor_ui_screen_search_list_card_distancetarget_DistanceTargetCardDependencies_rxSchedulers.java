/*
 * Turns the RxSchedulers held by a DistanceTargetCardDependencies object into a javax.inject
 * Provider, so injection sites that need a Provider read the schedulers from that object.
 */
package com.calbelor.ui.screen.search.list.card.distancetarget;

import com.ixdelia.utils.rx.RxSchedulers;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerDistanceTargetCardComponent$com_calbelor_ui_screen_search_list_card_distancetarget_DistanceTargetCardDependencies_rxSchedulers implements Provider<RxSchedulers> {
  public final DistanceTargetCardDependencies distanceTargetCardDependencies;

  public DaggerDistanceTargetCardComponent$com_calbelor_ui_screen_search_list_card_distancetarget_DistanceTargetCardDependencies_rxSchedulers(DistanceTargetCardDependencies distanceTargetCardDependencies) {
    this.distanceTargetCardDependencies = distanceTargetCardDependencies;
  }

  @Override
  public RxSchedulers get() {
    // Reads rxSchedulers() fresh on every call, so sharing depends only on what the dependencies
    // object returns. A null value fails here with a NullPointerException and this message.
    return Objects.requireNonNull(distanceTargetCardDependencies.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
  }
}
