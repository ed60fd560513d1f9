/*
 * Creates a new PartnersInfoRepository on every get() call, taking shared preferences, the
 * mobile-info service, the asset manager and the database manager from their providers at that
 * moment.
 */
package ru.cyvatix.repositories.partners;

import android.content.SharedPreferences;
import android.content.res.AssetManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.api.mobileinfo.MobileInfoApi;
import ru.cyvatix.db.CyvatixDbManager;

public final class PartnersInfoRepository_Factory implements Factory {
    public final Provider<AssetManager> assetsProvider;
    public final Provider<CyvatixDbManager> dbManagerProvider;
    public final Provider<MobileInfoApi.Service> mobileInfoServiceProvider;
    public final Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * The parameter order differs from the field order. The providers are only stored here, and
     * none is queried until get().
     */
    public PartnersInfoRepository_Factory(Provider<SharedPreferences> provider, Provider<MobileInfoApi.Service> provider2, Provider<AssetManager> provider3, Provider<CyvatixDbManager> provider4) {
        this.sharedPreferencesProvider = provider;
        this.mobileInfoServiceProvider = provider2;
        this.assetsProvider = provider3;
        this.dbManagerProvider = provider4;
    }

    @Override
    public Object get() {
        // Providers are read in PartnersInfoRepository's argument order: preferences, service,
        // assets, database manager.
        return new PartnersInfoRepository((SharedPreferences) this.sharedPreferencesProvider.get(), (MobileInfoApi.Service) this.mobileInfoServiceProvider.get(), (AssetManager) this.assetsProvider.get(), (CyvatixDbManager) this.dbManagerProvider.get());
    }
}
