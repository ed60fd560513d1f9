/*
 * Builds the citizenship feature's view models from a CitizenshipDependencies object given to
 * Factory.create(). initialize() creates every provider once. Nested adapter classes fetch each
 * external dependency from CitizenshipDependencies on each get(), and factory providers combine
 * them into use cases and then into CitizenshipViewModel and CitizenshipInfoViewModel.
 * getViewModelFactory() maps those two view-model classes to their providers. Each provider must
 * be assigned before it is passed to a later one, which fixes the order of statements in
 * initialize().
 */
package cyvatix.feature.citizenship.di;

import androidx.lifecycle.ViewModelProvider;

import cyvatix.common.di.android.viewmodel.ViewModelFactory;
import cyvatix.common.locale.LocaleRepository;
import cyvatix.explore.filters.R;
import cyvatix.feature.citizenship.domain.repository.CitizenshipInfoRepository;
import cyvatix.feature.citizenship.domain.usecase.SetCitizenshipInfoShownUseCase;
import cyvatix.feature.citizenship.ui.CitizenshipRouter;
import cyvatix.feature.citizenship.ui.CitizenshipViewModel;
import cyvatix.feature.citizenship.ui.info.CitizenshipInfoRouter;
import cyvatix.feature.citizenship.ui.info.CitizenshipInfoViewModel;
import cyvatix.shared.auth.domain.repository.AuthRepository;
import cyvatix.shared.citizenship.domain.repository.CitizenshipRepository;
import cyvatix.shared.citizenship.domain.usecase.GetAvailableCitizenshipsUseCase;
import cyvatix.shared.citizenship.domain.usecase.SearchCitizenshipUseCase;
import cyvatix.shared.citizenship.domain.usecase.UpdateUserCitizenshipUseCase;
import cyvatix.shared.profile.domain.repository.ProfileRepository;
import cyvatix.shared.profile.domain.usecase.UpdateUserProfileCitizenshipUseCase;

import com.calbelor.core.location.NearestLocationsProvider_Factory;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.db.CyvatixDbManager_Factory;
import ru.cyvatix.di.DatabaseModule_BookingDaoFactory;
import ru.cyvatix.di.NetworkModule_ProvideNotificationServiceFactory;
import ru.cyvatix.firebase.FirebaseRepository_Factory;
import ru.cyvatix.hotels.GetHotelCitySearchParametersUseCase_Factory;
import ru.cyvatix.utils.email.EmailIntentWrapper_Factory;

public final class DaggerCitizenshipComponent implements CitizenshipComponent {
  /**
   * Every provider field is set once in initialize() and afterwards read by later providers or by
   * getViewModelFactory(). The fields are public and non-final, so reassigning one after
   * construction would not reach providers that already captured the old value.
   */
  public Provider<LocaleRepository> localeRepositoryProvider;

  public Provider<CitizenshipRepository> citizenshipRepositoryProvider;

  public Provider<GetAvailableCitizenshipsUseCase> getAvailableCitizenshipsUseCaseProvider;

  public Provider<AuthRepository> userAuthRepositoryProvider;

  public Provider<ProfileRepository> profileRepositoryProvider;

  public Provider<UpdateUserProfileCitizenshipUseCase> updateUserProfileCitizenshipUseCaseProvider;

  public Provider<CitizenshipInfoRepository> citizenshipInfoRepositoryProvider;

  public Provider<SetCitizenshipInfoShownUseCase> setCitizenshipInfoShownUseCaseProvider;

  public Provider<CitizenshipInfoRouter> citizenshipInfoRouterProvider;

  public Provider<CitizenshipInfoViewModel> citizenshipInfoViewModelProvider;

  public Provider<UpdateUserCitizenshipUseCase> updateUserCitizenshipUseCaseProvider;

  public Provider<SearchCitizenshipUseCase> searchCitizenshipUseCaseProvider;

  public Provider<CitizenshipRouter> citizenshipRouterProvider;

  public Provider<CitizenshipViewModel> citizenshipViewModelProvider;

  @Override
  @SuppressWarnings("unchecked")
  public ViewModelProvider.Factory getViewModelFactory() {
    // Sized for the two view-model entries added below.
    Map map = R.id.newLinkedHashMapWithExpectedSize(2);
    map.put(CitizenshipViewModel.class, citizenshipViewModelProvider);
    map.put(CitizenshipInfoViewModel.class, citizenshipInfoViewModelProvider);
    // The read-only view stops anyone holding the factory's map from changing these bindings.
    Map viewModelProviders = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
    // Each call makes a new factory, but every factory shares the providers built once in
    // initialize(), keyed by CitizenshipViewModel and CitizenshipInfoViewModel.
    return new ViewModelFactory(viewModelProviders);
  }

