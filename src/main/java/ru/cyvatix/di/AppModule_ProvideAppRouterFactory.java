/*
 * Dagger provider whose get() builds one of four objects, chosen by classId. The AppModule
 * constructor sets classId 0, which returns a new AsAppRouter built with
 * NavigationLogger.INSTANCE. The Provider constructor takes classId from the caller. It reads one
 * dependency from the wrapped provider and passes it to a new CounterRepositoryImpl for 1, a
 * MediaBannerTargetingParamsFactory for 2, or a DeeplinkResolverViewDelegate for any other value.
 * Every get() call creates a new instance.
 */
package ru.cyvatix.di;

import android.app.Application;

import cyvatix.common.badge.data.CounterRepositoryImpl;
import cyvatix.common.places.service.repository.PlacesRepository;
import cyvatix.flights.ads.mediabanner.MediaBannerTargetingParamsFactory;

import com.calbelor.deeplink.DeeplinkResolverPresenter;
import com.calbelor.deeplink.DeeplinkResolverViewDelegate;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.ui.AsAppRouter;

public final class AppModule_ProvideAppRouterFactory implements Factory {
    /**
     * Holds an AppModule when classId is 0 and a javax.inject.Provider otherwise; get() casts by
     * classId, so a mismatch ends in ClassCastException.
     */
    public final Object module;
    // Selects which of the merged factories this instance acts as.
    public final int classId;
    public AppModule_ProvideAppRouterFactory(AppModule appModule) {
        this.classId = 0;
        this.module = appModule;
    }

    @Override // javax.inject.Provider
    public Object get() {
        switch (this.classId) {
            case 0:
                AppModule appModule = (AppModule) this.module;
                // The module is only null-checked; the router does not depend on it.
                Objects.requireNonNull(appModule);
                return new AsAppRouter(NavigationLogger.INSTANCE);
            case 1:
                Application contextWrapper = (Application) ((Provider) this.module).get();
                return new CounterRepositoryImpl(contextWrapper);
            case 2:
                PlacesRepository placesRepository = (PlacesRepository) ((Provider) this.module).get();
                return new MediaBannerTargetingParamsFactory(placesRepository);
            // Any classId other than 0, 1 or 2 (for example 3 or 9) lands here.
            default:
                DeeplinkResolverPresenter deeplinkResolverPresenter = (DeeplinkResolverPresenter) ((Provider) this.module).get();
                return new DeeplinkResolverViewDelegate(deeplinkResolverPresenter);
        }
    }

    /**
     * Passing 0 as i would make get() cast this Provider to AppModule and fail.
     */
    public AppModule_ProvideAppRouterFactory(Provider provider, int i) {
        this.classId = i;
        this.module = provider;
    }
}
