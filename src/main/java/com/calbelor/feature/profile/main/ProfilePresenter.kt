/*
 * Drives the profile tab's list and reacts to clicks on it. attachView combines five
 * ProfilePreferences streams into one list, rebuilt by buildItems each time any of them emits, and
 * delivers it on the UI scheduler; at the same time it routes the view's actions to handle. handle
 * writes preference toggles back to ProfilePreferences, opens overlays with components taken from
 * ProfileFeatureComponent, and hands outside screens to the external navigator. When the dormitory
 * toggle changes while isSearchRunning reports a search, the view shows a notification, and its
 * restart request comes back as an action.
 */
package com.calbelor.feature.profile.main

import cyvatix.common.mvp.presenter.BasePresenter
import cyvatix.common.navigation.AppRouter
import com.calbelor.analytics.prefererences.AnalyticsPreferences
import com.calbelor.api.model.AuthState
import com.calbelor.core.auth.feature.AuthFeatureAvailability
import com.calbelor.core.auth.processor.AuthProcessor
import com.calbelor.core.developer.feature.DeveloperFeatureAvailability
import com.calbelor.core.email.composer.FeedbackEmailComposer
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.core.rateus.config.create as createRateUsConfig
import com.calbelor.core.rateus.tracker.RateUsConditionsTracker
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository
import com.calbelor.feature.profile.aboutus.AboutUsFragment
import com.calbelor.feature.profile.account.AccountInfoFragment
import com.calbelor.feature.profile.currency.CurrencyFragment
import com.calbelor.feature.profile.di.ProfileFeatureComponent
import com.calbelor.feature.profile.di.dependencies.ProfileFeatureExternalNavigator
import com.calbelor.feature.profile.main.ProfileItemModel.ActionButtonItemModel
import com.calbelor.feature.profile.main.ProfileItemModel.CheckablePreferenceItemModel
import com.calbelor.feature.profile.main.ProfileItemModel.PreferenceItemModel
import com.calbelor.feature.profile.main.ProfileMvpView.ViewAction
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.calbelor.ui.utils.auth.SocialNetworkStyle
import com.calbelor.ui.view.avatar.ProfileAvatarViewModel
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.distance.UnitSystem
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.functions.Function5
import ru.cyvatix.core.R
import timber.log.Timber

/**
 * The profile tab: the account row, the display preferences, the action buttons and the app
 * version. Preference changes that alter search results offer to restart a running search.
 */
