/*
 * Wraps one provider and, on each get(), builds SetFindTicketSessionUseCase when classId is 0 and
 * ServicesStatistics for every other value, passing the provider's current value straight into the
 * chosen constructor.
 */
package cyvatix.profile.findticket.domain.usecase;

import cyvatix.flights.booking.assisted.services.statistics.ServicesStatistics;
import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics;
import cyvatix.profile.findticket.domain.repository.EventLogsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetFindTicketSessionUseCase_Factory implements Factory {
    // Selects which object get() builds from the shared provider
    public final int classId;
    public final Provider<EventLogsRepository> eventLogsRepositoryProvider;

    public SetFindTicketSessionUseCase_Factory(Provider provider, int classId) {
        this.classId = classId;
        this.eventLogsRepositoryProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        switch (this.classId) {
            case 0:
                return new SetFindTicketSessionUseCase(this.eventLogsRepositoryProvider.get());
            default:
                // Here the event-log provider must yield an AssistedBookingStatistics, since its
                // value is cast to that type.
                return new ServicesStatistics((AssistedBookingStatistics) (Object) this.eventLogsRepositoryProvider.get());
        }
    }
}
