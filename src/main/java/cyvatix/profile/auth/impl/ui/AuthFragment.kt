/*
 * Runs the login screen: a list of feature items, a title, and an auth-variants widget that
 * switches between a list of login methods and a progress indicator. Taps on that widget and
 * activity results become LoginView.Action values in a relay, which the presenter reads through
 * observeActions. The presenter then calls back into the show, hide and setUp methods here.
 * onCreate builds the presenter by hand from the LoginFeatureDependencies found in the dependency
 * holder, and must finish before any view callback uses presenter. The login-in-progress flag is
 * saved with the instance state so the progress view comes back after the view is recreated.
 */
package cyvatix.profile.auth.impl.ui

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.di.android.getDependenciesProviderHolder
import cyvatix.common.ui.util.animation.fadeIn
import cyvatix.common.ui.util.animation.fadeOut
import cyvatix.profile.auth.impl.LoginPresenter
import cyvatix.profile.auth.impl.LoginRouter_Factory
import cyvatix.profile.auth.impl.LoginView
import cyvatix.profile.auth.impl.di.DaggerLoginComponent.cyvatix_profile_auth_impl_di_LoginFeatureDependencies_appPreferences
import cyvatix.profile.auth.impl.di.DaggerLoginComponent.cyvatix_profile_auth_impl_di_LoginFeatureDependencies_appRouter
import cyvatix.profile.auth.impl.di.DaggerLoginComponent.cyvatix_profile_auth_impl_di_LoginFeatureDependencies_citizenshipRepository
import cyvatix.profile.auth.impl.di.DaggerLoginComponent.cyvatix_profile_auth_impl_di_LoginFeatureDependencies_deviceDataProvider
import cyvatix.profile.auth.impl.di.DaggerLoginComponent.cyvatix_profile_auth_impl_di_LoginFeatureDependencies_featureFlagsRepository
import cyvatix.profile.auth.impl.di.DaggerLoginComponent.cyvatix_profile_auth_impl_di_LoginFeatureDependencies_licenseUrlProvider
import cyvatix.profile.auth.impl.di.DaggerLoginComponent.cyvatix_profile_auth_impl_di_LoginFeatureDependencies_localeRepository
import cyvatix.profile.auth.impl.di.DaggerLoginComponent.cyvatix_profile_auth_impl_di_LoginFeatureDependencies_loginInteractor
import cyvatix.profile.auth.impl.di.DaggerLoginComponent.cyvatix_profile_auth_impl_di_LoginFeatureDependencies_loginStatsInteractor
import cyvatix.profile.auth.impl.di.DaggerLoginComponent.cyvatix_profile_auth_impl_di_LoginFeatureDependencies_profileRepository
import cyvatix.profile.auth.impl.di.DaggerLoginComponent.cyvatix_profile_auth_impl_di_LoginFeatureDependencies_profileStorage
import cyvatix.profile.auth.impl.di.DaggerLoginComponent.cyvatix_profile_auth_impl_di_LoginFeatureDependencies_socialNetworkInteractor
import cyvatix.profile.auth.impl.di.DaggerLoginComponent.cyvatix_profile_auth_impl_di_LoginFeatureDependencies_userAuthRepository
import cyvatix.profile.auth.impl.di.LoginFeatureDependencies
import cyvatix.profile.auth.impl.di.LoginModule
import cyvatix.profile.auth.impl.interactor.IsTitleTintAvailableUseCase_Factory
import cyvatix.shared.notifications.NotificationUtils_Factory
import com.calbelor.rateus.RateUsPresenter_Factory
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.ui.recycler.SpacesItemDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import io.reactivex.Observable
import kotlinx.android.synthetic.main.fragment_auth.*
import ru.cyvatix.di.FragmentModule
import ru.cyvatix.di.FragmentModule_ProvideMainActivityProviderFactory
import ru.cyvatix.di.NetworkModule_ProvideNotificationServiceFactory
import ru.cyvatix.hotels.GetHotelCitySearchParametersUseCase_Factory
import ru.cyvatix.network.NetworkErrorStringComposer_Factory
import ru.cyvatix.search.SearchDashboard_Factory
import ru.cyvatix.ui.fragment.BaseMvpFragment
import ru.cyvatix.ui.views.ActivityIndicator
import ru.bruimafia.officialtickets.R
import ru.cyvatix.core.R as CoreR

