/*
 * Supplies a new OpenHotelSearchEventRepositoryImpl, built with no arguments, on every get call.
 */
package cyvatix.flights.booking.paymentsuccess.impl.data;

import dagger.internal.Factory;

public final class OpenHotelSearchEventRepositoryImpl_Factory implements Factory<OpenHotelSearchEventRepositoryImpl> {
   public OpenHotelSearchEventRepositoryImpl_Factory() {
   }

   @Override
   public OpenHotelSearchEventRepositoryImpl get() {
      return new OpenHotelSearchEventRepositoryImpl();
   }

   public static final class InstanceHolder {
      /**
       * One shared factory holding no state, created the first time InstanceHolder is initialized.
       */
      public static final OpenHotelSearchEventRepositoryImpl_Factory INSTANCE = new OpenHotelSearchEventRepositoryImpl_Factory();
   }
}
