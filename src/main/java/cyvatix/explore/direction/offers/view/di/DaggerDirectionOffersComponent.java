/*
 * Wires the direction offers screen's objects from three inputs: the screen args, an external
 * navigator, and a dependencies object that supplies app-wide services. The constructor runs
 * initialize, which assigns every provider field in dependency order, each later provider built
 * from fields set above it. DoubleCheck wraps the filter params repository, the interactor and the
 * presenter, so each is created at most once per component and shared by everything that uses it.
 * getPresenter hands back that single presenter. Callers obtain a component through
 * factory().create, which rejects null inputs before any wiring happens.
 */
package cyvatix.explore.direction.offers.view.di;

import cyvatix.common.navigation.AppRouter;
import cyvatix.common.priceutils.CurrencyPriceConverter;
import cyvatix.common.priceutils.PriceFormatter;
import cyvatix.explore.direction.offers.data.DirectionOffersFilterParamsRepository;
import cyvatix.explore.direction.offers.domain.DirectionOffersExternalNavigator;
import cyvatix.explore.direction.offers.domain.DirectionOffersInteractor;
import cyvatix.explore.direction.offers.domain.DirectionOffersInteractor_Factory;
import cyvatix.explore.direction.offers.view.DirectionOffersArgs;
import cyvatix.explore.direction.offers.view.DirectionOffersPresenter;
import cyvatix.explore.direction.offers.view.DirectionOffersRouter;
import cyvatix.explore.direction.offers.view.DirectionOffersRouter_Factory;
import cyvatix.explore.direction.offers.view.DirectionOffersType;
import cyvatix.explore.direction.offers.view.model.DirectionOffersItemProvider;
import cyvatix.explore.direction.offers.view.model.DirectionOffersItemProvider_Factory;
import cyvatix.explore.direction.offers.view.model.DirectionOffersSuccessViewStateFactory;
import cyvatix.flights.search.sorttickets.SortTicketsUseCase_Factory;
import cyvatix.profile.home.ProfileHomeFragment_Factory;

import com.calbelor.rateus.RateUsPresenter_Factory;
import com.ixdelia.utils.resources.StringProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.remoteconfig.RemoteConfigInitializer_Factory;

public final class DaggerDirectionOffersComponent implements DirectionOffersComponent {
  public Provider<DirectionOffersArgs> directionOffersArgsProvider;

  /**
   * Yields true only when the args' selected type is DIRECT; for example, any other selected type
   * gives false.
   */
  public Provider<Boolean> provideIsDirectProvider;

  public Provider<Boolean> provideIsConvenientProvider;

  /**
   * One instance per component, passed to the interactor, the success view state factory and the
   * presenter, so all three work on the same repository.
   */
  public Provider<DirectionOffersFilterParamsRepository>
      directionOffersFilterParamsRepositoryProvider;

  public Provider<DirectionOffersExternalNavigator> navigatorProvider;

  public Provider<DirectionOffersInteractor> directionOffersInteractorProvider;

  public Provider<CurrencyPriceConverter> currencyPriceConverterProvider;

  public Provider<PriceFormatter> priceFormatterProvider;

  public Provider<DirectionOffersItemProvider> directionOffersItemProvider;

  public Provider<DirectionOffersSuccessViewStateFactory>
      directionOffersSuccessViewStateFactoryProvider;

  public Provider<StringProvider> stringProvider;

  public Provider<AppRouter> appRouterProvider;

  public Provider<DirectionOffersRouter> directionOffersRouterProvider;

  public Provider<DirectionOffersPresenter> directionOffersPresenterProvider;

  /**
   * Argument order differs from Factory.create: dependencies come first here, then args and
   * navigator.
   */
  public DaggerDirectionOffersComponent(
      DirectionOffersDependencies directionOffersDependenciesParam,
      DirectionOffersArgs directionOffersArgsParam,
      DirectionOffersExternalNavigator directionOffersExternalNavigatorParam,
      DaggerDirectionOffersComponent$1 unused) {

    initialize(directionOffersDependenciesParam, directionOffersArgsParam, directionOffersExternalNavigatorParam);
  }

