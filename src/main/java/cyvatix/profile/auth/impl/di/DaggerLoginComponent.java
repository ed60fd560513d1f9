/*
 * Turns each getter of LoginFeatureDependencies into a javax.inject.Provider of the same type,
 * with one public static nested class per getter, so a provider can be created without any outer
 * instance. Each provider keeps the dependencies object it was built with and calls the getter
 * again on every get(), caching nothing. The result goes through Objects.requireNonNull, so a null
 * from the implementation fails at that get() with a NullPointerException instead of reaching the
 * code that asked for it. Every provider has the same three parts, so a new binding repeats them
 * with its own getter and type.
 */
package cyvatix.profile.auth.impl.di;

import com.ixdelia.core.featureflags.FeatureFlagsRepository;
import cyvatix.common.locale.LocaleRepository;
import cyvatix.common.navigation.AppRouter;
import cyvatix.common.preferences.AppPreferences;
import cyvatix.profile.auth.api.LoginInteractor;
import cyvatix.profile.auth.api.LoginStatsInteractor;
import cyvatix.profile.auth.api.SocialNetworkInteractor;
import cyvatix.shared.auth.domain.repository.AuthRepository;
import cyvatix.shared.citizenship.domain.repository.CitizenshipRepository;
import cyvatix.shared.profile.domain.repository.ProfileRepository;
import java.util.Objects;
import javax.inject.Provider;
import ru.cyvatix.api.LicenseUrlProvider;
import ru.cyvatix.repositories.profile.ProfileStorage;
import ru.cyvatix.source.DeviceDataProvider;

/**
 * Holds the providers that read each binding from LoginFeatureDependencies. The login screens
 * wire their graph by hand from these, so the class itself is never instantiated.
 */
public final class DaggerLoginComponent {
  /**
   * The private constructor leaves the outer class as a namespace for its nested providers.
   */
  private DaggerLoginComponent() {
  }

  // cyvatix.profile.auth.impl.di.LoginFeatureDependencies.appPreferences()
  public static final class cyvatix_profile_auth_impl_di_LoginFeatureDependencies_appPreferences implements Provider<AppPreferences> {
    /**
     * Set once by the constructor and public, so code that wires the login graph can read it back.
     */
    public final LoginFeatureDependencies loginFeatureDependencies;

    /**
     * Stores the object as given. A null argument goes unnoticed until the first get(), which then
     * throws when calling the getter.
     */
    public cyvatix_profile_auth_impl_di_LoginFeatureDependencies_appPreferences(LoginFeatureDependencies loginFeatureDependencies) {
      this.loginFeatureDependencies = loginFeatureDependencies;
    }

