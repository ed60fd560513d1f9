/*
 * Dagger component for the flight info screen. It holds a flight, its trip class, optional baggage
 * info, the app component and the screen dependencies. Each getPresenter call assembles a new
 * FlightInfoPresenter from those values, an interactor over three app-component services, and a
 * view-state builder made of six mappers. The baggage subcomponent classes are inner classes, so
 * their presenter reads the ticket data provider from this component's dependencies. The Builder
 * requires every input except baggage info.
 */
package ru.cyvatix.screen.flightinfo.di;

import com.google.android.gms.ads.internal.util.zzax;
import com.google.android.gms.ads.internal.util.zzbi;

import com.google.android.gms.internal.ads.zzej;

import java.util.Objects;

import ru.cyvatix.core.search.object.BaggageInfo;
import ru.cyvatix.core.search.object.Flight;
import ru.cyvatix.di.AppComponent;
import ru.cyvatix.screen.flightinfo.FlightInfoPresenter;
import ru.cyvatix.screen.flightinfo.domain.FlightInfoInteractor;
import ru.cyvatix.screen.flightinfo.view.builders.FlightInfoViewStateBuilder;
import ru.cyvatix.screen.flightinfo.view.delegates.baggage.FlightBaggagePresenter;
import ru.cyvatix.screen.flightinfo.view.mapper.FlightAircraftHistoryStatsMapper;
import ru.cyvatix.screen.flightinfo.view.mapper.FlightAmenitiesDetailsMapper;
import ru.cyvatix.screen.flightinfo.view.mapper.FlightPunctualityDetailsMapper;
import ru.cyvatix.screen.flightinfo.view.mapper.FlightSeatsDetailsMapper;

public final class DaggerFlightInfoComponent implements FlightInfoComponent {
    public final AppComponent appComponent;

    public final Flight flight;

    public final BaggageInfo baggageInfo;

    public final FlightInfoComponent.Dependencies dependencies;

    public final String tripClass;

    public final class FlightBaggageComponentFactory implements FlightBaggageComponent.Factory {
        /**
         * The parameter is never read; every caller shown passes null.
         */
        public FlightBaggageComponentFactory(DaggerFlightInfoComponent$1 unused) {
        }

        @Override
        public FlightBaggageComponent create() {
            // Each create call returns a new subcomponent with no state of its own; all it needs
            // comes from the enclosing component.
            return new FlightBaggageComponentImpl(null);
        }
    }

    public final class FlightBaggageComponentImpl implements FlightBaggageComponent {
        public FlightBaggageComponentImpl(DaggerFlightInfoComponent$1 unused) {
        }

        /**
         * A new presenter on each call, over the ticket data provider of the screen's dependencies.
         */
        @Override
        public FlightBaggagePresenter getFlightBaggagePresenter() {
            // If ticketDataProvider returns null, requireNonNull throws before zzej or the
            // presenter is created.
            return new FlightBaggagePresenter(new zzej(Objects.requireNonNull(dependencies.ticketDataProvider(), "Cannot return null from a non-@Nullable component method")));
        }
    }

    /**
     * tripClassParam receives the value the Builder stored as flightClass, and baggageInfoParam
     * may be null.
     */
    public DaggerFlightInfoComponent(AppComponent appComponentParam, FlightInfoComponent.Dependencies dependenciesParam, Flight flightParam, String tripClassParam, BaggageInfo baggageInfoParam, DaggerFlightInfoComponent$1 unused) {
        this.flight = flightParam;
        this.tripClass = tripClassParam;
        this.baggageInfo = baggageInfoParam;
        this.appComponent = appComponentParam;
        this.dependencies = dependenciesParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public FlightBaggageComponent.Factory flightBaggageComponentFactory() {
        // Each call returns a new factory, which is not cached.
        return new FlightBaggageComponentFactory(null);
    }

    @Override
    public FlightInfoPresenter getPresenter() {
        // The interactor gets the planes service, planes repository and string provider, each
        // checked for null. The view-state builder and its mappers are new on every call, so
        // presenters never share mapper instances.
        return new FlightInfoPresenter(this.flight, this.tripClass, this.baggageInfo, new FlightInfoInteractor(Objects.requireNonNull(this.appComponent.planesService(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(this.appComponent.planesRepository(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(this.appComponent.stringProvider(), "Cannot return null from a non-@Nullable component method")), new FlightInfoViewStateBuilder(new zzax(1), new zzbi(2), new FlightSeatsDetailsMapper(), new FlightAmenitiesDetailsMapper(0), new FlightAircraftHistoryStatsMapper(), new FlightPunctualityDetailsMapper()));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private FlightInfoComponent.Dependencies flightInfoComponentDependencies;
        private Flight flight;
        private String flightClass;
        private BaggageInfo baggageInfo;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Objects.requireNonNull(appComponent);
            return this;
        }

        public Builder flightInfoComponentDependencies(FlightInfoComponent.Dependencies dependencies) {
            this.flightInfoComponentDependencies = Objects.requireNonNull(dependencies);
            return this;
        }

        public Builder flight(Flight flight) {
            this.flight = Objects.requireNonNull(flight);
            return this;
        }

        public Builder flightClass(String flightClass) {
            // This string becomes the component's tripClass and is passed to the presenter
            // unchanged.
            this.flightClass = Objects.requireNonNull(flightClass);
            return this;
        }

        /** The flight's baggage info may be unknown (null). */
        public Builder baggageInfo(BaggageInfo baggageInfo) {
            this.baggageInfo = baggageInfo;
            return this;
        }

        /**
         * baggageInfo is not checked, so a presenter can receive null for it.
         */
        public FlightInfoComponent build() {
            Objects.requireNonNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            Objects.requireNonNull(flightInfoComponentDependencies, FlightInfoComponent.Dependencies.class.getCanonicalName() + " must be set");
            Objects.requireNonNull(flight, Flight.class.getCanonicalName() + " must be set");
            // When flightClass is missing, the message reads "java.lang.String must be set"
            // because the check uses String's canonical name.
            Objects.requireNonNull(flightClass, String.class.getCanonicalName() + " must be set");
            return new DaggerFlightInfoComponent(appComponent, flightInfoComponentDependencies, flight, flightClass, baggageInfo, null);
        }
    }
}