/**
 * Acts as both the MVP fragment and the LoginView it drives, so the presenter's view calls land
 * directly on the methods below.
 */
class AuthFragment :
    BaseMvpFragment<LoginView, LoginPresenter>(),
    LoginView {

    /**
     * A PublishRelay replays nothing, so an action pushed before the presenter subscribes is
     * dropped rather than queued.
     */
    private val actionsRelay = PublishRelay.create<LoginView.Action>()
    /**
     * Set by showProgressBar and cleared by hideProgressBar, saved in onSaveInstanceState and read
     * back in onViewCreated.
     */
    private var isLoginInProgress: Boolean = false

    /**
     * Filled once in onCreate and reattached to each new RecyclerView in onViewCreated.
     */
    private val authFeatureAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Stays DEFAULT unless the arguments hold an AuthFeatureSet; setUpTitle colours the title only
     * for a non-default set.
     */
    private var featureSet: AuthFeatureSet = AuthFeatureSet.DEFAULT

    /**
     * Hands back the presenter field that onCreate assigns from the provider.
     */
    override fun createPresenter() = presenter as LoginPresenter

    /**
     * hide() exposes only the Observable, so a subscriber cannot cast it back to the relay and
     * push actions itself.
     */
    override fun observeActions(): Observable<LoginView.Action> = actionsRelay.hide()

    /**
     * Swaps the method list and the optional "other variants" button for the progress indicator
     * and its text, and marks login as in progress.
     */
    override fun showProgressBar(animate: Boolean) {
        isLoginInProgress = true
        val variantsView = authVariantsView
        val recyclerView = variantsView.findViewById<RecyclerView>(R.id.authVariantsRecyclerView)
        val progressIndicator = variantsView.findViewById<ActivityIndicator>(R.id.authVariantsProgressIndicator)
        val progressTextView = variantsView.findViewById<TextView>(R.id.authVariantsProgressTextView)
        // Each fade runs for FADE_ANIMATION_DURATION. The list fades to INVISIBLE rather than
        // GONE, so it keeps its layout space while the indicator shows.
        if (animate) {
            val animators = mutableListOf<Animator>(
                recyclerView.fadeOut(View.INVISIBLE).setDuration(FADE_ANIMATION_DURATION),
                progressIndicator.fadeIn().setDuration(FADE_ANIMATION_DURATION),
                progressTextView.fadeIn().setDuration(FADE_ANIMATION_DURATION)
            )
            if (variantsView.isOtherVariantsAvailable) {
                val otherAuthVariantsButton =
                    variantsView.findViewById<AppCompatButton>(R.id.otherAuthVariantsButton)
                animators.add(otherAuthVariantsButton.fadeOut(View.INVISIBLE).setDuration(FADE_ANIMATION_DURATION))
            }
            // Cancelling and clearing listeners first stops animators or callbacks left from an
            // earlier show or hide from acting on these views.
            variantsView.animatorSet.cancel()
            variantsView.animatorSet.removeAllListeners()
            // The new animators go into the widget's shared animatorSet as a group that plays
            // together.
            variantsView.animatorSet.playTogether(animators)
        } else {
            recyclerView.visibility = View.INVISIBLE
            progressIndicator.visibility = View.VISIBLE
            progressTextView.visibility = View.VISIBLE
            // Alpha is reset to 1 because an earlier fade-out may have left these views
            // transparent even once they are VISIBLE.
            progressIndicator.alpha = 1f
            progressTextView.alpha = 1f
            if (variantsView.isOtherVariantsAvailable) {
                // The immediate path hides the button with GONE, while the animated path fades it
                // to INVISIBLE.
                variantsView.findViewById<AppCompatButton>(R.id.otherAuthVariantsButton).visibility = View.GONE
            }
        }
    }

    /**
     * Mirrors showProgressBar: it brings back the list and, when available, the other-variants
     * button, and hides the indicator and text.
     */
    override fun hideProgressBar(animate: Boolean) {
        isLoginInProgress = false
        val variantsView = authVariantsView
        val recyclerView = variantsView.findViewById<RecyclerView>(R.id.authVariantsRecyclerView)
        val progressIndicator = variantsView.findViewById<ActivityIndicator>(R.id.authVariantsProgressIndicator)
        val progressTextView = variantsView.findViewById<TextView>(R.id.authVariantsProgressTextView)
        if (animate) {
            val animators = mutableListOf<Animator>(
                recyclerView.fadeIn().setDuration(FADE_ANIMATION_DURATION),
                progressIndicator.fadeOut().setDuration(FADE_ANIMATION_DURATION),
                progressTextView.fadeOut().setDuration(FADE_ANIMATION_DURATION)
            )
            if (variantsView.isOtherVariantsAvailable) {
                val otherAuthVariantsButton =
                    variantsView.findViewById<AppCompatButton>(R.id.otherAuthVariantsButton)
                animators.add(otherAuthVariantsButton.fadeIn().setDuration(FADE_ANIMATION_DURATION))
            }
            // Same cancel-and-clear step as in showProgressBar, so a show fade still in flight
            // cannot run against this hide.
            variantsView.animatorSet.cancel()
            variantsView.animatorSet.removeAllListeners()
            variantsView.animatorSet.playTogether(animators)
        } else {
            recyclerView.visibility = View.VISIBLE
            // The list may still be transparent from the fade-out in showProgressBar, so its alpha
            // is restored along with visibility.
            recyclerView.alpha = 1f
            progressIndicator.visibility = View.GONE
            progressTextView.visibility = View.GONE
            if (variantsView.isOtherVariantsAvailable) {
                variantsView.findViewById<AppCompatButton>(R.id.otherAuthVariantsButton).visibility = View.VISIBLE
                variantsView.findViewById<AppCompatButton>(R.id.otherAuthVariantsButton).alpha = 1f
            }
        }
    }

    override fun showLoginSuccessToast() {
        // Uses the application context and does nothing when the fragment has no context, as when
        // it is detached.
        context?.applicationContext?.let {
            Toast.makeText(it, it.getString(CoreR.string.toast_login_successfull), Toast.LENGTH_SHORT).show()
        }
    }

    override fun showLoginWasCancelledToast() {
        context?.applicationContext?.let {
            Toast.makeText(it, it.getString(CoreR.string.toast_login_was_cancelled), Toast.LENGTH_SHORT).show()
        }
    }

    override fun showNoInternetToast() {
        context?.applicationContext?.let {
            Toast.makeText(it, it.getString(CoreR.string.search_toast_no_internet_connection), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Passes true to setAuthMethods, while setUpFullAuthVariants passes false. That flag is the
     * only difference between the two calls.
     */
    override fun setUpShortAuthVariants(authVariants: List<String>) {
        val variantsWidget = authVariantsView
        variantsWidget.setAuthMethods(authVariants, true)
    }

    override fun setUpFullAuthVariants(authVariants: List<String>) {
        val variantsWidget = authVariantsView
        variantsWidget.setAuthMethods(authVariants, false)
        // Posted with a 300 ms delay so the scroll to the bottom runs after the widget has taken
        // the longer list, not before it is laid out.
        authScrollView.postDelayed({ authScrollView.fullScroll(View.FOCUS_DOWN) }, 300)
    }

    /**
     * Every result is forwarded unfiltered, with request code, result code and data, and the
     * presenter decides what to do with it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        actionsRelay.accept(LoginView.Action.OnActivityResult(requestCode, resultCode, data))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A retained instance keeps the fragment, and with it the presenter and adapter, across
        // configuration changes instead of running onCreate again.
        retainInstance = true

        val dependenciesProviderHolder = getDependenciesProviderHolder()
        // Takes the first entry that is a LoginFeatureDependencies. With no such entry the screen
        // cannot be built, so it throws and names the holder.
        val dependencies = dependenciesProviderHolder.dependencies
            .find { it is LoginFeatureDependencies } as? LoginFeatureDependencies
            ?: throw IllegalStateException(
                "Dependencies ${LoginFeatureDependencies::class.java.name} not found in $dependenciesProviderHolder"
            )

        // Login component providers, wired by hand from the feature dependencies
        val fragmentModule = FragmentModule(this)
        // With no REF_SCREEN argument the referring screen is taken to be "profile".
        val refScreen = arguments?.getString(REF_SCREEN) ?: "profile"
        val loginModule = LoginModule()
        // Wraps the fixed string in a provider so it can be passed alongside the other providers.
        val refScreenProvider = InstanceFactory.create(refScreen)
        val mainActivityProvider = FragmentModule_ProvideMainActivityProviderFactory(fragmentModule)
        // Each of these accessors pulls one dependency out of the same dependencies object, and
        // they are passed straight to the factories below.
        val appRouter = cyvatix_profile_auth_impl_di_LoginFeatureDependencies_appRouter(dependencies)
        val licenseUrlProvider = cyvatix_profile_auth_impl_di_LoginFeatureDependencies_licenseUrlProvider(dependencies)
        val loginRouterProvider = LoginRouter_Factory(mainActivityProvider, appRouter, licenseUrlProvider, 0)
        val loginInteractor = cyvatix_profile_auth_impl_di_LoginFeatureDependencies_loginInteractor(dependencies)
        val socialNetworkInteractor =
            cyvatix_profile_auth_impl_di_LoginFeatureDependencies_socialNetworkInteractor(dependencies)
        val loginStatsInteractor =
            cyvatix_profile_auth_impl_di_LoginFeatureDependencies_loginStatsInteractor(dependencies)
        val deviceDataProvider = cyvatix_profile_auth_impl_di_LoginFeatureDependencies_deviceDataProvider(dependencies)
        val networkErrorComposerProvider = NetworkErrorStringComposer_Factory(deviceDataProvider, 0)
        val localeRepository = cyvatix_profile_auth_impl_di_LoginFeatureDependencies_localeRepository(dependencies)
        val titleTintProvider = IsTitleTintAvailableUseCase_Factory(localeRepository, 0)
        val citizenshipProvider = GetHotelCitySearchParametersUseCase_Factory.`create$3`(
            cyvatix_profile_auth_impl_di_LoginFeatureDependencies_citizenshipRepository(dependencies)
        )
        val userAuthRepository = cyvatix_profile_auth_impl_di_LoginFeatureDependencies_userAuthRepository(dependencies)
        val profileRepository = cyvatix_profile_auth_impl_di_LoginFeatureDependencies_profileRepository(dependencies)
        val userRepositoriesProvider = NetworkModule_ProvideNotificationServiceFactory.create(
            citizenshipProvider,
            userAuthRepository,
            profileRepository
        )
        val appPreferences = cyvatix_profile_auth_impl_di_LoginFeatureDependencies_appPreferences(dependencies)
        val notificationUtilsProvider = NotificationUtils_Factory(appPreferences, localeRepository, 1)
        val profileStorage = cyvatix_profile_auth_impl_di_LoginFeatureDependencies_profileStorage(dependencies)
        val featureFlagsRepository =
            cyvatix_profile_auth_impl_di_LoginFeatureDependencies_featureFlagsRepository(dependencies)
        val profileDependenciesProvider = RateUsPresenter_Factory.createForProfileInteractor(
            userRepositoriesProvider as javax.inject.Provider<cyvatix.shared.profile.domain.usecase.UpdateUserProfileCitizenshipUseCase>,
            appPreferences,
            notificationUtilsProvider as javax.inject.Provider<ru.cyvatix.repositories.settings.SettingsRepository>,
            profileRepository,
            profileStorage,
            localeRepository,
            featureFlagsRepository
        )
        // DoubleCheck.provider caches the first instance, so every get() on presenterProvider
        // returns the same presenter.
        val presenterProvider = DoubleCheck.provider(
            SearchDashboard_Factory(
                loginModule,
                refScreenProvider,
                loginRouterProvider,
                loginInteractor,
                socialNetworkInteractor,
                loginStatsInteractor,
                networkErrorComposerProvider,
                titleTintProvider,
                profileDependenciesProvider,
                featureFlagsRepository
            )
        )

        // A missing argument or a value of another type leaves featureSet at DEFAULT.
        val serializableSet = arguments?.getSerializable(AUTH_FEATURE_SET)
        (serializableSet as? AuthFeatureSet)?.also { featureSet = it }
        // Builds one item per feature, each also given the whole set. This runs only in onCreate,
        // which a retained instance does not repeat, so items are not added twice.
        authFeatureAdapter.addAll(featureSet.features.map { AuthFeatureItem(featureSet, it) })
        // Assigned last, after featureSet is final, so nothing below sees a half-built screen.
        presenter = presenterProvider.get() as LoginPresenter
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_auth, container, false)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the in-progress flag is saved. The presenter survives through the retained
        // instance, not through the Bundle.
        outState.putBoolean(IS_IN_PROGRESS, isLoginInProgress)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar may be absent from the layout, in which case no back handler is set.
        toolbar?.setNavigationOnClickListener { requireActivity().onBackPressed() }
        authFeaturesRecyclerView.apply {
            adapter = authFeatureAdapter
            // Adds spacing from the auth_feature_item_vertical_offset dimension, with 0 as the
            // second argument.
            SpacesItemDecoration(
                resources.getDimensionPixelOffset(R.dimen.auth_feature_item_vertical_offset),
                0
            ).also { addItemDecoration(it) }
        }

        // Listeners are set again on every view creation because the widget is new each time,
        // while the relay and its subscriber outlive it.
        authVariantsView.onAuthVariantClickedListener = { variant ->
            actionsRelay.accept(LoginView.Action.LoginButtonClicked(variant))
        }

        authVariantsView.onOtherAuthVariantsClickedListener = {
            actionsRelay.accept(LoginView.Action.LoadFullAuthVariantsClicked)
        }

        authVariantsView.onRulesClickedListener = {
            actionsRelay.accept(LoginView.Action.ShowRulesClicked)
        }

        // After the view is recreated mid-login, the progress state is restored at once, without
        // animation. hideProgressBar is never needed here because the layout starts in its
        // non-progress form.
        if (savedInstanceState?.getBoolean(IS_IN_PROGRESS) == true) {
            showProgressBar(false)
        }
    }

    /**
     * Colours the word from the profile string inside the title, using the first feature's primary
     * colour. This happens only when the branded version is asked for, the feature set is not
     * DEFAULT, and the word is found.
     */
    override fun setUpTitle(useBrandedVersion: Boolean) {
        val primaryColor = featureSet
            .takeIf { it != AuthFeatureSet.DEFAULT }
            ?.features?.get(0)?.primaryColorRes

        val title = getString(CoreR.string.profile_auth_title)
        val profileWord = getString(CoreR.string.profile)
        // The search ignores case. For example, if the title were "Log in to your Profile" and the
        // word "profile", start is 15 and the span covers 15 to 22.
        val start = title.indexOf(profileWord, ignoreCase = true)

        val profileStyledTitle = SpannableString(title)
        // In any other case the title is still set, without colour, through the same
        // SpannableString.
        when {
            useBrandedVersion && primaryColor != null && start != -1 -> {
                val color = ForegroundColorSpan(requireContext().getColor(primaryColor))
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at
                // either end of the word.
                profileStyledTitle.setSpan(
                    color,
                    start,
                    start + profileWord.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        authTitleTextView.text = profileStyledTitle
    }

    private companion object {
        /**
         * Bundle key for the in-progress flag, written in onSaveInstanceState and read in
         * onViewCreated.
         */
        private const val IS_IN_PROGRESS = "is_in_progress"
        /**
         * Argument keys read in onCreate: a serializable AuthFeatureSet and the referring-screen
         * string.
         */
        private const val AUTH_FEATURE_SET = "auth_feature_set"
        private const val REF_SCREEN = "ref_screen"
        /**
         * Duration in milliseconds for every fade in showProgressBar and hideProgressBar.
         */
        private const val FADE_ANIMATION_DURATION = 500L
    }
}
