/*
 * Serves two unrelated bindings from one Dagger factory class, chosen by the classId fixed at
 * construction. Each get() reads one object from the single stored provider and casts it to what
 * the chosen branch needs, either an AlternativeDirectFlightsRepository for a
 * DirectFlightsDataInteractor or a TicketDataProvider for a GateInfoMapper. Every call returns a
 * new instance.
 */
package ru.cyvatix.screen.results.domain;

import cyvatix.flights.search.ticket.adapter.v1.features.offer.GateInfoMapper;
import cyvatix.flights.search.ticket.data.dataprovider.TicketDataProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.repositories.alternativeflights.AlternativeDirectFlightsRepository;

public final class DirectFlightsDataInteractor_Factory implements Factory {
   // Selects which binding this shared factory provides: 0 builds the interactor, anything else a GateInfoMapper.
   public final int classId;
   /**
    * Feeds both branches despite its name, so it must yield objects of the type that classId's
    * branch casts to; otherwise get() throws ClassCastException.
    */
   public final Provider directFlightsRepositoryProvider;

   public DirectFlightsDataInteractor_Factory(Provider directFlightsRepositoryProvider, int classId) {
      this.classId = classId;
      this.directFlightsRepositoryProvider = directFlightsRepositoryProvider;
   }

   @Override
   public Object get() {
      switch (classId) {
         case 0: {
            AlternativeDirectFlightsRepository directFlightsRepository = (AlternativeDirectFlightsRepository) directFlightsRepositoryProvider.get();
            return new DirectFlightsDataInteractor(directFlightsRepository);
         }
         default: {
            TicketDataProvider ticketDataProvider = (TicketDataProvider) directFlightsRepositoryProvider.get();
            return new GateInfoMapper(ticketDataProvider);
         }
      }
   }
}
