/*
 * Dagger provider that builds one of five objects depending on classId. The AppModule constructor
 * sets classId 0, which builds a Moshi instance with Kotlin reflection support. The Provider
 * constructor sets a caller-chosen classId, and get() reads one dependency from the wrapped
 * provider. Classes 1 to 3 turn it into AdditionalBaggageStatistics, NotificationSettingsViewModel
 * or SearchFormFeatureNavigatorImpl. Every other value yields a SearchProgressUpdater. Nothing is
 * cached, so each get() returns a new object.
 */
package ru.cyvatix.di;

import cyvatix.flights.booking.assisted.additionalbaggage.AdditionalBaggageStatistics;
import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics;
import cyvatix.profile.home.settings.CloseSettingsCallback;
import cyvatix.profile.home.settings.notification.NotificationSettingsViewModel;

import com.calbelor.dependencies.navigator.SearchFormFeatureNavigatorImpl;
import com.calbelor.navigator.LocationPickerScreenNavigator;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.screen.searching.SearchProgressUpdater;
import ru.cyvatix.search.SearchDashboard;

public final class AppModule_ProvideMoshiFactory implements Factory {
    /**
     * Holds an AppModule for classId 0 and a Provider for every other value; the casts in get()
     * rely on that pairing.
     */
    public final Object module;
    // Selects which of the merged factories this instance acts as.
    public final int classId;
    public AppModule_ProvideMoshiFactory(AppModule appModule) {
        this.classId = 0;
        this.module = appModule;
    }

    @Override // javax.inject.Provider
    public Object get() {
        switch (this.classId) {
            case 0:
                AppModule appModule = (AppModule) this.module;
                Objects.requireNonNull(appModule);
                // A fresh builder on every call means repeated get() calls return distinct Moshi
                // instances.
                Moshi.Builder builder = new Moshi.Builder();
                KotlinJsonAdapterFactory kotlinJsonAdapterFactory = new KotlinJsonAdapterFactory();
                // The adapter factory must be added before build(), since a built Moshi's adapter
                // list is fixed.
                builder.add(kotlinJsonAdapterFactory);
                return builder.build();
            case 1:
                AssistedBookingStatistics assistedBookingStatistics = (AssistedBookingStatistics) ((Provider) this.module).get();
                return new AdditionalBaggageStatistics(assistedBookingStatistics);
            case 2:
                CloseSettingsCallback closeSettingsCallback = (CloseSettingsCallback) ((Provider) this.module).get();
                return new NotificationSettingsViewModel(closeSettingsCallback);
            case 3:
                LocationPickerScreenNavigator locationPickerScreenNavigator = (LocationPickerScreenNavigator) ((Provider) this.module).get();
                return new SearchFormFeatureNavigatorImpl(locationPickerScreenNavigator);
            // Reached for classId 4 and any other value outside 0 to 3.
            default:
                SearchDashboard searchDashboard = (SearchDashboard) ((Provider) this.module).get();
                return new SearchProgressUpdater(searchDashboard);
        }
    }

    /**
     * The value of i must be 1 or more; 0 would cast the Provider to AppModule and throw.
     */
    public AppModule_ProvideMoshiFactory(Provider provider, int i) {
        this.classId = i;
        this.module = provider;
    }
}
