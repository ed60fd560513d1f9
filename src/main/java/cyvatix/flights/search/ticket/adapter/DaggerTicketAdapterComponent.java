/*
 * Exposes a TicketFragmentFactory assembled from the feature-flags repository and Application
 * supplied by the dependencies object. Every call to getTicketFragmentFactory reads both again and
 * builds a new factory.
 */
package cyvatix.flights.search.ticket.adapter;

import android.app.Application;

import cyvatix.flights.search.ticket.TicketFragmentFactory;

import com.ixdelia.core.featureflags.FeatureFlagsRepository;

import java.util.Objects;

public final class DaggerTicketAdapterComponent implements TicketAdapterApi {
  public final TicketAdapterDependencies ticketAdapterDependencies;

  /**
   * The form TravelApp calls it in; the trailing argument is unused.
   */
  public DaggerTicketAdapterComponent(TicketAdapterDependencies ticketAdapterDependencies, Object unused) {
    this(ticketAdapterDependencies);
  }

  public DaggerTicketAdapterComponent(TicketAdapterDependencies ticketAdapterDependencies) {
    this.ticketAdapterDependencies = ticketAdapterDependencies;
  }

  @Override
  public TicketFragmentFactory getTicketFragmentFactory() {
    FeatureFlagsRepository featureFlagsRepository = ticketAdapterDependencies.featureFlagsRepository();
    // Each value is null-checked right after it is read, feature flags first. A dependencies
    // implementation that returns null therefore fails here with a NullPointerException carrying
    // this message.
    Objects.requireNonNull(featureFlagsRepository, "Cannot return null from a non-@Nullable component method");
    Application application = ticketAdapterDependencies.application();
    Objects.requireNonNull(application, "Cannot return null from a non-@Nullable component method");
    return new TicketFragmentFactoryImpl(featureFlagsRepository, application);
  }
}
