/*
 * Component for the restriction details screen that wires its presenter from an external
 * RestrictionDetailsDependencies object and a per-screen RestrictionDetailsParams. Instances come
 * from factory().create, which null-checks both arguments, and the constructor then builds a
 * provider graph in initialize. Repository accessors and repository providers query the
 * dependencies object on each call and reject null results. The presenter is memoized, so one
 * component yields a single presenter.
 */
package cyvatix.shared.travelrestrictions.restrictiondetails;

import cyvatix.common.places.service.repository.PlacesRepository;
import cyvatix.profile.domain.GetCountOfFAQUseCase_Factory;
import cyvatix.profile.domain.GetQuickFaqCategoriesUseCase_Factory;
import cyvatix.shared.travelrestrictions.restrictiondetails.domain.model.RestrictionDetailsParams;
import cyvatix.shared.travelrestrictions.restrictiondetails.domain.repository.RestrictionsRepository;
import cyvatix.shared.travelrestrictions.restrictiondetails.domain.usecase.GetCountryRestrictionUseCase;
import cyvatix.shared.travelrestrictions.restrictiondetails.domain.usecase.GetDirectionRestrictionUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.screen.results.SubscriptionManageInteractor_Factory;

public final class DaggerRestrictionDetailsComponent implements RestrictionDetailsComponent {
  /**
   * Kept for the direct repository accessors; the provider graph captures the same object through
   * the constructor argument.
   */
  public final RestrictionDetailsDependencies restrictionDetailsDependencies;

  public Provider<RestrictionsRepository> restrictionsRepositoryProvider;

  public Provider<GetDirectionRestrictionUseCase> getDirectionRestrictionUseCaseProvider;

  public Provider<GetCountryRestrictionUseCase> getCountryRestrictionUseCaseProvider;

  public Provider<PlacesRepository> placesRepositoryProvider;

  public Provider<RestrictionDetailsParams> paramsProvider;

  public Provider<RestrictionDetailsPresenter> restrictionDetailsPresenterProvider;

  public DaggerRestrictionDetailsComponent(RestrictionDetailsDependencies restrictionDetailsDependenciesParam,
      RestrictionDetailsParams paramsParam) {
    this.restrictionDetailsDependencies = restrictionDetailsDependenciesParam;
    initialize(restrictionDetailsDependenciesParam, paramsParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final RestrictionDetailsDependencies restrictionDetailsDependenciesParam,
      final RestrictionDetailsParams paramsParam) {
    // Providers are built in dependency order, because each factory below captures the provider
    // fields assigned before it; moving a line above its inputs would hand a null provider to that
    // factory.
    this.restrictionsRepositoryProvider = new RestrictionsRepositoryProvider(restrictionDetailsDependenciesParam);
    // The casts are unchecked and rely on the numbered factories producing, for ids 3 and 4, the
    // use case type named by each field.
    this.getDirectionRestrictionUseCaseProvider = (Provider<GetDirectionRestrictionUseCase>) (Provider) new GetQuickFaqCategoriesUseCase_Factory(restrictionsRepositoryProvider, 3);
    this.getCountryRestrictionUseCaseProvider = (Provider<GetCountryRestrictionUseCase>) (Provider) new GetCountOfFAQUseCase_Factory(restrictionsRepositoryProvider, 4);
    this.placesRepositoryProvider = new PlacesRepositoryProvider(restrictionDetailsDependenciesParam);
    // Wraps the single params instance, so every get returns that same object.
    this.paramsProvider = InstanceFactory.create(paramsParam);
    Provider presenterFactory = new SubscriptionManageInteractor_Factory(getDirectionRestrictionUseCaseProvider, getCountryRestrictionUseCaseProvider, placesRepositoryProvider, paramsProvider, 4);
    // DoubleCheck memoizes the first presenter created, so presenter() returns the same instance
    // for the lifetime of this component.
    this.restrictionDetailsPresenterProvider = DoubleCheck.provider(presenterFactory);
  }

  @Override
  public PlacesRepository placesRepository() {
    PlacesRepository repository = restrictionDetailsDependencies.placesRepository();
    // A null from the dependencies object becomes a NullPointerException with this message rather
    // than a null return.
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    return repository;
  }

  @Override
  public RestrictionDetailsPresenter presenter() {
    return restrictionDetailsPresenterProvider.get();
  }

  @Override
  public RestrictionsRepository restrictionsRepository() {
    RestrictionsRepository repository = restrictionDetailsDependencies.restrictionsRepository();
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    return repository;
  }

  /**
   * Adapts the dependencies accessor to Provider without caching, so each get re-queries the
   * dependencies object and null-checks the result.
   */
  public static final class PlacesRepositoryProvider implements Provider {
    public final RestrictionDetailsDependencies restrictionDetailsDependencies;

    public PlacesRepositoryProvider(RestrictionDetailsDependencies restrictionDetailsDependencies) {
      this.restrictionDetailsDependencies = restrictionDetailsDependencies;
    }

    @Override
    public Object get() {
      PlacesRepository repository = restrictionDetailsDependencies.placesRepository();
      Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
      return repository;
    }
  }

  /**
   * The same lookup-per-get adapter for the restrictions repository, which feeds both use case
   * factories.
   */
  public static final class RestrictionsRepositoryProvider implements Provider {
    public final RestrictionDetailsDependencies restrictionDetailsDependencies;

    public RestrictionsRepositoryProvider(RestrictionDetailsDependencies restrictionDetailsDependencies) {
      this.restrictionDetailsDependencies = restrictionDetailsDependencies;
    }

    @Override
    public Object get() {
      RestrictionsRepository repository = restrictionDetailsDependencies.restrictionsRepository();
      Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
      return repository;
    }
  }

  public static Factory factory() {
    return new Factory();
  }

  /**
   * Builder entry point; the private constructor means instances come only from factory().
   */
  public static final class Factory {
    private Factory() {
    }

    public RestrictionDetailsComponent create(
        RestrictionDetailsDependencies restrictionDetailsDependencies,
        RestrictionDetailsParams params) {
      // Fails fast with NullPointerException before any providers are built.
      Objects.requireNonNull(restrictionDetailsDependencies);
      Objects.requireNonNull(params);
      return new DaggerRestrictionDetailsComponent(restrictionDetailsDependencies, params);
    }
  }
}