    @Override
    public AppPreferences get() {
      // Example: if appPreferences() returns null, this throws NullPointerException with the
      // message "Cannot return null from a non-@Nullable component method" instead of returning
      // null.
      return Objects.requireNonNull(loginFeatureDependencies.appPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // cyvatix.profile.auth.impl.di.LoginFeatureDependencies.appRouter()
  public static final class cyvatix_profile_auth_impl_di_LoginFeatureDependencies_appRouter implements Provider<AppRouter> {
    public final LoginFeatureDependencies loginFeatureDependencies;

    /**
     * Each provider holds its own reference; several providers built from one dependencies object
     * share that object.
     */
    public cyvatix_profile_auth_impl_di_LoginFeatureDependencies_appRouter(LoginFeatureDependencies loginFeatureDependencies) {
      this.loginFeatureDependencies = loginFeatureDependencies;
    }

    @Override
    public AppRouter get() {
      // The getter runs on each get(), so if appRouter() makes a new object per call, two get()
      // calls yield two routers.
      return Objects.requireNonNull(loginFeatureDependencies.appRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // cyvatix.profile.auth.impl.di.LoginFeatureDependencies.citizenshipRepository()
  public static final class cyvatix_profile_auth_impl_di_LoginFeatureDependencies_citizenshipRepository implements Provider<CitizenshipRepository> {
    public final LoginFeatureDependencies loginFeatureDependencies;

    public cyvatix_profile_auth_impl_di_LoginFeatureDependencies_citizenshipRepository(LoginFeatureDependencies loginFeatureDependencies) {
      this.loginFeatureDependencies = loginFeatureDependencies;
    }

    /**
     * The CitizenshipRepository here is the cyvatix.shared one, as imported above.
     */
    @Override
    public CitizenshipRepository get() {
      return Objects.requireNonNull(loginFeatureDependencies.citizenshipRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // cyvatix.profile.auth.impl.di.LoginFeatureDependencies.deviceDataProvider()
  public static final class cyvatix_profile_auth_impl_di_LoginFeatureDependencies_deviceDataProvider implements Provider<DeviceDataProvider> {
    public final LoginFeatureDependencies loginFeatureDependencies;

    /**
     * Same shape as the providers above; only the getter and the type change.
     */
    public cyvatix_profile_auth_impl_di_LoginFeatureDependencies_deviceDataProvider(LoginFeatureDependencies loginFeatureDependencies) {
      this.loginFeatureDependencies = loginFeatureDependencies;
    }

    @Override
    public DeviceDataProvider get() {
      // Nothing is cached, so the device data provider is fetched from the dependencies object at
      // each get().
      return Objects.requireNonNull(loginFeatureDependencies.deviceDataProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // cyvatix.profile.auth.impl.di.LoginFeatureDependencies.featureFlagsRepository()
  public static final class cyvatix_profile_auth_impl_di_LoginFeatureDependencies_featureFlagsRepository implements Provider<FeatureFlagsRepository> {
    public final LoginFeatureDependencies loginFeatureDependencies;

    public cyvatix_profile_auth_impl_di_LoginFeatureDependencies_featureFlagsRepository(LoginFeatureDependencies loginFeatureDependencies) {
      this.loginFeatureDependencies = loginFeatureDependencies;
    }

    /**
     * requireNonNull returns a non-null argument unchanged, so get() adds no wrapping.
     */
    @Override
    public FeatureFlagsRepository get() {
      return Objects.requireNonNull(loginFeatureDependencies.featureFlagsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // cyvatix.profile.auth.impl.di.LoginFeatureDependencies.licenseUrlProvider()
  public static final class cyvatix_profile_auth_impl_di_LoginFeatureDependencies_licenseUrlProvider implements Provider<LicenseUrlProvider> {
    public final LoginFeatureDependencies loginFeatureDependencies;

    public cyvatix_profile_auth_impl_di_LoginFeatureDependencies_licenseUrlProvider(LoginFeatureDependencies loginFeatureDependencies) {
      this.loginFeatureDependencies = loginFeatureDependencies;
    }

    /**
     * Like every provider here, an exception thrown inside licenseUrlProvider() propagates out of
     * get() unchanged.
     */
    @Override
    public LicenseUrlProvider get() {
      return Objects.requireNonNull(loginFeatureDependencies.licenseUrlProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // cyvatix.profile.auth.impl.di.LoginFeatureDependencies.localeRepository()
  public static final class cyvatix_profile_auth_impl_di_LoginFeatureDependencies_localeRepository implements Provider<LocaleRepository> {
    public final LoginFeatureDependencies loginFeatureDependencies;

    public cyvatix_profile_auth_impl_di_LoginFeatureDependencies_localeRepository(LoginFeatureDependencies loginFeatureDependencies) {
      this.loginFeatureDependencies = loginFeatureDependencies;
    }

    @Override
    public LocaleRepository get() {
      // Reads the locale repository on demand; the provider holds no language of its own.
      return Objects.requireNonNull(loginFeatureDependencies.localeRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // cyvatix.profile.auth.impl.di.LoginFeatureDependencies.loginInteractor()
  public static final class cyvatix_profile_auth_impl_di_LoginFeatureDependencies_loginInteractor implements Provider<LoginInteractor> {
    public final LoginFeatureDependencies loginFeatureDependencies;

    public cyvatix_profile_auth_impl_di_LoginFeatureDependencies_loginInteractor(LoginFeatureDependencies loginFeatureDependencies) {
      this.loginFeatureDependencies = loginFeatureDependencies;
    }

    /**
     * Whether screens share one LoginInteractor is decided by loginInteractor(); this provider
     * only forwards.
     */
    @Override
    public LoginInteractor get() {
      return Objects.requireNonNull(loginFeatureDependencies.loginInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // cyvatix.profile.auth.impl.di.LoginFeatureDependencies.loginStatsInteractor()
  public static final class cyvatix_profile_auth_impl_di_LoginFeatureDependencies_loginStatsInteractor implements Provider<LoginStatsInteractor> {
    public final LoginFeatureDependencies loginFeatureDependencies;

    public cyvatix_profile_auth_impl_di_LoginFeatureDependencies_loginStatsInteractor(LoginFeatureDependencies loginFeatureDependencies) {
      this.loginFeatureDependencies = loginFeatureDependencies;
    }

    @Override
    public LoginStatsInteractor get() {
      // Every request for a LoginStatsInteractor through this provider costs one call of the
      // getter.
      return Objects.requireNonNull(loginFeatureDependencies.loginStatsInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // cyvatix.profile.auth.impl.di.LoginFeatureDependencies.profileRepository()
  public static final class cyvatix_profile_auth_impl_di_LoginFeatureDependencies_profileRepository implements Provider<ProfileRepository> {
    public final LoginFeatureDependencies loginFeatureDependencies;

    public cyvatix_profile_auth_impl_di_LoginFeatureDependencies_profileRepository(LoginFeatureDependencies loginFeatureDependencies) {
      this.loginFeatureDependencies = loginFeatureDependencies;
    }

    @Override
    public ProfileRepository get() {
      // The ProfileRepository here is the cyvatix.shared.profile type.
      return Objects.requireNonNull(loginFeatureDependencies.profileRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // cyvatix.profile.auth.impl.di.LoginFeatureDependencies.profileStorage()
  public static final class cyvatix_profile_auth_impl_di_LoginFeatureDependencies_profileStorage implements Provider<ProfileStorage> {
    public final LoginFeatureDependencies loginFeatureDependencies;

    public cyvatix_profile_auth_impl_di_LoginFeatureDependencies_profileStorage(LoginFeatureDependencies loginFeatureDependencies) {
      this.loginFeatureDependencies = loginFeatureDependencies;
    }

    @Override
    public ProfileStorage get() {
      // Uses the same ru.cyvatix.repositories.profile ProfileStorage type that the auth and
      // profile dependencies expose.
      return Objects.requireNonNull(loginFeatureDependencies.profileStorage(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // cyvatix.profile.auth.impl.di.LoginFeatureDependencies.socialNetworkInteractor()
  public static final class cyvatix_profile_auth_impl_di_LoginFeatureDependencies_socialNetworkInteractor implements Provider<SocialNetworkInteractor> {
    public final LoginFeatureDependencies loginFeatureDependencies;

    /**
     * The constructor is public, so wiring code can build this provider from any
     * LoginFeatureDependencies implementation.
     */
    public cyvatix_profile_auth_impl_di_LoginFeatureDependencies_socialNetworkInteractor(LoginFeatureDependencies loginFeatureDependencies) {
      this.loginFeatureDependencies = loginFeatureDependencies;
    }

    @Override
    public SocialNetworkInteractor get() {
      // Supplies the source of the social network code lists that the sign-in screen offers.
      return Objects.requireNonNull(loginFeatureDependencies.socialNetworkInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // cyvatix.profile.auth.impl.di.LoginFeatureDependencies.userAuthRepository()
  public static final class cyvatix_profile_auth_impl_di_LoginFeatureDependencies_userAuthRepository implements Provider<AuthRepository> {
    public final LoginFeatureDependencies loginFeatureDependencies;

    public cyvatix_profile_auth_impl_di_LoginFeatureDependencies_userAuthRepository(LoginFeatureDependencies loginFeatureDependencies) {
      this.loginFeatureDependencies = loginFeatureDependencies;
    }

    /**
     * Typed with the shared auth repository, not the ru.cyvatix.repositories.auth AuthRepository
     * that AuthFeatureDependencies returns.
     */
    @Override
    public AuthRepository get() {
      // Named after the getter userAuthRepository, while the provided type's simple name is
      // AuthRepository.
      return Objects.requireNonNull(loginFeatureDependencies.userAuthRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