  /**
   * Providers are passed as field values at construction, so a line that reads a field assigned
   * further down would capture null; keep new bindings below the fields they read.
   */
  private void initialize(
      DirectionOffersDependencies directionOffersDependenciesParam,
      final DirectionOffersArgs directionOffersArgsParam,
      final DirectionOffersExternalNavigator directionOffersExternalNavigatorParam) {

    this.directionOffersArgsProvider =
        InstanceFactory.create(directionOffersArgsParam);

    // Unlike the other bindings, this lambda reads directionOffersArgsProvider when get is called,
    // not when it is built.
    this.provideIsDirectProvider =
        () -> directionOffersArgsProvider.get().getSelectedType() == DirectionOffersType.DIRECT;

    this.provideIsConvenientProvider =
        (Provider) new ProfileHomeFragment_Factory(directionOffersArgsProvider, 1);

    // The two boolean providers are handed to the repository's factory; DoubleCheck makes the
    // first get build the repository and later gets return the same one.
    this.directionOffersFilterParamsRepositoryProvider =
        DoubleCheck.provider(
            (Provider) new SortTicketsUseCase_Factory(provideIsDirectProvider, provideIsConvenientProvider, 1));

    this.navigatorProvider =
        InstanceFactory.create(directionOffersExternalNavigatorParam);

    this.directionOffersInteractorProvider =
        DoubleCheck.provider(
            (Provider) new DirectionOffersInteractor_Factory(
                directionOffersFilterParamsRepositoryProvider, navigatorProvider, 0));

    // Each get asks the dependencies object again; nothing is cached at this level.
    this.currencyPriceConverterProvider =
        new cyvatix_explore_direction_offers_view_di_DirectionOffersDependencies_currencyPriceConverter(directionOffersDependenciesParam);

    this.priceFormatterProvider =
        new cyvatix_explore_direction_offers_view_di_DirectionOffersDependencies_priceFormatter(directionOffersDependenciesParam);

    // Combines the price converter and formatter providers; not wrapped in DoubleCheck.
    this.directionOffersItemProvider =
        new DirectionOffersItemProvider_Factory(
            currencyPriceConverterProvider, priceFormatterProvider, 0);

    // Receives the args, the shared filter params repository and the item provider; the trailing 1
    // is a selector passed to that factory.
    this.directionOffersSuccessViewStateFactoryProvider =
        (Provider) new RemoteConfigInitializer_Factory(
            directionOffersArgsProvider,
            directionOffersFilterParamsRepositoryProvider,
            directionOffersItemProvider,
            1);

    this.stringProvider =
        new cyvatix_explore_direction_offers_view_di_DirectionOffersDependencies_stringProvider(directionOffersDependenciesParam);

    this.appRouterProvider =
        new cyvatix_explore_direction_offers_view_di_DirectionOffersDependencies_appRouter(directionOffersDependenciesParam);

    // Selector 0 picks the DirectionOffersRouter case in DirectionOffersRouter_Factory, which
    // builds a new router around the app router on each get.
    this.directionOffersRouterProvider =
        new DirectionOffersRouter_Factory(appRouterProvider, 0);

    // Created lazily on the first getPresenter call from seven providers, then reused for the life
    // of the component.
    this.directionOffersPresenterProvider =
        DoubleCheck.provider(
            (Provider) new RateUsPresenter_Factory(
                directionOffersArgsProvider,
                directionOffersInteractorProvider,
                directionOffersSuccessViewStateFactoryProvider,
                stringProvider,
                directionOffersFilterParamsRepositoryProvider,
                navigatorProvider,
                directionOffersRouterProvider,
                1));
  }

  /**
   * The builder's constructor is private, so this is the way to obtain one; each call returns a
   * new builder.
   */
  public static Factory factory() {
    return new Factory();
  }

  @Override
  public DirectionOffersPresenter getPresenter() {
    // Repeated calls return the same presenter because its provider is wrapped in DoubleCheck.
    return directionOffersPresenterProvider.get();
  }

  public static final class Factory {
    private Factory() {
    }

    public DirectionOffersComponent create(
        DirectionOffersArgs directionOffersArgs,
        DirectionOffersExternalNavigator navigator,
        DirectionOffersDependencies directionOffersDependencies) {
      // Null inputs fail here with NullPointerException, before initialize runs, instead of
      // surfacing later on a first get.
      Objects.requireNonNull(directionOffersArgs);
      Objects.requireNonNull(navigator);
      Objects.requireNonNull(directionOffersDependencies);
      return new DaggerDirectionOffersComponent(directionOffersDependencies, directionOffersArgs, navigator, null);
    }
  }

  /**
   * Forwards to the dependencies object's appRouter on every get and throws NullPointerException
   * with a message if that returns null.
   */
  public static final class cyvatix_explore_direction_offers_view_di_DirectionOffersDependencies_appRouter
      implements Provider<AppRouter> {
    public final DirectionOffersDependencies directionOffersDependencies;

    public cyvatix_explore_direction_offers_view_di_DirectionOffersDependencies_appRouter(DirectionOffersDependencies directionOffersDependencies) {
      this.directionOffersDependencies = directionOffersDependencies;
    }

    @Override
    public AppRouter get() {
      return Objects.requireNonNull(directionOffersDependencies.appRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding rule as the app router wrapper, for stringProvider.
   */
  public static final class cyvatix_explore_direction_offers_view_di_DirectionOffersDependencies_stringProvider
      implements Provider<StringProvider> {
    public final DirectionOffersDependencies directionOffersDependencies;

    public cyvatix_explore_direction_offers_view_di_DirectionOffersDependencies_stringProvider(DirectionOffersDependencies directionOffersDependencies) {
      this.directionOffersDependencies = directionOffersDependencies;
    }

    @Override
    public StringProvider get() {
      return Objects.requireNonNull(directionOffersDependencies.stringProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding rule, for priceFormatter; a null result throws rather than reaching the item
   * provider.
   */
  public static final class cyvatix_explore_direction_offers_view_di_DirectionOffersDependencies_priceFormatter
      implements Provider<PriceFormatter> {
    public final DirectionOffersDependencies directionOffersDependencies;

    public cyvatix_explore_direction_offers_view_di_DirectionOffersDependencies_priceFormatter(DirectionOffersDependencies directionOffersDependencies) {
      this.directionOffersDependencies = directionOffersDependencies;
    }

    @Override
    public PriceFormatter get() {
      return Objects.requireNonNull(directionOffersDependencies.priceFormatter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding rule, for currencyPriceConverter, which feeds the item provider alongside the
   * formatter.
   */
  public static final class cyvatix_explore_direction_offers_view_di_DirectionOffersDependencies_currencyPriceConverter
      implements Provider<CurrencyPriceConverter> {
    public final DirectionOffersDependencies directionOffersDependencies;

    public cyvatix_explore_direction_offers_view_di_DirectionOffersDependencies_currencyPriceConverter(DirectionOffersDependencies directionOffersDependencies) {
      this.directionOffersDependencies = directionOffersDependencies;
    }

    @Override
    public CurrencyPriceConverter get() {
      return Objects.requireNonNull(directionOffersDependencies.currencyPriceConverter(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