  public DaggerCitizenshipComponent(CitizenshipDependencies citizenshipDependenciesParam,
      DaggerCitizenshipComponent$1 unused) {

    // All provider fields are assigned here, before any caller can reach getViewModelFactory().
    initialize(citizenshipDependenciesParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CitizenshipDependencies citizenshipDependenciesParam) {
    // Merged factory classes: the trailing int selects which binding each one provides.
    this.localeRepositoryProvider = new cyvatix_feature_citizenship_di_CitizenshipDependencies_localeRepository(citizenshipDependenciesParam);
    // These adapters read from the dependencies object lazily, so a null value surfaces only when
    // get() is called, not at construction.
    this.citizenshipRepositoryProvider = new cyvatix_feature_citizenship_di_CitizenshipDependencies_citizenshipRepository(citizenshipDependenciesParam);
    // Needs the citizenship and locale providers assigned just above; passing a field before it is
    // assigned would hand this factory null.
    this.getAvailableCitizenshipsUseCaseProvider = (Provider<GetAvailableCitizenshipsUseCase>) (Provider) new DatabaseModule_BookingDaoFactory(citizenshipRepositoryProvider, localeRepositoryProvider);
    this.userAuthRepositoryProvider = new cyvatix_feature_citizenship_di_CitizenshipDependencies_userAuthRepository(citizenshipDependenciesParam);
    this.profileRepositoryProvider = new cyvatix_feature_citizenship_di_CitizenshipDependencies_profileRepository(citizenshipDependenciesParam);
    // Assigned ahead of updateUserProfileCitizenshipUseCaseProvider, which takes it as its first
    // argument, even though this field is declared later.
    this.updateUserCitizenshipUseCaseProvider = (Provider<UpdateUserCitizenshipUseCase>) (Provider) GetHotelCitySearchParametersUseCase_Factory.create$3(citizenshipRepositoryProvider);
    // Combines the citizenship-update use case with the auth and profile repositories; this
    // provider is shared by both view models below.
    this.updateUserProfileCitizenshipUseCaseProvider = (Provider<UpdateUserProfileCitizenshipUseCase>) (Provider) NetworkModule_ProvideNotificationServiceFactory.create(updateUserCitizenshipUseCaseProvider, userAuthRepositoryProvider, profileRepositoryProvider);
    this.citizenshipInfoRepositoryProvider = new cyvatix_feature_citizenship_di_CitizenshipDependencies_citizenshipInfoRepository(citizenshipDependenciesParam);
    // Depends only on the citizenship-info repository adapter assigned just above.
    this.setCitizenshipInfoShownUseCaseProvider = (Provider<SetCitizenshipInfoShownUseCase>) (Provider) new CyvatixDbManager_Factory(citizenshipInfoRepositoryProvider, 1);
    this.citizenshipInfoRouterProvider = new cyvatix_feature_citizenship_di_CitizenshipDependencies_citizenshipInfoRouter(citizenshipDependenciesParam);
    // The info view model draws on five providers, including the locale and citizenship
    // repositories shared with the use cases above; each is the same provider object, not a copy.
    this.citizenshipInfoViewModelProvider = (Provider<CitizenshipInfoViewModel>) (Provider) new EmailIntentWrapper_Factory(setCitizenshipInfoShownUseCaseProvider, localeRepositoryProvider, citizenshipRepositoryProvider, updateUserProfileCitizenshipUseCaseProvider, citizenshipInfoRouterProvider, 1);
    // Wraps the available-citizenships provider, so it must come after that provider's assignment.
    this.searchCitizenshipUseCaseProvider = (Provider<SearchCitizenshipUseCase>) (Provider) new FirebaseRepository_Factory(getAvailableCitizenshipsUseCaseProvider, 5);
    this.citizenshipRouterProvider = new cyvatix_feature_citizenship_di_CitizenshipDependencies_citizenshipRouter(citizenshipDependenciesParam);
    // Assigned last because it needs the search use case and citizenship router created just
    // before, along with two providers already used by the info view model.
    this.citizenshipViewModelProvider = (Provider<CitizenshipViewModel>) (Provider) new NearestLocationsProvider_Factory(getAvailableCitizenshipsUseCaseProvider, updateUserProfileCitizenshipUseCaseProvider, searchCitizenshipUseCaseProvider, citizenshipRouterProvider, 1);
  }

  /**
   * Adapts CitizenshipDependencies to a Provider. Like the other nested adapters, it stores no
   * instance and asks the dependencies object again on every get().
   */
  public static final class cyvatix_feature_citizenship_di_CitizenshipDependencies_citizenshipInfoRouter implements Provider<CitizenshipInfoRouter> {
    public final CitizenshipDependencies citizenshipDependencies;

    public cyvatix_feature_citizenship_di_CitizenshipDependencies_citizenshipInfoRouter(CitizenshipDependencies citizenshipDependencies) {
      this.citizenshipDependencies = citizenshipDependencies;
    }

    @Override
    public CitizenshipInfoRouter get() {
      // A null router from the dependencies object becomes a NullPointerException with this
      // message rather than reaching a view model.
      return Objects.requireNonNull(citizenshipDependencies.citizenshipInfoRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Source for the set-info-shown use case provider.
   */
  public static final class cyvatix_feature_citizenship_di_CitizenshipDependencies_citizenshipInfoRepository implements Provider<CitizenshipInfoRepository> {
    public final CitizenshipDependencies citizenshipDependencies;

    public cyvatix_feature_citizenship_di_CitizenshipDependencies_citizenshipInfoRepository(CitizenshipDependencies citizenshipDependencies) {
      this.citizenshipDependencies = citizenshipDependencies;
    }

    @Override
    public CitizenshipInfoRepository get() {
      // Same null check as the router adapter; it runs on each get(), not once.
      return Objects.requireNonNull(citizenshipDependencies.citizenshipInfoRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only CitizenshipViewModel's provider.
   */
  public static final class cyvatix_feature_citizenship_di_CitizenshipDependencies_citizenshipRouter implements Provider<CitizenshipRouter> {
    public final CitizenshipDependencies citizenshipDependencies;

    public cyvatix_feature_citizenship_di_CitizenshipDependencies_citizenshipRouter(CitizenshipDependencies citizenshipDependencies) {
      this.citizenshipDependencies = citizenshipDependencies;
    }

    @Override
    public CitizenshipRouter get() {
      return Objects.requireNonNull(citizenshipDependencies.citizenshipRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the profile-citizenship update use case.
   */
  public static final class cyvatix_feature_citizenship_di_CitizenshipDependencies_profileRepository implements Provider<ProfileRepository> {
    public final CitizenshipDependencies citizenshipDependencies;

    public cyvatix_feature_citizenship_di_CitizenshipDependencies_profileRepository(CitizenshipDependencies citizenshipDependencies) {
      this.citizenshipDependencies = citizenshipDependencies;
    }

    @Override
    public ProfileRepository get() {
      return Objects.requireNonNull(citizenshipDependencies.profileRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Exposes userAuthRepository() as the field userAuthRepositoryProvider; used only by the
   * profile-citizenship update use case.
   */
  public static final class cyvatix_feature_citizenship_di_CitizenshipDependencies_userAuthRepository implements Provider<AuthRepository> {
    public final CitizenshipDependencies citizenshipDependencies;

    public cyvatix_feature_citizenship_di_CitizenshipDependencies_userAuthRepository(CitizenshipDependencies citizenshipDependencies) {
      this.citizenshipDependencies = citizenshipDependencies;
    }

    @Override
    public AuthRepository get() {
      return Objects.requireNonNull(citizenshipDependencies.userAuthRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Taken by three providers: the available-citizenships use case, the update-citizenship use case
   * and the info view model.
   */
  public static final class cyvatix_feature_citizenship_di_CitizenshipDependencies_citizenshipRepository implements Provider<CitizenshipRepository> {
    public final CitizenshipDependencies citizenshipDependencies;

    public cyvatix_feature_citizenship_di_CitizenshipDependencies_citizenshipRepository(CitizenshipDependencies citizenshipDependencies) {
      this.citizenshipDependencies = citizenshipDependencies;
    }

    @Override
    public CitizenshipRepository get() {
      return Objects.requireNonNull(citizenshipDependencies.citizenshipRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Taken by the available-citizenships use case and the info view model.
   */
  public static final class cyvatix_feature_citizenship_di_CitizenshipDependencies_localeRepository implements Provider<LocaleRepository> {
    public final CitizenshipDependencies citizenshipDependencies;

    public cyvatix_feature_citizenship_di_CitizenshipDependencies_localeRepository(CitizenshipDependencies citizenshipDependencies) {
      this.citizenshipDependencies = citizenshipDependencies;
    }

    @Override
    public LocaleRepository get() {
      return Objects.requireNonNull(citizenshipDependencies.localeRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Entry point: call factory().create(dependencies) to obtain a component.
   */
  public static Factory factory() {
    return new Factory();
  }

  public static final class Factory {
    private Factory() {
    }

    public CitizenshipComponent create(
        CitizenshipDependencies citizenshipDependencies) {
      // Only the dependencies object itself is checked here; the values it returns are checked
      // later, in each adapter's get().
      Objects.requireNonNull(citizenshipDependencies);
      return new DaggerCitizenshipComponent(citizenshipDependencies, null);
    }
  }
}
