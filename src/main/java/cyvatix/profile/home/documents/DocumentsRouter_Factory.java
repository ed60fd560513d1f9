/*
 * A Dagger factory whose get() builds one of three objects from the same two providers, chosen by
 * classId: a DocumentsRouter, a SearchResultPostProcessor or a SearchMetricsRepository. The fields
 * carry the router's types, but for ids 1 and 2 they hold other providers, so get() reads them
 * through the raw Provider and casts each value to the type the branch needs.
 */
package cyvatix.profile.home.documents;

import cyvatix.common.navigation.AppRouter;
import cyvatix.flights.search.engine.processing.internal.processor.post.CalculateClientBadgesUseCase;
import cyvatix.flights.search.engine.processing.proposalselector.ProposalSelector;
import cyvatix.flights.search.engine.processing.result.processor.SearchResultPostProcessor;
import cyvatix.flights.search.layovers.checkers.SightseeingLayoverChecker;
import cyvatix.profile.common.navigation.NavigationHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.repositories.searching.SearchMetricsRepository;
import ru.cyvatix.repositories.searching.params.SearchParamsRepositoryV1Impl;

public final class DocumentsRouter_Factory implements Factory {
  // Selects which of the merged factories this instance acts as.
  public final int classId;

  public final Provider<AppRouter> appRouterProvider;

  public final Provider<NavigationHolder> navigationHolderProvider;

  /**
   * Order matters: the first provider feeds the first constructor argument of each target, and the
   * second provider feeds the second.
   */
  public DocumentsRouter_Factory(Provider appRouterProvider, Provider navigationHolderProvider,
      int classId) {
    this.classId = classId;
    this.appRouterProvider = appRouterProvider;
    this.navigationHolderProvider = navigationHolderProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0: 
      return new DocumentsRouter(appRouterProvider.get(), navigationHolderProvider.get());

      case 1: 
      // The first provider must yield a ProposalSelector and the second a
      // CalculateClientBadgesUseCase, or the casts throw ClassCastException.
      return new SearchResultPostProcessor((ProposalSelector) ((Provider) appRouterProvider).get(), (CalculateClientBadgesUseCase) ((Provider) navigationHolderProvider).get());

      // Every classId other than 0 and 1 comes here and builds a new repository on each call.
      default: 
      return new SearchMetricsRepository((SightseeingLayoverChecker) ((Provider) appRouterProvider).get(), (SearchParamsRepositoryV1Impl) ((Provider) navigationHolderProvider).get());
    }
  }
}
