package com.ixdelia.maps;

import cyvatix.flights.search.engine.model.Ticket;
import cyvatix.flights.search.ticket.adapter.v2.features.upsale.mapper.UpsaleMapper;
import cyvatix.flights.search.ticket.domain.model.TicketOfferType;
import cyvatix.shared.price.Price;

public class R$id {

  /**
   * Price of the ticket's offer of the given type, as UpsaleMapper prices it.
   */
  public static Price price(Ticket ticket, TicketOfferType offerType) {
    return new UpsaleMapper().getPrice(ticket, offerType);
  }
}
