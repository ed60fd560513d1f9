/*
 * Builds and hosts a login screen: onCreate pulls LoginFeatureDependencies from the holder, wires
 * the factories into one LoginPresenter, and keeps the instance across configuration changes. User
 * input (auth variant taps, the rules link, the "other methods" button, activity results) is
 * pushed as LoginView.Action into actionsRelay, which the presenter reads through observeActions.
 * The presenter answers through the LoginView methods: it fills the short or full variant list,
 * shows toasts, and toggles progress. Progress is drawn by a swappable strategy that shares one
 * AnimatorSet, so each animated change first cancels the previous one. Progress state is saved and
 * restored through the "is_in_progress" bundle key.
 */
package cyvatix.profile.auth.impl

import android.animation.AnimatorSet
import android.animation.LayoutTransition
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cyvatix.common.di.android.getDependenciesProviderHolder
import cyvatix.common.ui.util.animation.fadeIn
import cyvatix.common.ui.util.animation.fadeOut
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
import cyvatix.profile.auth.impl.variants.AuthVariantsAdapter
import cyvatix.shared.notifications.NotificationUtils_Factory

import com.hannesdorfmann.mosby.mvp.MvpPresenter
import com.calbelor.rateus.RateUsPresenter_Factory
import com.calbelor.ui.view.recycler.animator.BaseListItemAnimator
import com.jakewharton.rxrelay2.PublishRelay

import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory

import io.reactivex.Observable

import ru.cyvatix.di.FragmentModule
import ru.cyvatix.di.FragmentModule_ProvideMainActivityProviderFactory
import ru.cyvatix.di.NetworkModule_ProvideNotificationServiceFactory
import ru.cyvatix.hotels.GetHotelCitySearchParametersUseCase_Factory
import ru.cyvatix.network.NetworkErrorStringComposer_Factory
import ru.cyvatix.search.SearchDashboard_Factory
import ru.cyvatix.ui.fragment.BaseMvpFragment
import ru.cyvatix.utils.Hacks
import ru.bruimafia.officialtickets.R
import ru.cyvatix.core.R as CoreR

class LoginFragment : BaseMvpFragment<LoginView, LoginPresenter>(), LoginView {

    /**
     * Each tapped variant code is sent to the presenter as LoginButtonClicked. The lambda only
     * reads actionsRelay when a click happens, after construction, so declaring the relay below
     * this line is fine.
     */
    val authVariantsAdapter = AuthVariantsAdapter { code ->
        actionsRelay.accept(LoginView.Action.LoginButtonClicked(code))
    }

    val actionsRelay = PublishRelay.create<LoginView.Action>()

    /**
     * Starts as the short-list strategy and is replaced whenever the presenter sets up a short or
     * full variant list, so later progress calls match the visible layout.
     */
    var progressVisibilityStrategy: ProgressVisibilityStrategy = ShortListProgressVisibilityStrategy()

    /**
     * Shared by both strategies and reassigned on every animated show or hide; onDestroyView ends
     * it so no animator outlives the views it targets.
     */
    var animatorSet = AnimatorSet()

    override fun createPresenter(): LoginPresenter = presenter as LoginPresenter

