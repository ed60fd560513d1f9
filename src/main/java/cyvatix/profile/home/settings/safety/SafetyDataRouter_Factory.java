/*
 * One factory class serves three unrelated types. The constructor stores three providers and an
 * integer id. get() then switches on that id to build a new SafetyDataRouter,
 * SearchResultProcessor or SearchStartInteractor from the providers' current values. The id is
 * final, so a given instance always produces the same type.
 */
package cyvatix.profile.home.settings.safety;

import cyvatix.flights.search.engine.processing.result.SearchResultFactory;
import cyvatix.flights.search.engine.processing.result.processor.SearchResultPostProcessor;
import cyvatix.flights.search.engine.processing.result.processor.SearchResultPreProcessor;
import cyvatix.flights.search.engine.processing.result.processor.SearchResultProcessor;
import cyvatix.profile.common.navigation.NavigationHolder;

import com.calbelor.core.email.composer.FeedbackEmailComposer;
import com.ixdelia.utils.AppBuildInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.BusProvider;
import ru.cyvatix.repositories.searching.params.SearchParamsRepository;
import ru.cyvatix.screen.results.domain.SearchStartInteractor;
import ru.cyvatix.search.SearchDashboard;

// Shared factory: classId selects which object is built from the three providers.
public final class SafetyDataRouter_Factory implements Factory<Object> {
  /**
   * 0 builds SafetyDataRouter and 1 builds SearchResultProcessor; any other value, for example 2
   * or -1, falls to the default branch and builds SearchStartInteractor.
   */
  public final int classId;

  /**
   * The declared type arguments on these three fields fit only case 0; for the other ids, each
   * provider must supply the type that get() casts it to.
   */
  public final Provider<AppBuildInfo> buildInfoProvider;

  public final Provider<NavigationHolder> navigationHolderProvider;

  public final Provider<FeedbackEmailComposer> emailComposerProvider;

  public SafetyDataRouter_Factory(Provider buildInfoProvider,
      Provider navigationHolderProvider,
      Provider emailComposerProvider, int classId) {
    this.classId = classId;
    // Every branch stores the same three providers, so classId changes only which type get()
    // builds, not what is kept.
    if (classId != 1) {
      if (classId != 2) {
        this.buildInfoProvider = buildInfoProvider;
        this.navigationHolderProvider = navigationHolderProvider;
        this.emailComposerProvider = emailComposerProvider;
        return;
      }
      this.buildInfoProvider = buildInfoProvider;
      this.navigationHolderProvider = navigationHolderProvider;
      this.emailComposerProvider = emailComposerProvider;
      return;
    }
    this.buildInfoProvider = buildInfoProvider;
    this.navigationHolderProvider = navigationHolderProvider;
    this.emailComposerProvider = emailComposerProvider;
  }

  @Override
  public Object get() {
    // Each call reads every provider once, first to third, and passes the results positionally to
    // a freshly constructed object.
    switch (classId) {
      case 0:
        return new SafetyDataRouter(buildInfoProvider.get(), navigationHolderProvider.get(), emailComposerProvider.get());
      case 1:
        // The casts through Object sidestep the declared provider types, so a provider of the
        // wrong type fails with ClassCastException here at get() time, not when the factory is
        // constructed.
        return new SearchResultProcessor((SearchResultFactory) (Object) buildInfoProvider.get(),
            (SearchResultPreProcessor) (Object) navigationHolderProvider.get(),
            (SearchResultPostProcessor) (Object) emailComposerProvider.get());
      default:
        return new SearchStartInteractor((SearchDashboard) (Object) buildInfoProvider.get(),
            (SearchParamsRepository) (Object) navigationHolderProvider.get(),
            (BusProvider) (Object) emailComposerProvider.get());
    }
  }
}
