/*
 * Dagger factory that builds a new SafetyDataFragment on each get() call.
 */
package cyvatix.profile.home.settings.safety;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SafetyDataFragment_Factory implements Factory<SafetyDataFragment> {
  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SafetyDataFragment_Factory(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public SafetyDataFragment get() {
    // The view-model factory is fetched from the provider per call rather than once at
    // construction, so nothing is cached here.
    return new SafetyDataFragment(viewModelFactoryProvider.get());
  }
}
