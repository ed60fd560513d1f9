/*
 * A Dagger factory whose get() returns an InformationRouter for classId 0 or, for any other id, a
 * DeveloperPreferencesImpl, each built from the value of the one stored provider.
 */
package cyvatix.profile.home.information;

import android.app.Application;

import cyvatix.profile.common.navigation.NavigationHolder;

import com.calbelor.core.developer.preferences.DeveloperPreferencesImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InformationRouter_Factory implements Factory {
  // Selects which of the merged factories this instance acts as.
  public final int classId;

  public final Provider<NavigationHolder> navigationHolderProvider;

  public InformationRouter_Factory(Provider navigationHolderProvider, int classId) {
    this.classId = classId;
    this.navigationHolderProvider = navigationHolderProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0: 
      return new InformationRouter(navigationHolderProvider.get());

      default: 
      // Here the provider must yield an Application; the field's NavigationHolder type is bypassed
      // by casting through the raw Provider.
      return new DeveloperPreferencesImpl((Application) ((Provider) navigationHolderProvider).get());
    }
  }
}
