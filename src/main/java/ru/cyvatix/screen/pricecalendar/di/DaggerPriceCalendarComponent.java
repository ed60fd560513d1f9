/*
 * Dagger component for the price calendar screen that wires a graph of Providers in its
 * constructor. Five nested Provider classes each forward get to one AppComponent method and throw
 * if it returns null. The repository and presenter providers are wrapped in DoubleCheck, so each
 * returns a single instance for the life of the component. The constructor creates providers in
 * dependency order because each factory receives the providers built before it.
 */
package ru.cyvatix.screen.pricecalendar.di;

import cyvatix.common.priceutils.CurrencyPriceConverter;
import cyvatix.common.priceutils.PriceFormatter;

import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.api.minprices.MinPricesService;
import ru.cyvatix.di.AppComponent;
import ru.cyvatix.screen.pricecalendar.PriceCalendarPresenter;
import ru.cyvatix.screen.pricecalendar.PriceCalendarRepository;
import ru.cyvatix.source.DeviceDataProvider;
import ru.cyvatix.statistics.AsAppStatistics_Factory;

public final class DaggerPriceCalendarComponent implements PriceCalendarComponent {
    public Provider<MinPricesService> legacyMinPricesServiceProvider;

    public Provider<CurrencyPriceConverter> priceCurrencyConverterProvider;

    public Provider<PriceCalendarPresenter> providePresenterProvider;

    public Provider<PriceCalendarRepository> priceCalendarRepositoryProvider;

    public Provider<PriceFormatter> priceFormatterProvider;

    public Provider<RxSchedulers> rxSchedulersProvider;

    public Provider<DeviceDataProvider> deviceDataProvider;

    /**
     * Nothing is fetched from the AppComponent here; each wrapper reads it only when its get is
     * called.
     */
    private DaggerPriceCalendarComponent(PriceCalendarModule priceCalendarModuleParam, AppComponent appComponentParam) {
        this.legacyMinPricesServiceProvider = new LegacyMinPricesServiceProvider(appComponentParam);
        this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);
        this.priceCurrencyConverterProvider = new PriceCurrencyConverterProvider(appComponentParam);
        // The local holds the same instance as the field and is the one passed to the repository
        // factory on the next line.
        PriceFormatterProvider priceFormatterProvider = new PriceFormatterProvider(appComponentParam);
        this.priceFormatterProvider = priceFormatterProvider;
        // The repository provider is an AsAppStatistics_Factory built from the service,
        // schedulers, converter and formatter providers plus the constant 6. It is held as a raw
        // Provider so it can be swapped for its DoubleCheck wrapper.
        Provider repositoryProvider = new AsAppStatistics_Factory(this.legacyMinPricesServiceProvider, this.rxSchedulersProvider, this.priceCurrencyConverterProvider, priceFormatterProvider, 6);
        // DoubleCheck.provider calls the factory on the first get and returns that result on every
        // later get. The instanceof test avoids wrapping a provider that is already memoized.
        if (!(repositoryProvider instanceof DoubleCheck)) {
            repositoryProvider = DoubleCheck.provider(repositoryProvider);
        }
        this.priceCalendarRepositoryProvider = repositoryProvider;
        this.deviceDataProvider = new DeviceDataProviderProvider(appComponentParam);
        // The presenter factory receives the memoized repository provider, so every presenter this
        // component creates shares one repository. It also receives the device data provider,
        // which is not memoized.
        Provider presenterFactory = new PriceCalendarModule_ProvidePresenterFactory(priceCalendarModuleParam, this.priceCalendarRepositoryProvider, this.deviceDataProvider);
        // After wrapping, the presenter is created once on the first get and reused after that.
        if (!(presenterFactory instanceof DoubleCheck)) {
            presenterFactory = DoubleCheck.provider(presenterFactory);
        }
        this.providePresenterProvider = presenterFactory;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private PriceCalendarModule priceCalendarModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder priceCalendarModule(PriceCalendarModule priceCalendarModule) {
            // Null is rejected at once; build only catches setters that were never called.
            this.priceCalendarModule = Objects.requireNonNull(priceCalendarModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Objects.requireNonNull(appComponent);
            return this;
        }

        public PriceCalendarComponent build() {
            // The module is checked first, so if both inputs are missing the message names
            // PriceCalendarModule.
            Objects.requireNonNull(priceCalendarModule, PriceCalendarModule.class.getCanonicalName() + " must be set");
            Objects.requireNonNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerPriceCalendarComponent(priceCalendarModule, appComponent);
        }
    }

    /**
     * Every nested provider calls its AppComponent method on each get with no caching. A null
     * result throws NullPointerException with the shown message.
     */
    public static final class DeviceDataProviderProvider implements Provider<DeviceDataProvider> {
        public final AppComponent appComponent;

        public DeviceDataProviderProvider(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public DeviceDataProvider get() {
            DeviceDataProvider deviceDataProvider = this.appComponent.deviceDataProvider();
            Objects.requireNonNull(deviceDataProvider, "Cannot return null from a non-@Nullable component method");
            return deviceDataProvider;
        }
    }

    /**
     * Supplies the min-prices service consumed by the repository factory.
     */
    public static final class LegacyMinPricesServiceProvider implements Provider<MinPricesService> {
        public final AppComponent appComponent;

        public LegacyMinPricesServiceProvider(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public MinPricesService get() {
            MinPricesService legacyMinPricesService = this.appComponent.legacyMinPricesService();
            Objects.requireNonNull(legacyMinPricesService, "Cannot return null from a non-@Nullable component method");
            return legacyMinPricesService;
        }
    }

    /**
     * Supplies the currency converter passed to the repository factory.
     */
    public static final class PriceCurrencyConverterProvider implements Provider<CurrencyPriceConverter> {
        public final AppComponent appComponent;

        public PriceCurrencyConverterProvider(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public CurrencyPriceConverter get() {
            CurrencyPriceConverter priceCurrencyConverter = this.appComponent.priceCurrencyConverter();
            Objects.requireNonNull(priceCurrencyConverter, "Cannot return null from a non-@Nullable component method");
            return priceCurrencyConverter;
        }
    }

    /**
     * Supplies the price formatter, the fourth input of the repository factory.
     */
    public static final class PriceFormatterProvider implements Provider<PriceFormatter> {
        public final AppComponent appComponent;

        public PriceFormatterProvider(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public PriceFormatter get() {
            PriceFormatter priceFormatter = this.appComponent.priceFormatter();
            Objects.requireNonNull(priceFormatter, "Cannot return null from a non-@Nullable component method");
            return priceFormatter;
        }
    }

    /**
     * Supplies the schedulers passed to the repository factory.
     */
    public static final class RxSchedulersProvider implements Provider<RxSchedulers> {
        public final AppComponent appComponent;

        public RxSchedulersProvider(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public RxSchedulers get() {
            RxSchedulers rxSchedulers = this.appComponent.rxSchedulers();
            Objects.requireNonNull(rxSchedulers, "Cannot return null from a non-@Nullable component method");
            return rxSchedulers;
        }
    }
}
