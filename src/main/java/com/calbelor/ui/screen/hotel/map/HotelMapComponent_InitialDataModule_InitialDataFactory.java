/*
 * Dagger factory that hands out the InitialData held by an InitialDataModule. get() returns the
 * module's own instance, not a copy.
 */
package com.calbelor.ui.screen.hotel.map;

import dagger.internal.Factory;
import java.util.Objects;

/**
 * Provides the map's initial data from its module.
 */
public final class HotelMapComponent_InitialDataModule_InitialDataFactory implements Factory<HotelMapComponent.InitialData> {
  public final HotelMapComponent.InitialDataModule module;

  public HotelMapComponent_InitialDataModule_InitialDataFactory(HotelMapComponent.InitialDataModule module) {
    this.module = module;
  }

  @Override
  public HotelMapComponent.InitialData get() {
    HotelMapComponent.InitialData initialData = module.initialData;
    // A null field fails here with NullPointerException rather than being passed on.
    Objects.requireNonNull(initialData, "Cannot return null from a non-@Nullable @Provides method");
    return initialData;
  }
}
