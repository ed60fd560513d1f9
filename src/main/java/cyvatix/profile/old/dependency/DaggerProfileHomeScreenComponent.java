/*
 * Assembles the profile home screen presenter from three sources: app-wide dependencies on an
 * AppComponent, a main activity provider drawn from a ViewModule, and a screen router held by a
 * ProfileModule. getProfileMainViewPresenter rebuilds the whole object tree on each call,
 * including three routers and the FAQ, support-contact, statistics and home-screen interactors.
 * Each AppComponent result is checked with Objects.requireNonNull, so a missing dependency throws
 * at creation time. getBuildInfo forwards the app component's build information. Construction goes
 * through the nested Builder, which requires all three inputs before build().
 */
package cyvatix.profile.old.dependency;

import dagger.internal.Preconditions;
import cyvatix.profile.old.interactor.ProfileHomeScreenInteractor;
import cyvatix.profile.old.presenter.ProfileHomeScreenPresenter;
import cyvatix.profile.old.router.ProfileHomeScreenRouter;
import cyvatix.profile.old.router.ProfileRouter;
import cyvatix.profile.old.screen.faq.FaqInteractor;
import cyvatix.profile.old.screen.faq.FaqRouter;
import cyvatix.profile.old.support.ProfileSupportContactsInteractor;

import com.ixdelia.utils.AppBuildInfo;

import java.util.Objects;

import ru.cyvatix.di.AppComponent;
import ru.cyvatix.di.ViewModule;
import ru.cyvatix.di.ViewModule_ProvideMainActivityProviderFactory;
import ru.cyvatix.repositories.faq.FaqRepository;
import ru.cyvatix.repositories.supportcontacts.SupportContactsInteractor;
import ru.cyvatix.screen.documents.statistics.DocumentsStatisticsInteractor;

public final class DaggerProfileHomeScreenComponent implements ProfileHomeScreenComponent {
  /**
   * Asked for the main activity provider separately by each of the three routers built in
   * getProfileMainViewPresenter, so the factory runs three times per call.
   */
  public final ViewModule viewModule;

  public final ProfileModule profileModule;

  public final AppComponent appComponent;

  /**
   * Stores the inputs without checks; a null module or app component surfaces as a
   * NullPointerException on the first getter call.
   */
  public DaggerProfileHomeScreenComponent(
      ViewModule viewModuleParam,
      ProfileModule profileModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.viewModule = viewModuleParam;
    this.profileModule = profileModuleParam;
  }

  public ProfileHomeScreenPresenter getProfileMainViewPresenter() {
    // The eleven arguments must match the order of the ProfileHomeScreenPresenter constructor.
    // Several inputs are fetched more than once per call, each null-checked on its own:
    // appRouter() three times (home screen, profile and FAQ routers), and authRouter(),
    // emailComposer() and deviceDataProvider() twice each.
    return new ProfileHomeScreenPresenter(
        new ProfileHomeScreenInteractor(
            Objects.requireNonNull(
                appComponent.documentsRepository(),
                "Cannot return null from a non-@Nullable component method"),
            Objects.requireNonNull(
                appComponent.profileStorage(),
                "Cannot return null from a non-@Nullable component method"),
            Objects.requireNonNull(
                appComponent.settingsRepository(),
                "Cannot return null from a non-@Nullable component method"),
            Objects.requireNonNull(
                appComponent.commonDocumentsInteractor(),
                "Cannot return null from a non-@Nullable component method"),
            Objects.requireNonNull(
                appComponent.sharedPreferences(),
                "Cannot return null from a non-@Nullable component method")),
        new ProfileHomeScreenRouter(
            ViewModule_ProvideMainActivityProviderFactory.provideMainActivityProvider(viewModule),
            Objects.requireNonNull(
                appComponent.appRouter(), "Cannot return null from a non-@Nullable component method"),
            Objects.requireNonNull(
                appComponent.authRouter(), "Cannot return null from a non-@Nullable component method")),
        Objects.requireNonNull(
            appComponent.loginInteractor(),
            "Cannot return null from a non-@Nullable component method"),
        new ProfileRouter(
            ViewModule_ProvideMainActivityProviderFactory.provideMainActivityProvider(viewModule),
            Objects.requireNonNull(
                appComponent.appRouter(), "Cannot return null from a non-@Nullable component method"),
            Objects.requireNonNull(
                appComponent.authRouter(), "Cannot return null from a non-@Nullable component method"),
            Objects.requireNonNull(
                appComponent.emailComposer(), "Cannot return null from a non-@Nullable component method")),
        new DocumentsStatisticsInteractor(
            Objects.requireNonNull(
                appComponent.asAppStatistics(),
                "Cannot return null from a non-@Nullable component method")),
        Objects.requireNonNull(
            appComponent.loginStatsInteractor(),
            "Cannot return null from a non-@Nullable component method"),
        new ProfileSupportContactsInteractor(
            new SupportContactsInteractor(
                Objects.requireNonNull(
                    appComponent.getSupportRepository(),
                    "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(
                    appComponent.deviceDataProvider(),
                    "Cannot return null from a non-@Nullable component method")),
            Objects.requireNonNull(
                appComponent.appPreferences(),
                "Cannot return null from a non-@Nullable component method")),
        new FaqRouter(
            ViewModule_ProvideMainActivityProviderFactory.provideMainActivityProvider(viewModule),
            Objects.requireNonNull(
                appComponent.appRouter(), "Cannot return null from a non-@Nullable component method"),
            Objects.requireNonNull(
                appComponent.emailComposer(), "Cannot return null from a non-@Nullable component method")),
        Objects.requireNonNull(
            appComponent.performanceTracker(),
            "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(
            profileModule.profileScreenRouter,
            "Cannot return null from a non-@Nullable @Provides method"),
        new FaqInteractor(
            new FaqRepository(
                Objects.requireNonNull(
                    appComponent.cyvatixDbManager(),
                    "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(
                    appComponent.mobileInfoService(),
                    "Cannot return null from a non-@Nullable component method")),
            Objects.requireNonNull(
                appComponent.deviceDataProvider(),
                "Cannot return null from a non-@Nullable component method"),
            Objects.requireNonNull(
                appComponent.userIdentificationPrefs(),
                "Cannot return null from a non-@Nullable component method")));
  }

  @Override
  public AppBuildInfo getBuildInfo() {
    // Forwards the app component's build info, throwing NullPointerException instead of returning
    // null.
    return Objects.requireNonNull(
        appComponent.appBuildInfo(), "Cannot return null from a non-@Nullable component method");
  }

  public static Builder builder() {
    // The constructor does no checks of its own, so this builder is where missing inputs are
    // caught.
    return new Builder();
  }

  /**
   * Collects the modules and dependencies; build throws IllegalStateException when one is
   * missing.
   */
  public static final class Builder {
    private ViewModule viewModule;
    private ProfileModule profileModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder viewModule(ViewModule viewModule) {
      // A null argument throws at once; a setter that is never called leaves the field null for
      // build() to reject.
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder profileModule(ProfileModule profileModule) {
      this.profileModule = Preconditions.checkNotNull(profileModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ProfileHomeScreenComponent build() {
      // The checks run in viewModule, profileModule, appComponent order, so when several inputs
      // are missing the exception names the earliest one in this sequence.
      Preconditions.checkBuilderRequirement(viewModule, ViewModule.class);
      Preconditions.checkBuilderRequirement(profileModule, ProfileModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerProfileHomeScreenComponent(viewModule, profileModule, appComponent);
    }
  }
}