class ProfilePresenter(
    private val appVersion: String,
    private val appVersionCode: Int,
    private val component: ProfileFeatureComponent,
    private val analyticsPreferences: AnalyticsPreferences,
    private val authFeatureAvailability: AuthFeatureAvailability,
    private val authProcessor: AuthProcessor,
    private val buildInfo: BuildInfo,
    private val developerFeatureAvailability: DeveloperFeatureAvailability,
    private val feedbackEmailComposer: FeedbackEmailComposer,
    private val externalNavigator: ProfileFeatureExternalNavigator,
    private val searchNavigator: ProfileFeatureExternalNavigator,
    private val profilePreferences: ProfilePreferences,
    private val rateUsConditionsTracker: RateUsConditionsTracker,
    private val remoteConfigRepository: HlRemoteConfigRepository,
    private val appRouter: AppRouter,
    private val searchRepository: SearchRepository,
    private val rxSchedulers: RxSchedulers,
    private val stringProvider: StringProvider
) : BasePresenter<ProfileMvpView>() {

    override fun attachView(view: ProfileMvpView) {
        super.attachView(view)

        // combineLatest emits nothing until each of the five preferences has produced a value,
        // then emits a freshly built model on every later change to any one of them.
        Observable.combineLatest(
            profilePreferences.authState.asObservable(),
            profilePreferences.currency.asObservable(),
            profilePreferences.unitSystem.asObservable(),
            profilePreferences.totalPricePerNight.asObservable(),
            profilePreferences.showDormitoryRoomsAndSharedBathrooms.asObservable(),
            Function5 { authState: AuthState, currency: String, unitSystem: UnitSystem, perNight: Boolean, showDormitory: Boolean ->
                ProfileMvpView.ProfileViewModel(buildItems(authState, currency, unitSystem, perNight, showDormitory))
            }
        )
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(view::bindTo)

        // Actions are handled on whatever thread the view emits them; handle itself does not
        // switch schedulers.
        view.viewActions().subscribeUntilDetach { action -> handle(view, action) }
    }

    /**
     * Builds the rows top to bottom. For example, with auth available, a signed-out user, a
     * non-instant build and developer features off, the list is: unauthorized row, space,
     * currency, unit system, price style, dormitory toggle, space, rate us, feedback, about us,
     * version, eleven rows in all.
     */
    private fun buildItems(
        authState: AuthState,
        currency: String,
        unitSystem: UnitSystem,
        totalPricePerNight: Boolean,
        showDormitory: Boolean
    ): List<ProfileItemModel> {
        val items = mutableListOf<ProfileItemModel>()
        // Without the auth feature, both the account row and the spacer after it are left out, so
        // the list starts with the currency row.
        if (authFeatureAvailability.isAvailable) {
            // A signed-in account with no name falls back to the default account name string; the
            // social network style comes from the account's network code.
            items += when (authState) {
                is AuthState.Authorized -> ProfileItemModel.AuthStateItemModel.AuthorizedItemModel(
                    ProfileAvatarViewModel(
                        authState.accountInfo.name
                            ?: stringProvider.getString(R.string.hl_profile_account_default_name),
                        authState.accountInfo.photo,
                        SocialNetworkStyle.Factory.fromCode(authState.socialNetworkCode)
                    )
                )
                AuthState.Unauthorized -> ProfileItemModel.AuthStateItemModel.UnauthorizedItemModel
            }
            items += ProfileItemModel.SpaceItemModel
        }
        items += PreferenceItemModel.CurrencyItemModel(currency)
        // Any unit system other than METRIC is shown with the imperial label.
        items += PreferenceItemModel.UnitSystemItemModel(
            stringProvider.getString(
                if (unitSystem == UnitSystem.METRIC) R.string.hl_unit_system_metric else R.string.hl_unit_system_imperial
            )
        )
        items += PreferenceItemModel.TotalPricePerNightItemModel(
            stringProvider.getString(
                if (totalPricePerNight) R.string.hl_price_style_per_night else R.string.hl_price_style_total
            )
        )
        items += CheckablePreferenceItemModel.ShowDormitoryRoomsAndSharedBathroomsItemModel(showDormitory)
        items += ProfileItemModel.SpaceItemModel
        // Instant builds get no rate-us row.
        if (!buildInfo.isInstant) {
            items += ActionButtonItemModel.OpenRateUsItemModel
        }
        items += ActionButtonItemModel.OpenFeedbackItemModel
        items += ActionButtonItemModel.OpenAboutUsItemModel
        if (developerFeatureAvailability.isAvailable) {
            items += ActionButtonItemModel.OpenDevSettingsItemModel
        }
        // The version string receives appVersion and then appVersionCode as its format arguments.
        items += ProfileItemModel.AppVersionItemModel(
            stringProvider.getString(R.string.hl_profile_app_version, appVersion, appVersionCode)
        )
        return items
    }

    private fun handle(view: ProfileMvpView, action: ViewAction) {
        when (action) {
            is ViewAction.OnPreferenceItemClicked -> when (action.item) {
                is PreferenceItemModel.CurrencyItemModel ->
                    appRouter.openOverlay(CurrencyFragment().apply { initialComponent = this@ProfilePresenter.component.currencyComponent() })
                is PreferenceItemModel.UnitSystemItemModel -> {
                    val unitSystem = profilePreferences.unitSystem
                    // METRIC becomes NON_METRIC, and any other stored value becomes METRIC.
                    unitSystem.set(if (unitSystem.get() == UnitSystem.METRIC) UnitSystem.NON_METRIC else UnitSystem.METRIC)
                }
                is PreferenceItemModel.TotalPricePerNightItemModel -> {
                    val perNight = profilePreferences.totalPricePerNight
                    // Inverts the stored flag, so each click switches between the per-night and
                    // total price labels.
                    perNight.set(!perNight.get())
                }
            }
            is ViewAction.OnCheckablePreferenceItemClicked -> when (val item = action.item) {
                is CheckablePreferenceItemModel.ShowDormitoryRoomsAndSharedBathroomsItemModel -> {
                    // Stores the checked state carried by the clicked item instead of inverting
                    // the stored value, so the row's own state decides the result.
                    profilePreferences.showDormitoryRoomsAndSharedBathrooms.set(item.isEnabled)
                    // The setting filters the results, so a running search is offered a restart.
                    if (isSearchRunning()) {
                        view.showSearchPrefsChangedNotification()
                    }
                }
            }
            is ViewAction.OnActionButtonItemClicked -> when (action.item) {
                ActionButtonItemModel.OpenRateUsItemModel -> {
                    // Marked as shown before the dialog opens, whatever the user then does in it.
                    rateUsConditionsTracker.onRateUsShown()
                    externalNavigator.openRateUsDialog(createRateUsConfig(buildInfo, remoteConfigRepository))
                }
                ActionButtonItemModel.OpenFeedbackItemModel -> {
                    // Read-then-write increment of the stored feedback counter, so 2 becomes 3,
                    // done before the mail chooser appears.
                    analyticsPreferences.feedbackCount.set(analyticsPreferences.feedbackCount.get() + 1)
                    view.sendFeedbackEmail(
                        feedbackEmailComposer.prepareEmailIntent(
                            stringProvider.getString(R.string.hl_rate_us_choose_mail_app),
                            stringProvider.getString(R.string.hl_profile_feedback_subject),
                            null,
                            null,
                            true
                        )
                    )
                }
                ActionButtonItemModel.OpenAboutUsItemModel ->
                    appRouter.openOverlay(AboutUsFragment().apply { initialComponent = component.aboutUsComponent() })
                // Developer settings open outside the profile; the row for it exists only when
                // developer features are available.
                ActionButtonItemModel.OpenDevSettingsItemModel -> externalNavigator.openDeveloperSettings()
            }
            ViewAction.OnProfileSettingsClicked -> {
                // The account screen is only for a signed-in user.
                if (profilePreferences.authState.get() is AuthState.Authorized) {
                    appRouter.openOverlay(AccountInfoFragment().apply { initialComponent = component.accountInfoComponent() })
                }
            }
            ViewAction.OnLoginClicked -> {
                // No sign-in screen is reachable from the hotels profile; see the helper report.
                Timber.w("Sign-in requested, but no sign-in screen is wired to the hotels profile")
            }
            // The restart goes through the searchNavigator slot, which the component fills from
            // the same provider as externalNavigator.
            ViewAction.OnRestartSearchRequested -> searchNavigator.restartSearch()
        }
    }

    /**
     * A missing search value counts as not running, and so does a Canceled search; any other
     * non-null state counts as running.
     */
    private fun isSearchRunning(): Boolean =
        searchRepository.searchStream.value?.let { it !is Search.Canceled } ?: false
}
