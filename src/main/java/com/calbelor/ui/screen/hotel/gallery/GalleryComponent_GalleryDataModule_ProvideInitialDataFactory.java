/*
 * Hands the GalleryInitialData held by a GalleryDataModule to the dependency graph through this
 * factory's get().
 */
package com.calbelor.ui.screen.hotel.gallery;

import dagger.internal.Factory;

import java.util.Objects;

public final class GalleryComponent_GalleryDataModule_ProvideInitialDataFactory implements Factory<GalleryInitialData> {
  public final GalleryComponent.GalleryDataModule module;

  public GalleryComponent_GalleryDataModule_ProvideInitialDataFactory(
      GalleryComponent.GalleryDataModule module) {
    this.module = module;
  }

  @Override
  public GalleryInitialData get() {
    GalleryInitialData initialData = module.initialData;
    // If the module's field is null, get() throws NullPointerException with this message instead
    // of returning null.
    Objects.requireNonNull(initialData, "Cannot return null from a non-@Nullable @Provides method");
    return initialData;
  }
}
