/*
 * Dagger factory whose create() always returns one shared instance, while each get() builds a new
 * PriceChartDataMapper.
 */
package ru.cyvatix.repositories.pricecalendar.mapper;

import dagger.internal.Factory;

public final class PriceChartDataMapper_Factory implements Factory<PriceChartDataMapper> {

  @Override
  public PriceChartDataMapper get() {
    return newInstance();
  }

  public static PriceChartDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PriceChartDataMapper newInstance() {
    return new PriceChartDataMapper();
  }

  /**
   * The holder class delays building the shared factory until create() first reads it.
   */
  public static final class InstanceHolder {
    public static final PriceChartDataMapper_Factory INSTANCE = new PriceChartDataMapper_Factory();
  }
}