    /**
     * hide() exposes the relay only as an Observable, so subscribers cannot push actions into it.
     */
    override fun observeActions(): Observable<LoginView.Action> = actionsRelay.hide()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        actionsRelay.accept(LoginView.Action.OnActivityResult(requestCode, resultCode, data))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A retained fragment is kept across configuration changes, so the presenter, adapter and
        // relay built here survive rotation and onCreate does not rebuild them.
        retainInstance = true
        val dependencies = componentDependencies()
        val fragmentModule = FragmentModule(this)
        // Falls back to "profile" when the fragment was opened without a "ref_screen" argument.
        val refScreen = arguments?.getString("ref_screen") ?: "profile"
        val loginModule = LoginModule()
        val refScreenFactory = InstanceFactory.create(refScreen)
        val mainActivityProviderFactory = FragmentModule_ProvideMainActivityProviderFactory(fragmentModule)
        val appRouter = cyvatix_profile_auth_impl_di_LoginFeatureDependencies_appRouter(dependencies)
        val licenseUrlProvider = cyvatix_profile_auth_impl_di_LoginFeatureDependencies_licenseUrlProvider(dependencies)
        val loginRouterFactory = LoginRouter_Factory(mainActivityProviderFactory, appRouter, licenseUrlProvider, 0)
        val loginInteractor = cyvatix_profile_auth_impl_di_LoginFeatureDependencies_loginInteractor(dependencies)
        val socialNetworkInteractor =
            cyvatix_profile_auth_impl_di_LoginFeatureDependencies_socialNetworkInteractor(dependencies)
        val loginStatsInteractor =
            cyvatix_profile_auth_impl_di_LoginFeatureDependencies_loginStatsInteractor(dependencies)
        val deviceDataProvider = cyvatix_profile_auth_impl_di_LoginFeatureDependencies_deviceDataProvider(dependencies)
        val networkErrorStringComposerFactory = NetworkErrorStringComposer_Factory(deviceDataProvider, 0)
        val localeRepository = cyvatix_profile_auth_impl_di_LoginFeatureDependencies_localeRepository(dependencies)
        val isTitleTintAvailableUseCaseFactory = IsTitleTintAvailableUseCase_Factory(localeRepository, 0)
        val hotelCitySearchParametersFactory = GetHotelCitySearchParametersUseCase_Factory.`create$3`(
            cyvatix_profile_auth_impl_di_LoginFeatureDependencies_citizenshipRepository(dependencies)
        )
        val userAuthRepository = cyvatix_profile_auth_impl_di_LoginFeatureDependencies_userAuthRepository(dependencies)
        val profileRepository = cyvatix_profile_auth_impl_di_LoginFeatureDependencies_profileRepository(dependencies)
        val notificationServiceFactory = NetworkModule_ProvideNotificationServiceFactory.create(
            hotelCitySearchParametersFactory,
            userAuthRepository,
            profileRepository
        )
        val appPreferences = cyvatix_profile_auth_impl_di_LoginFeatureDependencies_appPreferences(dependencies)
        val notificationUtilsFactory = NotificationUtils_Factory(appPreferences, localeRepository, 1)
        val profileStorage = cyvatix_profile_auth_impl_di_LoginFeatureDependencies_profileStorage(dependencies)
        val featureFlagsRepository =
            cyvatix_profile_auth_impl_di_LoginFeatureDependencies_featureFlagsRepository(dependencies)
        val rateUsPresenterFactory = RateUsPresenter_Factory.createForProfileInteractor(
            notificationServiceFactory as javax.inject.Provider<cyvatix.shared.profile.domain.usecase.UpdateUserProfileCitizenshipUseCase>,
            appPreferences,
            notificationUtilsFactory as javax.inject.Provider<ru.cyvatix.repositories.settings.SettingsRepository>,
            profileRepository,
            profileStorage,
            localeRepository,
            featureFlagsRepository
        )
        val presenterProvider = SearchDashboard_Factory(
            loginModule,
            refScreenFactory,
            loginRouterFactory,
            loginInteractor,
            socialNetworkInteractor,
            loginStatsInteractor,
            networkErrorStringComposerFactory,
            isTitleTintAvailableUseCaseFactory,
            rateUsPresenterFactory,
            featureFlagsRepository
        )
        // DoubleCheck memoizes the provider, and get is called once here, so the fragment holds
        // exactly one presenter, which createPresenter then returns.
        presenter = DoubleCheck.provider(presenterProvider).get() as LoginPresenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // end() jumps any running fade to its final values and removeAllListeners drops callbacks,
        // so nothing touches the destroyed view hierarchy afterwards.
        animatorSet.end()
        animatorSet.removeAllListeners()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The overlay's visibility is the only record of whether progress is showing;
        // onViewCreated reads this flag back.
        val isInProgress = requireView().findViewById<LinearLayout>(R.id.progressOverlay).isVisible
        outState.putBoolean("is_in_progress", isInProgress)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val clickableRulesText = getString(CoreR.string.profile_login_rules_clickable)

