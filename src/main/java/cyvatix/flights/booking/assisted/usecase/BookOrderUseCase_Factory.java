/*
 * Creates one of three objects on demand through a single Factory type, choosing the class by
 * classId: 0 builds BookOrderUseCase, 1 builds IsFindTicketAppealBeingProcessedUseCase, and any
 * other value builds MealsPaymentFilterInteractor. The three stored providers feed the chosen
 * constructor by position, so what each provider must supply depends on classId.
 */
package cyvatix.flights.booking.assisted.usecase;

import cyvatix.flights.booking.assisted.domain.repository.AssistedBookingRepository;
import cyvatix.flights.booking.assisted.statistics.BookResponseTracker;
import cyvatix.flights.booking.assisted.statistics.GetOrderResponseTracker;
import cyvatix.profile.common.domain.FindTicketContactSupportHistoryRepository;
import cyvatix.profile.domain.IsFindTicketAppealBeingProcessedUseCase;

import com.calbelor.core.filters.Filters;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.filters.mealspayment.MealsPaymentFilterInteractor;
import com.ixdelia.utils.resources.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.repositories.date.LocalDateRepository;
import ru.cyvatix.repositories.profile.ProfileStorage;

public final class BookOrderUseCase_Factory implements Factory {
   // Selects which of the merged factories this instance acts as.
   public final int classId;
   /**
    * These providers are untyped, and get casts whatever each one returns to the type the selected
    * case expects. A mismatched provider therefore throws ClassCastException only when get runs,
    * not at construction.
    */
   public final Provider assistedBookingRepositoryProvider;
   public final Provider bookResponseTrackerProvider;
   public final Provider getOrderResponseTrackerProvider;

   /**
    * Arguments map to fields in the declared order: the first goes to
    * assistedBookingRepositoryProvider, the second to getOrderResponseTrackerProvider and the
    * third to bookResponseTrackerProvider.
    */
   public BookOrderUseCase_Factory(
      Provider assistedBookingRepositoryProvider,
      Provider getOrderResponseTracker,
      Provider bookResponseTracker,
      int classId
   ) {
      this.classId = classId;
      this.assistedBookingRepositoryProvider = assistedBookingRepositoryProvider;
      this.getOrderResponseTrackerProvider = getOrderResponseTracker;
      this.bookResponseTrackerProvider = bookResponseTracker;
   }

   @Override
   public Object get() {
      // Nothing is cached, so every call reads all three providers and constructs a new object.
      // For example, classId 2 and classId -1 both fall through to default.
      switch (this.classId) {
         case 0:
            return new BookOrderUseCase(
               ((AssistedBookingRepository) this.assistedBookingRepositoryProvider.get()),
               ((GetOrderResponseTracker) this.getOrderResponseTrackerProvider.get()),
               ((BookResponseTracker) this.bookResponseTrackerProvider.get())
            );
         case 1:
            return new IsFindTicketAppealBeingProcessedUseCase(
               ((ProfileStorage) this.assistedBookingRepositoryProvider.get()),
               ((FindTicketContactSupportHistoryRepository) this.getOrderResponseTrackerProvider.get()),
               ((LocalDateRepository) this.bookResponseTrackerProvider.get())
            );
         default:
            return new MealsPaymentFilterInteractor(
               ((Filters) this.assistedBookingRepositoryProvider.get()),
               ((StringProvider) this.getOrderResponseTrackerProvider.get()),
               ((SearchRepository) this.bookResponseTrackerProvider.get())
            );
      }
   }
}
