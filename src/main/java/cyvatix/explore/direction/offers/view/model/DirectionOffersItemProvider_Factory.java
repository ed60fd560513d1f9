/*
 * A Dagger Factory that builds one of two types from the same pair of providers, picked by
 * classId. On every call get() pulls one value from each provider and passes them to a new
 * DirectionOffersItemProvider or TicketOfferMapper, so each call yields a fresh instance.
 */
package cyvatix.explore.direction.offers.view.model;

import cyvatix.common.priceutils.CurrencyPriceConverter;
import cyvatix.common.priceutils.PriceFormatter;
import cyvatix.flights.search.ticket.adapter.v1.features.baggage.TicketBaggageMapper;
import cyvatix.flights.search.ticket.adapter.v1.features.offer.GateInfoMapper;
import cyvatix.flights.search.ticket.adapter.v1.features.offer.TicketOfferMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DirectionOffersItemProvider_Factory implements Factory {
  // Chooses what get() builds: 0 for DirectionOffersItemProvider, anything else for TicketOfferMapper.
  public final int classId;

  /**
   * Supplies the first constructor argument: a CurrencyPriceConverter when classId is 0, otherwise
   * a TicketBaggageMapper. A provider of any other type fails the cast in get() with
   * ClassCastException.
   */
  public final Provider currencyPriceConverterProvider;

  /**
   * Supplies the second argument: a PriceFormatter for case 0, a GateInfoMapper otherwise.
   */
  public final Provider priceFormatterProvider;

  public DirectionOffersItemProvider_Factory(
      Provider currencyPriceConverterProvider,
      Provider priceFormatterProvider, int classId) {
    this.classId = classId;
    this.currencyPriceConverterProvider = currencyPriceConverterProvider;
    this.priceFormatterProvider = priceFormatterProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0:
        return new DirectionOffersItemProvider(
            (CurrencyPriceConverter) currencyPriceConverterProvider.get(),
            (PriceFormatter) priceFormatterProvider.get());
      default:
        return new TicketOfferMapper(
            (TicketBaggageMapper) currencyPriceConverterProvider.get(),
            (GateInfoMapper) priceFormatterProvider.get());
    }
  }
}
