/*
 * Provider that creates a fresh object on each get call according to typeId. With 0 it builds
 * NotificationUtils from shared preferences and a NotificationManager. With any other value it
 * builds a SettingsRepository from the same two provider fields.
 */
package cyvatix.shared.notifications;

import android.app.NotificationManager;
import android.content.SharedPreferences;

import cyvatix.common.locale.LocaleRepository;
import cyvatix.common.preferences.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.repositories.settings.SettingsRepository;

public final class NotificationUtils_Factory implements Factory {
  // Selects which of the merged factories this instance acts as.
  public final int typeId;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<NotificationManager> notificationManagerProvider;

  public NotificationUtils_Factory(Provider sharedPreferencesProvider,
      Provider notificationManagerProvider, int typeId) {
    this.typeId = typeId;
    if (typeId != 1) {
      this.sharedPreferencesProvider = sharedPreferencesProvider;
      this.notificationManagerProvider = notificationManagerProvider;
      return;
    }
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public Object get() {
    switch (typeId) {
      case 0:
        {
          SharedPreferences preferences = sharedPreferencesProvider.get();
          NotificationManager manager = notificationManagerProvider.get();
          return new NotificationUtils(preferences, manager);
        }
      default:
        {
          // Here both provider fields are cast, the first to AppPreferences and the second to
          // LocaleRepository. Providers passed for a non-zero id must supply those types, or get
          // throws ClassCastException.
          AppPreferences preferences = (AppPreferences) sharedPreferencesProvider.get();
          LocaleRepository repository = (LocaleRepository) notificationManagerProvider.get();
          return new SettingsRepository(preferences, repository);
        }
    }
  }
}
