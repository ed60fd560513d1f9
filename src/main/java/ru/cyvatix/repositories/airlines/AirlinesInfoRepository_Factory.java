/*
 * A Dagger Factory that builds a new AirlinesInfoRepository on each get from four providers,
 * asking each one for its value at that moment rather than when the factory was created.
 */
package ru.cyvatix.repositories.airlines;

import android.content.SharedPreferences;
import android.content.res.AssetManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.api.mobileinfo.MobileInfoApi;
import ru.cyvatix.db.CyvatixDbManager;

public final class AirlinesInfoRepository_Factory implements Factory<AirlinesInfoRepository> {
  public final Provider<CyvatixDbManager> dbManagerProvider;

  public final Provider<AssetManager> assetsProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<MobileInfoApi.Service> mobileInfoServiceProvider;

  public AirlinesInfoRepository_Factory(Provider<CyvatixDbManager> dbManagerProvider,
      Provider<AssetManager> assetsProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<MobileInfoApi.Service> mobileInfoServiceProvider) {
    this.dbManagerProvider = dbManagerProvider;
    this.assetsProvider = assetsProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.mobileInfoServiceProvider = mobileInfoServiceProvider;
  }

  @Override
  public AirlinesInfoRepository get() {
    // The argument order must match the repository constructor: database manager, assets, shared
    // preferences, then the mobile info service; the providers are read left to right on every
    // call.
    return new AirlinesInfoRepository(dbManagerProvider.get(), assetsProvider.get(), sharedPreferencesProvider.get(), mobileInfoServiceProvider.get());
  }
}
