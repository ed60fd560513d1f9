/*
 * Assembles a TicketPresenter from the component's Dependencies. initialize wires four adapter
 * providers, each reading one value from Dependencies and rejecting null, into a shared factory
 * run with class id 1 that yields the TicketInteractor, then passes that interactor's provider to
 * a second shared factory that yields the presenter. Both are wrapped in DoubleCheck, so one
 * component instance hands out a single interactor and a single presenter, built on the first
 * request and reused after.
 */
package cyvatix.flights.booking.assisted.ticket.di;

import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitParams;
import cyvatix.flights.booking.assisted.repository.AssistedBookingInitDataRepository;
import cyvatix.flights.booking.assisted.ticket.TicketInteractor;
import cyvatix.flights.booking.assisted.ticket.TicketPresenter;
import cyvatix.profile.home.ProfileHomeViewModel_Factory;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository;
import ru.cyvatix.repositories.minprices.MinPricesRepository_Factory;
import ru.cyvatix.repositories.plane.PlanesRepository;

public final class DaggerTicketComponent implements TicketComponent {
  /**
   * Adapters over Dependencies; each get() reads Dependencies afresh, and only the
   * DoubleCheck-wrapped providers below cache their value.
   */
  public Provider<PlanesRepository> getPlanesRepositoryProvider;

  public Provider<AsRemoteConfigRepository> getRemoteConfigRepositoryProvider;

  public Provider<AssistedBookingInitDataRepository> getAssistedBookingInitDataRepositoryProvider;

  public Provider<AssistedBookingInitParams> getAssistedBookingInitParamsProvider;

  /**
   * Cached by DoubleCheck, so the presenter and any other caller of this provider share one
   * interactor.
   */
  public Provider<TicketInteractor> ticketInteractorProvider;

  public Provider<TicketPresenter> ticketPresenterProvider;

  /**
   * Nothing is read from dependenciesParam here; it is only captured by the adapters, so a null
   * would surface as NullPointerException on the first adapter get().
   */
  public DaggerTicketComponent(TicketComponent.Dependencies dependenciesParam) {

    initialize(dependenciesParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final TicketComponent.Dependencies dependenciesParam) {
    // The adapters must be assigned before the factories below, which receive these field values
    // when they are constructed.
    this.getPlanesRepositoryProvider = new cyvatix_flights_booking_assisted_ticket_di_TicketComponent_Dependencies_getPlanesRepository(dependenciesParam);
    this.getRemoteConfigRepositoryProvider = new cyvatix_flights_booking_assisted_ticket_di_TicketComponent_Dependencies_getRemoteConfigRepository(dependenciesParam);
    this.getAssistedBookingInitDataRepositoryProvider = new cyvatix_flights_booking_assisted_ticket_di_TicketComponent_Dependencies_getAssistedBookingInitDataRepository(dependenciesParam);
    this.getAssistedBookingInitParamsProvider = new cyvatix_flights_booking_assisted_ticket_di_TicketComponent_Dependencies_getAssistedBookingInitParams(dependenciesParam);
    // Shared factories: class id 1 builds the ticket interactor and the ticket presenter respectively
    this.ticketInteractorProvider = DoubleCheck.provider((Provider) new ProfileHomeViewModel_Factory(getPlanesRepositoryProvider, getRemoteConfigRepositoryProvider, getAssistedBookingInitDataRepositoryProvider, getAssistedBookingInitParamsProvider, 1));
    // Reads ticketInteractorProvider at this point, so this line has to follow its assignment;
    // swapping them would hand the factory a null provider.
    this.ticketPresenterProvider = DoubleCheck.provider(new MinPricesRepository_Factory(ticketInteractorProvider, 1));

  }

  @Override
  public TicketPresenter getPresenter() {
    // Every call after the first returns the same presenter instance, because
    // ticketPresenterProvider is a DoubleCheck.
    return ticketPresenterProvider.get();
  }

  /**
   * Bridges Dependencies.getPlanesRepository to a Provider, checking the result for null on every
   * call.
   */
  public static final class cyvatix_flights_booking_assisted_ticket_di_TicketComponent_Dependencies_getPlanesRepository implements Provider<PlanesRepository> {
    public final TicketComponent.Dependencies dependencies;

    public cyvatix_flights_booking_assisted_ticket_di_TicketComponent_Dependencies_getPlanesRepository(TicketComponent.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PlanesRepository get() {
      PlanesRepository planesRepository = dependencies.getPlanesRepository();
      // A null repository from Dependencies fails here with NullPointerException instead of being
      // passed on.
      Objects.requireNonNull(planesRepository, "Cannot return null from a non-@Nullable component method");
      return planesRepository;
    }
  }

  /**
   * Same bridge for the remote config repository; no value is cached, so each get() calls
   * Dependencies again.
   */
  public static final class cyvatix_flights_booking_assisted_ticket_di_TicketComponent_Dependencies_getRemoteConfigRepository implements Provider<AsRemoteConfigRepository> {
    public final TicketComponent.Dependencies dependencies;

    public cyvatix_flights_booking_assisted_ticket_di_TicketComponent_Dependencies_getRemoteConfigRepository(TicketComponent.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AsRemoteConfigRepository get() {
      AsRemoteConfigRepository remoteConfigRepository = dependencies.getRemoteConfigRepository();
      Objects.requireNonNull(remoteConfigRepository, "Cannot return null from a non-@Nullable component method");
      return remoteConfigRepository;
    }
  }

  /**
   * Bridges getAssistedBookingInitDataRepository with the same null check.
   */
  public static final class cyvatix_flights_booking_assisted_ticket_di_TicketComponent_Dependencies_getAssistedBookingInitDataRepository implements Provider<AssistedBookingInitDataRepository> {
    public final TicketComponent.Dependencies dependencies;

    public cyvatix_flights_booking_assisted_ticket_di_TicketComponent_Dependencies_getAssistedBookingInitDataRepository(TicketComponent.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AssistedBookingInitDataRepository get() {
      AssistedBookingInitDataRepository assistedBookingInitDataRepository = dependencies.getAssistedBookingInitDataRepository();
      Objects.requireNonNull(assistedBookingInitDataRepository, "Cannot return null from a non-@Nullable component method");
      return assistedBookingInitDataRepository;
    }
  }

  /**
   * Bridges getAssistedBookingInitParams; the params are read each time get() runs, not once at
   * component creation.
   */
  public static final class cyvatix_flights_booking_assisted_ticket_di_TicketComponent_Dependencies_getAssistedBookingInitParams implements Provider<AssistedBookingInitParams> {
    public final TicketComponent.Dependencies dependencies;

    public cyvatix_flights_booking_assisted_ticket_di_TicketComponent_Dependencies_getAssistedBookingInitParams(TicketComponent.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AssistedBookingInitParams get() {
      AssistedBookingInitParams assistedBookingInitParams = dependencies.getAssistedBookingInitParams();
      Objects.requireNonNull(assistedBookingInitParams, "Cannot return null from a non-@Nullable component method");
      return assistedBookingInitParams;
    }
  }
}
