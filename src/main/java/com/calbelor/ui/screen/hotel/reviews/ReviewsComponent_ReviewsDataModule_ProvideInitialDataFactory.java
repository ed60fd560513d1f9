/*
 * Hands ReviewsInitialData from a ReviewsDataModule to Dagger: get() delegates to the static
 * provideInitialData, which reads the module's initialData field and throws NullPointerException
 * when it is null.
 */
package com.calbelor.ui.screen.hotel.reviews;

import dagger.internal.Factory;

import java.util.Objects;

public final class ReviewsComponent_ReviewsDataModule_ProvideInitialDataFactory implements Factory<ReviewsInitialData> {
  public final ReviewsComponent.ReviewsDataModule module;

  public ReviewsComponent_ReviewsDataModule_ProvideInitialDataFactory(
      ReviewsComponent.ReviewsDataModule module) {
    this.module = module;
  }

  @Override
  public ReviewsInitialData get() {
    return provideInitialData(module);
  }

  /**
   * Takes the module as a parameter rather than using the stored field, and rereads initialData on
   * every call, so a value set on the module later is still seen.
   */
  public static ReviewsInitialData provideInitialData(ReviewsComponent.ReviewsDataModule instance) {
    ReviewsInitialData initialData = instance.initialData;
    Objects.requireNonNull(initialData, "Cannot return null from a non-@Nullable @Provides method");
    return initialData;
  }
}