        val rulesText = getString(
            CoreR.string.profile_login_rules,
            clickableRulesText,
            appComponent().appBuildInfo().appName
        )
        val spannableRulesText = SpannableString(rulesText)
        // indexOf returns -1 when the formatted rules text does not contain the clickable phrase,
        // and then the text is shown with no link. Otherwise the span covers exactly that phrase:
        // an index of 25 with a 5-character phrase marks characters 25 to 30.
        val clickableRulesTextIndex = spannableRulesText.indexOf(clickableRulesText)
        if (clickableRulesTextIndex > -1) {
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    // Ignore clicks that come within 700 ms of the previous one
                    val sinceLastClick = System.currentTimeMillis() - Hacks.lastClickTime
                    // The timestamp lives on Hacks, not on this span, so it outlasts this view.
                    // Example: last click at 1000 and now 1500 gives 500, which is ignored; now
                    // 1800 gives 800, which is accepted and stored.
                    if (sinceLastClick < 700 && sinceLastClick > 0L) {
                        return
                    }
                    Hacks.lastClickTime = System.currentTimeMillis()
                    actionsRelay.accept(LoginView.Action.ShowRulesClicked)
                }
            }
            spannableRulesText.setSpan(
                clickableSpan,
                clickableRulesTextIndex,
                clickableRulesTextIndex + clickableRulesText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        with(view.findViewById<TextView>(R.id.tvRules)) {
            text = spannableRulesText
            // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
            movementMethod = LinkMovementMethod.getInstance()
            // The highlight color is only set while the fragment is attached to an activity;
            // otherwise the default highlight remains.
            activity?.let { activity ->
                highlightColor = ContextCompat.getColor(activity, CoreR.color.brand_primary_500)
            }
        }

        // Caller-supplied title and subtitle arguments override the default strings when present.
        val title = arguments?.getString("arg_title") ?: getString(CoreR.string.login_title_default)
        val subtitle = arguments?.getString("arg_subtitle") ?: getString(CoreR.string.login_description_default)


        with(view.findViewById<RecyclerView>(CoreR.id.recyclerView)) {
            adapter = authVariantsAdapter
            layoutManager = LinearLayoutManager(context)
            itemAnimator = BaseListItemAnimator()
        }

        view.findViewById<TextView>(R.id.title).text = title
        view.findViewById<TextView>(CoreR.id.subtitle).text = subtitle

        val btn = view.findViewById<AppCompatButton>(R.id.otherAuthMethods)
        btn.setOnClickListener {
            actionsRelay.accept(LoginView.Action.LoadFullAuthVariantsClicked)
        }

        // The LayoutTransition animates children appearing or disappearing inside loginContainer,
        // such as the other-methods button. setAnimateParentHierarchy(false) keeps the parent
        // layouts from animating too.
        with(requireView().findViewById<ViewGroup>(R.id.loginContainer)) {
            val transition = LayoutTransition()
            transition.setAnimateParentHierarchy(false)
            layoutTransition = transition
        }

        // Progress is restored without animation after recreation, using whichever strategy is
        // current. On a retained instance this keeps any list mode set earlier.
        if (savedInstanceState != null && savedInstanceState.getBoolean("is_in_progress")) {
            progressVisibilityStrategy.showProgress(animated = false)
        }
    }

    /**
     * The flag is ignored, and the title keeps the text set in onViewCreated.
     */
    override fun setUpTitle(isTitleTintAvailable: Boolean) {}

    override fun setUpFullAuthVariants(authVariants: List<String>) {
        // The strategy is swapped first, so later progress calls no longer fade the other-methods
        // button, which this method hides for good.
        progressVisibilityStrategy = FullListProgressVisibilityStrategy()
        requireView().findViewById<Button>(R.id.otherAuthMethods).isVisible = false
        authVariantsAdapter.setItems(authVariants)
    }

    override fun setUpShortAuthVariants(authVariants: List<String>) {
        progressVisibilityStrategy = ShortListProgressVisibilityStrategy()
        authVariantsAdapter.setItems(authVariants)
        // The button returns because the short list offers a way to load the rest, and the
        // short-list strategy fades it alongside the list.
        requireView().findViewById<Button>(R.id.otherAuthMethods).isVisible = true
    }

    override fun showLoginSuccessToast() {
        // The application context is used, and nothing is shown when the fragment is detached and
        // context is null.
        context?.applicationContext?.let { context ->
            Toast.makeText(context, context.getString(CoreR.string.toast_login_successfull), Toast.LENGTH_SHORT).show()
        }
    }

    override fun showLoginWasCancelledToast() {
        context?.applicationContext?.let { context ->
            Toast.makeText(context, context.getString(CoreR.string.toast_login_was_cancelled), Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun showNoInternetToast() {
        context?.applicationContext?.let { context ->
            Toast.makeText(
                context,
                context.getString(CoreR.string.search_toast_no_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun showProgressBar(animated: Boolean) {
        // This delegates to whichever strategy the last setUp call installed.
        progressVisibilityStrategy.showProgress(animated)
    }

    override fun hideProgressBar(animated: Boolean) {
        progressVisibilityStrategy.hideProgress(animated)
    }

    private fun componentDependencies(): LoginFeatureDependencies {
        val holder = getDependenciesProviderHolder()
        // The first matching entry wins; if the holder has none, an IllegalStateException naming
        // the holder is thrown and the screen cannot be built.
        return holder.dependencies.filterIsInstance<LoginFeatureDependencies>().firstOrNull()
            ?: throw IllegalStateException(
                "Dependencies ${LoginFeatureDependencies::class.java.name} not found in $holder"
            )
    }

    interface ProgressVisibilityStrategy {
        fun showProgress(animated: Boolean)
        fun hideProgress(animated: Boolean)
    }

    /**
     * The base strategy swaps the variant list and the progress overlay. It is open so the
     * short-list variant can add the other-methods button on top.
     */
    open inner class FullListProgressVisibilityStrategy : ProgressVisibilityStrategy {
        override fun showProgress(animated: Boolean) {
            if (animated) {
                // The previous fade is cancelled and its listeners removed before a fresh set
                // replaces it, so two fades never fight over the same views.
                animatorSet.cancel()
                animatorSet.removeAllListeners()
                animatorSet = AnimatorSet()
                animatorSet.playTogether(
                    requireView().findViewById<RecyclerView>(CoreR.id.recyclerView).fadeOut(View.INVISIBLE)
                        .setDuration(500),
                    requireView().findViewById<LinearLayout>(R.id.progressOverlay).fadeIn()
                        .setDuration(500)
                )
            } else {
                requireView().findViewById<RecyclerView>(CoreR.id.recyclerView).isInvisible = true
                requireView().findViewById<LinearLayout>(R.id.progressOverlay).apply {
                    isVisible = true
                    // Alpha is reset in case an earlier fade left it changed, so the overlay
                    // appears fully opaque.
                    alpha = 1F
                }
            }
        }

        override fun hideProgress(animated: Boolean) {
            if (animated) {
                // This follows the same cancel-and-replace order as showProgress, so a hide issued
                // mid-show replaces the running show fade.
                animatorSet.cancel()
                animatorSet.removeAllListeners()
                animatorSet = AnimatorSet()
                animatorSet.playTogether(
                    requireView().findViewById<RecyclerView>(CoreR.id.recyclerView).fadeIn()
                        .setDuration(500),
                    requireView().findViewById<LinearLayout>(R.id.progressOverlay).fadeOut()
                        .setDuration(500)
                )
            } else {
                requireView().findViewById<RecyclerView>(CoreR.id.recyclerView).isVisible = true
                // Without animation the overlay becomes GONE rather than INVISIBLE, which removes
                // it from layout entirely.
                requireView().findViewById<LinearLayout>(R.id.progressOverlay).isGone = true
            }
        }
    }

    /**
     * The short-list strategy adds the other-methods button to the base behavior: it hides with
     * the list and returns with it.
     */
    inner class ShortListProgressVisibilityStrategy : FullListProgressVisibilityStrategy() {
        override fun showProgress(animated: Boolean) {
            // super must run first: it replaces animatorSet, and the button's fade below then
            // joins that new set instead of one that has just been cancelled.
            super.showProgress(animated)
            if (animated) {
                animatorSet.playTogether(
                    requireView().findViewById<AppCompatButton>(R.id.otherAuthMethods).fadeOut(View.INVISIBLE)
                        .setDuration(500)
                )
            } else {
                // INVISIBLE keeps the button's space, so the container does not reflow while
                // progress shows.
                requireView().findViewById<Button>(R.id.otherAuthMethods).isInvisible = true
            }
        }

        override fun hideProgress(animated: Boolean) {
            // The same ordering applies here: the button's fade-in is added to the set that super
            // just created.
            super.hideProgress(animated)
            if (animated) {
                animatorSet.playTogether(
                    requireView().findViewById<AppCompatButton>(R.id.otherAuthMethods).fadeIn()
                        .setDuration(500)
                )
            } else {
                // Without animation the button is shown directly, mirroring the list becoming
                // visible in super.
                requireView().findViewById<Button>(R.id.otherAuthMethods).isVisible = true
            }
        }
    }
}
