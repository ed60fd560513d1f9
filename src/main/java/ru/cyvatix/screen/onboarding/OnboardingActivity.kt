/*
 * Hosts the onboarding flow. onCreate injects dependencies and, when the restriction flag is on,
 * watches app access. If access becomes restricted, the activity closes with RESULT_CANCELED. It
 * then wires a Navigator into the shared AppRouter and shows OnboardingFragment, or finishes at
 * once if onboarding was already shown. The navigator survives recreation through NavigatorHolder
 * under ONBOARDING_NAVIGATOR: it is pushed in onSaveInstanceState and popped in onCreate. The
 * router saves and restores its own state at the same points.
 */
package ru.cyvatix.screen.onboarding

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle

import cyvatix.common.navigation.AppRouter
import cyvatix.common.navigation.Navigator
import cyvatix.common.navigation.NavigatorHolder
import cyvatix.common.navigation.OverlayNavigation
import cyvatix.common.preferences.AppPreferences
import cyvatix.common.ui.util.statusbar.StatusBarDecorator
import cyvatix.common.ui.util.statusbar.StatusBarDecoratorProvider

import com.ixdelia.core.featureflags.FeatureFlag
import com.ixdelia.core.featureflags.FeatureFlagsRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import ru.cyvatix.api.AppAccessRepository
import ru.cyvatix.di.AppComponent
import ru.cyvatix.ui.SnackbarDelegate
import ru.cyvatix.ui.activity.BaseActivity
import ru.cyvatix.ui.fragment.BaseFragment
import ru.cyvatix.utils.AndroidUtils
import ru.cyvatix.utils.extentions.invoke
import ru.bruimafia.officialtickets.R

class OnboardingActivity : BaseActivity(), StatusBarDecoratorProvider {

    @Inject lateinit var navigatorHolder: NavigatorHolder
    @Inject lateinit var appRouter: AppRouter
    @Inject lateinit var prefs: AppPreferences
    @Inject lateinit var snackbarDelegate: SnackbarDelegate
    @Inject lateinit var featureFlagsRepository: FeatureFlagsRepository
    @Inject lateinit var appAccessRepository: AppAccessRepository

    private lateinit var navigator: Navigator
    private lateinit var currentFragment: BaseFragment
    private var disposable: Disposable = Disposables.empty()

    override val snackbarHolderId: Int = ru.cyvatix.core.R.id.container
    override lateinit var statusBarDecorator: StatusBarDecorator

    override fun onCreate(savedInstanceState: Bundle?) {
        // Only phones are locked to portrait; other devices keep their default orientation.
        if (AndroidUtils.isPhone(this)) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Injection has to come first because the feature-flag check just below reads injected
        // fields.
        AppComponent.appComponent.inject(this)

        if (featureFlagsRepository.isEnabled(FeatureFlag.APP_RESTRICTION_FLOW)) {
            // Work runs on io and results arrive on the main thread. A false emission is ignored.
            // A true one disposes the subscription before finishing, so later emissions are not
            // delivered.
            disposable = appAccessRepository.observe()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { restricted ->
                                if (restricted) {
                                    disposable.dispose()

                                    setResult(Activity.RESULT_CANCELED)
                                    finish()
                                }
                            },
                            ObserveAppAccessErrorLogger,
                            Functions.EMPTY_ACTION,
                            Functions.emptyConsumer()
                    )
        }

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        // After recreation, the navigator pushed in onSaveInstanceState is reused; otherwise a new
        // one is built around the overlay container.
        navigator = navigatorHolder.pop(ONBOARDING_NAVIGATOR)
                ?: Navigator(overlayNavigation = OverlayNavigation(R.id.overlayContainer))

        statusBarDecorator = StatusBarDecorator(this, navigator)

        // The router gets this activity's navigator and restores the state saved by saveState in
        // onSaveInstanceState.
        with(appRouter) {
            this.navigator = this@OnboardingActivity.navigator
            attachActivity(this@OnboardingActivity)
            restoreState()
        }

        // A fragment already in the container, as after recreation, is kept. Otherwise
        // OnboardingFragment is added only while onboardingShown is false; when it is true, the
        // activity finishes and onCreate returns early.
        currentFragment =
                supportFragmentManager.findFragmentById(ru.cyvatix.core.R.id.container) as BaseFragment?
                        ?: if (!prefs.onboardingShown.get()) {
                            OnboardingFragment().also { fragment ->
                                currentFragment = fragment
                                // commitAllowingStateLoss lets the add go through even if instance
                                // state has already been saved.
                                supportFragmentManager
                                        .beginTransaction()
                                        .add(ru.cyvatix.core.R.id.container, fragment, OnboardingFragment::class.java.simpleName)
                                        .commitAllowingStateLoss()
                            }
                        } else {
                            finish()
                            return
                        }
    }

    override fun onDestroy() {
        // Stops the app-access observer; disposing an already disposed or empty Disposable does
        // nothing.
        disposable.dispose()
        with(appRouter) {
            detachActivity(this@OnboardingActivity)
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The router is pointed back at this activity's navigator each time the activity returns
        // to the foreground.
        with(appRouter) {
            this.navigator = this@OnboardingActivity.navigator
            attachActivity(this@OnboardingActivity)
        }
        // The snackbar delegate gets this activity and follows its lifecycle events through the
        // observer.
        with(snackbarDelegate) {
            activity = this@OnboardingActivity
            lifecycle.addObserver(lifecycleEventObserver)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pushes the navigator for onCreate to pop after recreation, and saves router state for
        // restoreState there.
        with(navigatorHolder) { push(navigator, ONBOARDING_NAVIGATOR) }
        with(appRouter) { saveState() }
    }

    override fun onBackPressed() {
        // Back closes all open overlays first, then pops the fragment back stack. Only when
        // neither applies does it reach the current fragment and the default back handling.
        if (appRouter.currentOverlay() != null) {
            appRouter.closeAllOverlaysImmediately()
        } else if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            currentFragment.onBackPressed()
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result goes to the top overlay when one is open, otherwise to the current fragment.
        appRouter.currentOverlay()?.onActivityResult(requestCode, resultCode, data)
            ?: currentFragment.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        const val ONBOARDING_NAVIGATOR = "onboarding_navigator"
    }
}
