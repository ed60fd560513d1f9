package ru.cyvatix.screen.flightinfo.di;

import com.google.android.gms.ads.internal.util.zzax;
import com.google.android.gms.ads.internal.util.zzbi;

import java.util.Objects;

import ru.cyvatix.core.search.object.BaggageInfo;
import ru.cyvatix.core.search.object.Flight;
import ru.cyvatix.di.AppComponent;
import ru.cyvatix.screen.flightinfo.FlightInfoPresenter;
import ru.cyvatix.screen.flightinfo.domain.FlightInfoInteractor;
import ru.cyvatix.screen.flightinfo.view.builders.FlightInfoViewStateBuilder;
import ru.cyvatix.screen.flightinfo.view.mapper.FlightAircraftHistoryStatsMapper;
import ru.cyvatix.screen.flightinfo.view.mapper.FlightAmenitiesDetailsMapper;
import ru.cyvatix.screen.flightinfo.view.mapper.FlightPunctualityDetailsMapper;
import ru.cyvatix.screen.flightinfo.view.mapper.FlightSeatsDetailsMapper;

/**
 * Holds the per-screen flight, trip class and baggage info given at creation. Every getPresenter
 * call builds a new presenter over these same instances.
 */
public final class DaggerFlightInfoComponent implements FlightInfoComponent {
    public final AppComponent appComponent;

    public final Flight flight;

    public final BaggageInfo baggageInfo;

    public final FlightInfoComponent.Dependencies dependencies;

    public final String tripClass;

    /**
     * Neither nested class holds state, and their constructor arguments are never read.
     */
    public final class FlightBaggageComponentFactory implements FlightBaggageComponent.Factory {
        public FlightBaggageComponentFactory(DaggerFlightInfoComponent$1 unused) {
        }
    }

    public final class FlightBaggageComponentImpl implements FlightBaggageComponent {
        public FlightBaggageComponentImpl(DaggerFlightInfoComponent$1 unused) {
        }
    }

    public DaggerFlightInfoComponent(AppComponent appComponentParam, FlightInfoComponent.Dependencies dependenciesParam, Flight flightParam, String tripClassParam, BaggageInfo baggageInfoParam, DaggerFlightInfoComponent$1 unused) {
        this.flight = flightParam;
        this.tripClass = tripClassParam;
        this.baggageInfo = baggageInfoParam;
        this.appComponent = appComponentParam;
        this.dependencies = dependenciesParam;
    }

    @Override
    public FlightBaggageComponent.Factory flightBaggageComponentFactory() {
        // Returns a new factory on each call. Passing null is harmless because the argument is
        // never read.
        return new FlightBaggageComponentFactory(null);
    }

    @Override
    public FlightInfoPresenter getPresenter() {
        // The three app services are null-checked before use. The view-state builder and its
        // mappers are created anew for each presenter and are not shared.
        return new FlightInfoPresenter(this.flight, this.tripClass, this.baggageInfo, new FlightInfoInteractor(Objects.requireNonNull(this.appComponent.planesService(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(this.appComponent.planesRepository(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(this.appComponent.stringProvider(), "Cannot return null from a non-@Nullable component method")), new FlightInfoViewStateBuilder(new zzax(1), new zzbi(2), new FlightSeatsDetailsMapper(), new FlightAmenitiesDetailsMapper(0), new FlightAircraftHistoryStatsMapper(), new FlightPunctualityDetailsMapper()));
    }
}
