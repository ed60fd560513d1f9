/*
 * Dagger Factory that serves one of two bindings, chosen by the constructor used. A
 * HotelScreenModule yields a new HotelAnalyticsData on each get(), and a TicketAdapterV1Module
 * yields the module's initial params.
 */
package com.calbelor.ui.screen.hotel;

import cyvatix.flights.search.ticket.adapter.v1.di.TicketAdapterV1Module;
import cyvatix.flights.search.ticket.params.TicketInitialParams;

import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsData;

import dagger.internal.Factory;

import java.util.Objects;

public final class HotelScreenModule_ProvideHotelScreenAnalyticsDataFactory implements Factory {
  // Selects the provided value: 0 = hotel analytics data, 1 = ticket initial params.
  public final int classId;

  public final Object module;

  public HotelScreenModule_ProvideHotelScreenAnalyticsDataFactory(HotelScreenModule module) {
    this.classId = 0;
    this.module = module;
  }

  public HotelScreenModule_ProvideHotelScreenAnalyticsDataFactory(TicketAdapterV1Module module) {
    this.classId = 1;
    this.module = module;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0: {
        // The module is only null-checked, never called, and each get() returns a fresh
        // HotelAnalyticsData.
        Objects.requireNonNull((HotelScreenModule) module);
        return new HotelAnalyticsData();
      }
      default: {
        // Reached for classId 1; a null from getInitialParams throws NullPointerException.
        TicketInitialParams initialParams = ((TicketAdapterV1Module) module).getInitialParams();
        Objects.requireNonNull(initialParams, "Cannot return null from a non-@Nullable @Provides method");
        return initialParams;
      }
    }
  }
}
