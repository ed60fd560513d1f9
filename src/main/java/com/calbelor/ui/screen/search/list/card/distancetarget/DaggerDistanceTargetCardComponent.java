/*
 * Builds the closable distance-target card's presenter from a DistanceTargetCardDependencies and
 * an optional DistanceTargetCardModule. The builder requires the dependencies and falls back to a
 * new module, and the constructor wraps the dependencies in six typed providers. Callers go
 * through builder(), distanceTargetCardDependencies(...), build() and then presenter(), which
 * pulls each dependency fresh and assembles the interactor, then the presenter.
 */
package com.calbelor.ui.screen.search.list.card.distancetarget;

import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.utils.DistanceFormatter;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Dagger component of the closable distance-target card. Each presenter() call builds a new
 * presenter over a new interactor; the dependencies are asked on every get().
 */
public final class DaggerDistanceTargetCardComponent implements DistanceTargetCardComponent {
  public final DistanceTargetCardModule distanceTargetCardModule;

  /**
   * These providers are typed, so presenter() needs no casts, unlike the distance filter card's
   * raw providers.
   */
  public final Provider<DistanceFormatter> distanceFormatterProvider;

  public final Provider<FiltersRepository> filtersRepositoryProvider;

  public final Provider<ProfilePreferences> profilePreferencesProvider;

  public final Provider<RxSchedulers> rxSchedulersProvider;

  public final Provider<SearchRepository> searchRepositoryProvider;

  public final Provider<StringProvider> stringProvider;

  /**
   * The six providers share the one dependencies object; the module is stored as given and is
   * never null after build().
   */
  private DaggerDistanceTargetCardComponent(DistanceTargetCardDependencies dependencies,
      DistanceTargetCardModule distanceTargetCardModuleParam) {
    this.distanceTargetCardModule = distanceTargetCardModuleParam;
    this.distanceFormatterProvider = new DaggerDistanceTargetCardComponent$com_calbelor_ui_screen_search_list_card_distancetarget_DistanceTargetCardDependencies_distanceFormatter(dependencies);
    this.filtersRepositoryProvider = new DaggerDistanceTargetCardComponent$com_calbelor_ui_screen_search_list_card_distancetarget_DistanceTargetCardDependencies_filtersRepository(dependencies);
    this.profilePreferencesProvider = new DaggerDistanceTargetCardComponent$com_calbelor_ui_screen_search_list_card_distancetarget_DistanceTargetCardDependencies_profilePreferences(dependencies);
    this.rxSchedulersProvider = new DaggerDistanceTargetCardComponent$com_calbelor_ui_screen_search_list_card_distancetarget_DistanceTargetCardDependencies_rxSchedulers(dependencies);
    this.searchRepositoryProvider = new DaggerDistanceTargetCardComponent$com_calbelor_ui_screen_search_list_card_distancetarget_DistanceTargetCardDependencies_searchRepository(dependencies);
    this.stringProvider = new DaggerDistanceTargetCardComponent$com_calbelor_ui_screen_search_list_card_distancetarget_DistanceTargetCardDependencies_stringProvider(dependencies);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public DistanceTargetCardPresenter presenter() {
    // Argument order is search repository, filters repository, preferences, strings, formatter;
    // the search repository is the one input the distance filter card's interactor does not take.
    DistanceTargetCardInteractor interactor = new DistanceTargetCardInteractor(
        searchRepositoryProvider.get(),
        filtersRepositoryProvider.get(),
        profilePreferencesProvider.get(),
        stringProvider.get(),
        distanceFormatterProvider.get());
    // Besides the interactor, the presenter takes only the schedulers; no analytics interactor is
    // involved.
    return new DistanceTargetCardPresenter(interactor, rxSchedulersProvider.get());
  }

  public static final class Builder {
    private DistanceTargetCardDependencies distanceTargetCardDependencies;

    private DistanceTargetCardModule distanceTargetCardModule;

    private Builder() {
    }

    public Builder distanceTargetCardDependencies(DistanceTargetCardDependencies distanceTargetCardDependencies) {
      // Null is rejected here; leaving this setter uncalled instead fails later in build().
      this.distanceTargetCardDependencies = Objects.requireNonNull(distanceTargetCardDependencies);
      return this;
    }

    public Builder distanceTargetCardModule(DistanceTargetCardModule distanceTargetCardModule) {
      // Optional: the setter rejects null, but skipping it lets build() create a default module.
      this.distanceTargetCardModule = Objects.requireNonNull(distanceTargetCardModule);
      return this;
    }

    public DistanceTargetCardComponent build() {
      // The default is written into the builder, so a second build() reuses the same module
      // instance.
      if (distanceTargetCardModule == null) {
        this.distanceTargetCardModule = new DistanceTargetCardModule();
      }
      // Runs after the module default, so a missing dependencies object throws
      // NullPointerException with this message while the builder keeps the defaulted module.
      Objects.requireNonNull(distanceTargetCardDependencies, "DistanceTargetCardDependencies must be set");
      return new DaggerDistanceTargetCardComponent(distanceTargetCardDependencies, distanceTargetCardModule);
    }
  }
}
