/*
 * Builds the feedback-email object graph. The application and the token supplied by
 * CoreFeedbackEmailDependencies are each wrapped in their own Provider. Both go, with the module,
 * into a FaqInteractor_Factory, and DoubleCheck caches its output for feedbackEmailComposer(). The
 * two adapters share the one dependencies object and query it anew on every get().
 */
package com.calbelor.core.email.di;

import android.app.Application;

import cyvatix.profile.old.screen.faq.FaqInteractor_Factory;

import com.calbelor.core.email.composer.FeedbackEmailComposer;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerCoreFeedbackEmailComponent implements CoreFeedbackEmailComponent {
  public Provider<String> tokenProvider;

  public Provider<Application> applicationProvider;

  public Provider<FeedbackEmailComposer> provideEmailComposerProvider;

  /**
   * The form TravelApp calls it in; the trailing argument is unused.
   */
  public DaggerCoreFeedbackEmailComponent(CoreFeedbackEmailModule coreFeedbackEmailModuleParam, CoreFeedbackEmailDependencies coreFeedbackEmailDependenciesParam, Object unused) {
    this(coreFeedbackEmailModuleParam, coreFeedbackEmailDependenciesParam);
  }

  public DaggerCoreFeedbackEmailComponent(
      CoreFeedbackEmailModule coreFeedbackEmailModuleParam,
      CoreFeedbackEmailDependencies coreFeedbackEmailDependenciesParam) {

    initialize(coreFeedbackEmailModuleParam, coreFeedbackEmailDependenciesParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CoreFeedbackEmailModule coreFeedbackEmailModuleParam,
      final CoreFeedbackEmailDependencies coreFeedbackEmailDependenciesParam) {
    // The two adapters are created before the factory below because it receives these fields'
    // current values at construction; reordering would hand it nulls.
    this.applicationProvider = new com_calbelor_core_email_di_CoreFeedbackEmailDependencies_application(coreFeedbackEmailDependenciesParam);
    this.tokenProvider = new com_calbelor_core_email_di_CoreFeedbackEmailDependencies_token(coreFeedbackEmailDependenciesParam);
    // The arguments are passed in the order module, application provider, token provider.
    // DoubleCheck makes the first composer built the one returned for the life of this component.
    this.provideEmailComposerProvider = DoubleCheck.provider((Provider) new FaqInteractor_Factory(coreFeedbackEmailModuleParam, applicationProvider, tokenProvider));
  }

  @Override
  public FeedbackEmailComposer feedbackEmailComposer() {
    return provideEmailComposerProvider.get();
  }

  public static final class com_calbelor_core_email_di_CoreFeedbackEmailDependencies_token implements Provider<String> {
    public final CoreFeedbackEmailDependencies coreFeedbackEmailDependencies;

    public com_calbelor_core_email_di_CoreFeedbackEmailDependencies_token(CoreFeedbackEmailDependencies coreFeedbackEmailDependencies) {
      this.coreFeedbackEmailDependencies = coreFeedbackEmailDependencies;
    }

    @Override
    public String get() {
      // A null token is rejected here with NullPointerException each time get() is called, not
      // when the component is built, since initialize makes no get() call.
      return Objects.requireNonNull(coreFeedbackEmailDependencies.token(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_core_email_di_CoreFeedbackEmailDependencies_application implements Provider<Application> {
    public final CoreFeedbackEmailDependencies coreFeedbackEmailDependencies;

    public com_calbelor_core_email_di_CoreFeedbackEmailDependencies_application(CoreFeedbackEmailDependencies coreFeedbackEmailDependencies) {
      this.coreFeedbackEmailDependencies = coreFeedbackEmailDependencies;
    }

    @Override
    public Application get() {
      // Same contract as the token adapter: a fresh application() call on each get() and a
      // NullPointerException with this message on null.
      return Objects.requireNonNull(coreFeedbackEmailDependencies.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
