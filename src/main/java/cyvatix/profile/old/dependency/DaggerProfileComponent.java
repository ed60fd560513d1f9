/*
 * Builds the profile screen's presenters from objects exposed by an AppComponent and a
 * FragmentModule, and keeps nothing between calls. Each presenter getter builds a fresh dependency
 * tree. Every AppComponent lookup goes through Objects.requireNonNull, so a null dependency fails
 * with a NullPointerException when the presenter is created, not later inside it. Both presenters
 * get their routing from profileRouter(), which takes the main activity provider from the fragment
 * module. Instances come from the nested Builder, which must receive both the fragment module and
 * the app component before build() is called.
 */
package cyvatix.profile.old.dependency;

import dagger.internal.Preconditions;
import cyvatix.profile.old.presenter.ProfileHeaderPresenter;
import cyvatix.profile.old.presenter.ProfilePresenter;
import cyvatix.profile.old.router.ProfileRouter;
import cyvatix.profile.old.screen.faq.FaqInteractor;

import java.util.Objects;

import org.simpleframework.xml.core.ExternalIntentHelper;

import ru.cyvatix.di.AppComponent;
import ru.cyvatix.di.FragmentModule;
import ru.cyvatix.di.FragmentModule_ProvideMainActivityProviderFactory;
import ru.cyvatix.repositories.faq.FaqRepository;

public final class DaggerProfileComponent implements ProfileComponent {

  /**
   * Read only in profileRouter(), where it yields the main activity provider for each new
   * ProfileRouter.
   */
  public final FragmentModule fragmentModule;
  /**
   * Queried again on every getter call, so each presenter holds whatever the app component returns
   * at that moment.
   */
  public final AppComponent appComponent;

  /**
   * Stores both inputs as given, without checks; a null here surfaces as a NullPointerException on
   * the first getter call.
   */
  public DaggerProfileComponent(
      FragmentModule fragmentModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.fragmentModule = fragmentModuleParam;
  }

  @Override
  public ProfileHeaderPresenter getProfileHeaderPresenter() {
    // Arguments are evaluated left to right. For example, if loginInteractor() returns null,
    // profileStorage() and loginStatsInteractor() have already run, and the exception is thrown
    // before profileRouter() or socialNetworksLocator() is reached.
    return new ProfileHeaderPresenter(
        Objects.requireNonNull(
            appComponent.profileStorage(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(
            appComponent.loginStatsInteractor(),
            "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(
            appComponent.loginInteractor(),
            "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(
            appComponent.profileInteractor(),
            "Cannot return null from a non-@Nullable component method"),
        profileRouter(),
        Objects.requireNonNull(
            appComponent.socialNetworksLocator(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public ProfilePresenter getProfilePresenter() {
    // Each call creates a new ProfileRouter and a new FaqInteractor over a new FaqRepository, so
    // two presenters from this component do not share those objects.
    return new ProfilePresenter(
        profileRouter(),
        Objects.requireNonNull(
            appComponent.profileInteractor(),
            "Cannot return null from a non-@Nullable component method"),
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
                "Cannot return null from a non-@Nullable component method")),
        new ExternalIntentHelper(
            Objects.requireNonNull(
                appComponent.application(), "Cannot return null from a non-@Nullable component method")));
  }

  public final ProfileRouter profileRouter() {
    // Returns a new router per call; the main activity provider comes from the fragment module
    // through its provider factory, and the app router, auth router and email composer come from
    // the app component and must be non-null.
    return new ProfileRouter(
        FragmentModule_ProvideMainActivityProviderFactory.provideMainActivityProvider(fragmentModule),
        Objects.requireNonNull(
            appComponent.appRouter(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(
            appComponent.authRouter(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(
            appComponent.emailComposer(), "Cannot return null from a non-@Nullable component method"));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the modules and dependencies; build throws IllegalStateException when one is
   * missing.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // A null argument throws at once; a setter that is never called leaves the field null, which
      // build() then reports.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ProfileComponent build() {
      // The checks run in this order, so a builder missing both inputs reports the FragmentModule
      // first.
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerProfileComponent(fragmentModule, appComponent);
    }
  }
}
