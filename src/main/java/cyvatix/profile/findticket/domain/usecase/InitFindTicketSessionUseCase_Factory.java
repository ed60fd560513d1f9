/*
 * Builds either InitFindTicketSessionUseCase or GetDirectTicketsScheduleStateUseCase from the same
 * pair of providers, chosen by classId. In both branches the first provider feeds the first
 * constructor argument and the second feeds the second, so callers must pass the providers in that
 * order. No static creator exists here, so callers set classId through the constructor.
 */
package cyvatix.profile.findticket.domain.usecase;

import cyvatix.profile.findticket.domain.repository.EventLogsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.abtests.AbTestRepository;
import ru.cyvatix.repositories.date.LocalDateRepository;
import ru.cyvatix.repositories.results.directtickets.GetDirectTicketsScheduleStateUseCase;
import ru.cyvatix.repositories.searching.SearchDataRepository;

public final class InitFindTicketSessionUseCase_Factory implements Factory {
    // Selects which object get() builds from the shared providers
    public final int classId;
    public final Provider<LocalDateRepository> localDateRepositoryProvider;
    public final Provider<EventLogsRepository> eventLogsRepositoryProvider;

    public InitFindTicketSessionUseCase_Factory(Provider provider, Provider provider2, int classId) {
        this.classId = classId;
        this.localDateRepositoryProvider = provider;
        this.eventLogsRepositoryProvider = provider2;
    }

    @Override // javax.inject.Provider
    public Object get() {
        switch (this.classId) {
            case 0:
                return new InitFindTicketSessionUseCase(this.localDateRepositoryProvider.get(), this.eventLogsRepositoryProvider.get());
            default:
                // Any nonzero classId lands here; the date-repository provider is read as the A/B
                // test repository and the event-log provider as the search data repository.
                return new GetDirectTicketsScheduleStateUseCase(
                        (AbTestRepository) (Object) this.localDateRepositoryProvider.get(),
                        (SearchDataRepository) this.eventLogsRepositoryProvider.get());
        }
    }
}
