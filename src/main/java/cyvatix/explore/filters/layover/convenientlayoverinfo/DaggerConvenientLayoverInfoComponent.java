/*
 * Assembles a small dependency graph that turns a caller-supplied
 * ConvenientFilterExternalNavigator into a view-model factory for the convenient-layover info
 * screen. The Builder must receive a non-null navigator before build(). build() passes it to the
 * constructor, which wraps it in an InstanceFactory and feeds that into the provider used for
 * ConvenientLayoverInfoViewModel. getViewModelFactory() then exposes that one provider, keyed by
 * the view-model class.
 */
package cyvatix.explore.filters.layover.convenientlayoverinfo;

import androidx.lifecycle.ViewModelProvider;

import cyvatix.common.di.android.viewmodel.ViewModelFactory;
import cyvatix.explore.filters.domain.ConvenientFilterExternalNavigator;

import com.calbelor.app.di.AppModule_ProvideAppRouterFactory;

import dagger.internal.InstanceFactory;

import java.util.Collections;
import java.util.Objects;

import javax.inject.Provider;

public final class DaggerConvenientLayoverInfoComponent implements ConvenientLayoverInfoComponent {
  public Provider<ConvenientFilterExternalNavigator> convenientFilterExternalNavigatorProvider;

  public Provider<ConvenientLayoverInfoViewModel> convenientLayoverInfoViewModelProvider;

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public ViewModelProvider.Factory getViewModelFactory() {
    // Each call makes a new ViewModelFactory, but all of them share the one provider created in
    // the constructor. The map holds a single entry, so only ConvenientLayoverInfoViewModel is
    // keyed here.
    return new ViewModelFactory(
        Collections.singletonMap(ConvenientLayoverInfoViewModel.class, convenientLayoverInfoViewModelProvider));
  }

  @SuppressWarnings("unchecked")
  public DaggerConvenientLayoverInfoComponent(ConvenientFilterExternalNavigator filterNavigator,
      DaggerConvenientLayoverInfoComponent$1 unused) {
    // InstanceFactory returns this same navigator object from each get(), so the provider below
    // always receives the one navigator passed to the Builder.
    InstanceFactory<ConvenientFilterExternalNavigator> navigatorFactory = (InstanceFactory) InstanceFactory.create(filterNavigator);
    this.convenientFilterExternalNavigatorProvider = navigatorFactory;
    // Merged factory class: the trailing int selects which binding it provides.
    this.convenientLayoverInfoViewModelProvider =
        (Provider<ConvenientLayoverInfoViewModel>) (Provider) new AppModule_ProvideAppRouterFactory(
            navigatorFactory, 1);
  }

  public static final class Builder {
    private ConvenientFilterExternalNavigator convenientFilterExternalNavigator;

    private Builder() {
    }

    public Builder convenientFilterExternalNavigator(ConvenientFilterExternalNavigator navigator) {
      this.convenientFilterExternalNavigator = Objects.requireNonNull(navigator);
      return this;
    }

    public ConvenientLayoverInfoComponent build() {
      // Reached only when the setter was never called, since the setter already rejects null.
      if (convenientFilterExternalNavigator == null) {
        throw new IllegalStateException(
            ConvenientFilterExternalNavigator.class.getCanonicalName() + " must be set");
      }
      return new DaggerConvenientLayoverInfoComponent(convenientFilterExternalNavigator, null);
    }
  }
}
