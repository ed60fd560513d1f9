/*
 * Builds the distance filter card's presenter from a DistanceFilterCardDependencies. The factory
 * checks the dependencies object and hands it to the constructor, which wraps it in six providers,
 * one per accessor. Callers go through factory().create(dependencies) and then
 * distanceFilterCardPresenter(), which pulls from the providers each time it runs.
 */
package com.calbelor.ui.screen.search.list.card.distancefilter;

import com.calbelor.analytics.filters.FiltersAnalyticsInteractor;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.utils.DistanceFormatter;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Dagger component of the distance filter card. Each distanceFilterCardPresenter() call builds a new
 * presenter over a new interactor; the dependencies are asked on every get().
 */
public final class DaggerDistanceFilterCardComponent implements DistanceFilterCardComponent {
  /**
   * These providers are raw, so get() returns Object and the presenter method casts each result; a
   * provider yielding another type would fail there with ClassCastException.
   */
  public final Provider distanceFormatterProvider;

  public final Provider filtersAnalyticsInteractorProvider;

  public final Provider filtersRepositoryProvider;

  public final Provider profilePreferencesProvider;

  public final Provider rxSchedulersProvider;

  public final Provider stringProvider;

  /**
   * All six providers wrap the same dependencies object; the constructor is private, so the
   * factory is the only way in.
   */
  private DaggerDistanceFilterCardComponent(DistanceFilterCardDependencies dependencies) {
    this.distanceFormatterProvider = new DaggerDistanceFilterCardComponent$com_calbelor_ui_screen_search_list_card_distancefilter_DistanceFilterCardDependencies_distanceFormatter(dependencies);
    this.filtersAnalyticsInteractorProvider = new DaggerDistanceFilterCardComponent$com_calbelor_ui_screen_search_list_card_distancefilter_DistanceFilterCardDependencies_filtersAnalyticsInteractor(dependencies);
    this.filtersRepositoryProvider = new DaggerDistanceFilterCardComponent$com_calbelor_ui_screen_search_list_card_distancefilter_DistanceFilterCardDependencies_filtersRepository(dependencies);
    this.profilePreferencesProvider = new DaggerDistanceFilterCardComponent$com_calbelor_ui_screen_search_list_card_distancefilter_DistanceFilterCardDependencies_profilePreferences(dependencies);
    this.rxSchedulersProvider = new DaggerDistanceFilterCardComponent$com_calbelor_ui_screen_search_list_card_distancefilter_DistanceFilterCardDependencies_rxSchedulers(dependencies);
    this.stringProvider = new DaggerDistanceFilterCardComponent$com_calbelor_ui_screen_search_list_card_distancefilter_DistanceFilterCardDependencies_stringProvider(dependencies);
  }

  /**
   * Returns a new factory on each call; create() may be called repeatedly, each call giving its
   * own component.
   */
  public static DistanceFilterCardComponent.Factory factory() {
    return new Factory();
  }

  @Override
  public DistanceFilterCardPresenter distanceFilterCardPresenter() {
    // The interactor takes repository, formatter, preferences and strings in this order; the
    // analytics interactor and the schedulers go to the presenter instead.
    DistanceFilterCardInteractor interactor = new DistanceFilterCardInteractor(
        (FiltersRepository) filtersRepositoryProvider.get(),
        (DistanceFormatter) distanceFormatterProvider.get(),
        (ProfilePreferences) profilePreferencesProvider.get(),
        (StringProvider) stringProvider.get());
    return new DistanceFilterCardPresenter(
        interactor,
        (FiltersAnalyticsInteractor) filtersAnalyticsInteractorProvider.get(),
        (RxSchedulers) rxSchedulersProvider.get());
  }

  private static final class Factory implements DistanceFilterCardComponent.Factory {
    @Override
    public DistanceFilterCardComponent create(DistanceFilterCardDependencies dependencies) {
      // A null dependencies object fails here with NullPointerException, before any provider is
      // built.
      return new DaggerDistanceFilterCardComponent(Objects.requireNonNull(dependencies));
    }
  }
}
