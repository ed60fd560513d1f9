/*
 * Serves two unrelated bindings from one Dagger factory class, chosen by the classId fixed at
 * construction. Each get() reads one object from the single stored provider and casts it, either
 * to a DeviceDataProvider for an IsDeviceOnlineInteractor or to an AirlinesInfoRepository for a
 * GetCarrierByIataUseCase. Every call returns a new instance.
 */
package ru.cyvatix.screen.results.domain;

import cyvatix.flights.search.ticket.adapter.v1.usecase.GetCarrierByIataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.repositories.airlines.AirlinesInfoRepository;
import ru.cyvatix.source.DeviceDataProvider;

public final class IsDeviceOnlineInteractor_Factory implements Factory {
   // Selects which binding this shared factory provides: 0 builds the interactor, anything else a GetCarrierByIataUseCase.
   public final int classId;
   /**
    * Backs both branches despite its name, so its objects must match the cast that classId
    * selects; otherwise get() throws ClassCastException.
    */
   public final Provider deviceDataProvider;

   public IsDeviceOnlineInteractor_Factory(Provider deviceDataProvider, int classId) {
      this.classId = classId;
      this.deviceDataProvider = deviceDataProvider;
   }

   @Override
   public Object get() {
      switch (classId) {
         case 0: {
            DeviceDataProvider provider = (DeviceDataProvider) deviceDataProvider.get();
            return new IsDeviceOnlineInteractor(provider);
         }
         default: {
            AirlinesInfoRepository airlinesInfoRepository = (AirlinesInfoRepository) deviceDataProvider.get();
            return new GetCarrierByIataUseCase(airlinesInfoRepository);
         }
      }
   }
}
