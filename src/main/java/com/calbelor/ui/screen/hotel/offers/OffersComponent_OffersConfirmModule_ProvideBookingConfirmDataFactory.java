/*
 * Hands the booking-confirmation initial data held by an OffersConfirmModule to Dagger, reading
 * the module's offersConfirmData field on every get() call instead of caching it.
 */
package com.calbelor.ui.screen.hotel.offers;

import dagger.internal.Factory;

import java.util.Objects;

public final class OffersComponent_OffersConfirmModule_ProvideBookingConfirmDataFactory implements Factory<OffersConfirmInitialData> {
  public final OffersComponent.OffersConfirmModule module;

  public OffersComponent_OffersConfirmModule_ProvideBookingConfirmDataFactory(OffersComponent.OffersConfirmModule module) {
    this.module = module;
  }

  @Override
  public OffersConfirmInitialData get() {
    OffersConfirmInitialData offersConfirmData = module.offersConfirmData;
    // Throws NullPointerException with this message when the field is null, so injected consumers
    // never receive null.
    Objects.requireNonNull(offersConfirmData, "Cannot return null from a non-@Nullable @Provides method");
    return offersConfirmData;
  }
}
