/*
 * Hosts in-app web and purchase screens in their own activity, with a navigator holding tab,
 * overlay and bottom sheet containers. onCreate injects dependencies, restores a saved navigator
 * or builds a new one, and binds both the navigator and this activity to the shared router. On
 * first creation it also picks the starting fragment from the intent extras. Back presses, the
 * home button and activity results go to the open bottom sheet or the visible fragment, or else
 * through the router. The navigator is pushed to a holder on save and popped by the same key on
 * recreation, and the companion builders start the activity with the extras onCreate reads.
 */
package ru.cyvatix.screen.browser

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import cyvatix.common.navigation.AppRouter
import cyvatix.common.navigation.LegacyTabsNavigation
import cyvatix.common.navigation.ModalBottomSheetNavigation
import cyvatix.common.navigation.Navigator
import cyvatix.common.navigation.NavigatorHolder
import cyvatix.common.navigation.OverlayNavigation
import cyvatix.common.navigation.Tab
import cyvatix.common.navigation.TabsNavigation
import cyvatix.common.ui.util.statusbar.StatusBarDecorator
import cyvatix.common.ui.util.statusbar.StatusBarDecoratorProvider
import cyvatix.flights.booking.model.BuyInfo
import com.calbelor.utils.kotlin.withArguments
import com.ixdelia.core.featureflags.FeatureFlag
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import javax.inject.Inject
import ru.cyvatix.di.AppComponent
import ru.cyvatix.screen.purchasebrowser.PurchaseBrowserFragment
import ru.cyvatix.ui.activity.BaseActivity
import ru.cyvatix.ui.fragment.BaseFragment
import ru.cyvatix.utils.BackPressable
import ru.cyvatix.utils.extentions.invoke
import ru.bruimafia.officialtickets.R
import ru.cyvatix.core.R as CoreR

class BrowserActivity : BaseActivity(), StatusBarDecoratorProvider {

    @Inject
    lateinit var appRouter: AppRouter

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    @Inject
    lateinit var featureFlagsRepository: FeatureFlagsRepository

    override lateinit var statusBarDecorator: StatusBarDecorator

    /**
     * Plays the overlay close animation, matching the open animation the companion builders apply.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(CoreR.anim.overlay_close_enter, CoreR.anim.overlay_close_exit)
    }

    /**
     * An overlay on top takes precedence over the current screen; the value is null when neither
     * exists.
     */
    val visibleFragment: Fragment?
        get() = appRouter.run { currentOverlay() ?: currentScreen() }

    lateinit var navigator: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fields are injected before super.onCreate, so they are set before anything in the base
        // class runs.
        AppComponent.appComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browser)
        // A navigator pushed in onSaveInstanceState under this key is reused; otherwise a new one
        // is built, with the flag choosing new or legacy tab navigation over the same container.
        navigator = navigatorHolder.pop("browser_navigator") ?: Navigator(
            tabsNavigation = if (featureFlagsRepository.isEnabled(FeatureFlag.NEW_BROWSER_NAVIGATION)) {
                TabsNavigation(
                    mainTab = BrowserTab,
                    containerId = R.id.browserFragmentContainer,
                )
            } else {
                LegacyTabsNavigation(
                    mainTab = BrowserTab,
                    containerViewId = R.id.browserFragmentContainer,
                )
            },
            overlayNavigation = OverlayNavigation(
                containerId = R.id.browserOverlayContainer,
            ),
            modalBottomSheetNavigation = ModalBottomSheetNavigation(
                containerId = R.id.browserBottomSheetContainer
            ),
        )
        statusBarDecorator = StatusBarDecorator(this, navigator)
        // onResume repeats this binding each time the activity returns to the foreground.
        appRouter.run {
            attachActivity(this@BrowserActivity)
            this.navigator = this@BrowserActivity.navigator
        }
        // Only on first creation, so a recreated activity does not open its start screen again.
        if (savedInstanceState == null) {
            val intent = intent
            val extras = intent.extras
            // Missing extras give a plain browser with the default menu and null url, title,
            // agency and gate.
            val isPurchase = extras?.getBoolean("is_purchase", false) ?: false
            val url = extras?.getString("url", null)
            val title = extras?.getString("title", null)
            val agency = extras?.getString("agency", null)
            val gate = extras?.getString("gate", null)
            val isDevBrowser = extras?.getBoolean("dev_browser", false) ?: false
            val useDefaultMenu = extras?.getBoolean("use_default_menu", true) ?: true
            // dev_browser is checked first, so with both flags set the purchase fragment also gets
            // the url and dev_browser=true; for example, is_purchase=true with agency X opens the
            // purchase fragment with agency X and a null gate.
            val fragment: BaseFragment = when {
                isDevBrowser -> {
                    PurchaseBrowserFragment().withArguments(
                        "url" to url,
                        "agency" to agency,
                        "gate" to gate,
                        "dev_browser" to true,
                    )
                }

                isPurchase -> {
                    PurchaseBrowserFragment().withArguments(
                        "agency" to agency,
                        "gate" to gate,
                    )
                }

                else -> {
                    // The plain browser receives its values through properties, not arguments.
                    BrowserFragment().apply {
                        this.url = url
                        titleText = title
                        this.useDefaultMenu = useDefaultMenu
                    }
                }
            }
            // Opens the chosen fragment as a screen of BrowserTab.
            appRouter.openScreen(
                fragment,
                BrowserTab,
                false,
            )
        }
    }

    override fun onDestroy() {
        // Detaches before super.onDestroy so the router stops holding this activity as it is
        // destroyed.
        appRouter.detachActivity(this)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val modalBottomSheet = appRouter.currentModalBottomSheet()
        // Results go to an open bottom sheet first, otherwise to the visible fragment; for
        // example, with no sheet and no visible fragment isNestedHandled is false and the
        // activity's own handling runs.
        val isNestedHandled = if (modalBottomSheet != null) {
            modalBottomSheet.onActivityResult(requestCode, resultCode, data)
            true
        } else {
            visibleFragment?.let {
                it.onActivityResult(requestCode, resultCode, data)
                true
            } ?: false
        }
        if (!isNestedHandled) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // Comparing with true treats a null answer as closed.
        val isModalBottomSheetOpen = appRouter.isModalBottomSheetOpen() == true
        var isBackHandled = false
        if (!isModalBottomSheetOpen) {
            // Without an open bottom sheet, only a BackPressable screen can lead to navigating back
            isBackHandled = if (visibleFragment is BackPressable) {
                (visibleFragment as? BackPressable)?.onBackPressed() == true
            } else {
                true
            }
        }
        // With a sheet open, or a BackPressable screen returning false, isBackHandled is still
        // false and the router navigates back.
        if (!isBackHandled) {
            appRouter.back()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar home button behaves exactly like the back key.
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        appRouter.run {
            this.navigator = this@BrowserActivity.navigator
            attachActivity(this@BrowserActivity)
        }
    }

    /**
     * Pushes the navigator under the key onCreate pops, then has the router save its state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        navigatorHolder.push(navigator, "browser_navigator")
        appRouter.saveState()
    }

    /**
     * The tab used as mainTab by both tab navigation variants, listing both browser fragments as
     * roots inside BrowserTabFragment.
     */
    object BrowserTab : Tab(
        id = CoreR.id.bb_browser_tab,
        tag = "AsBrowser",
        mainRootFragment = BrowserFragment::class.java.name,
        additionalRootFragments = arrayOf(PurchaseBrowserFragment::class.java.name),
        fragment = BrowserTabFragment::class.java.name,
    )

    companion object {
        /**
         * Starts a plain browser; url and title may be null, and the extra keys match those read
         * in onCreate.
         */
        fun createDefaultBrowser(
            activity: Activity,
            url: String?,
            title: String?,
            useDefaultMenu: Boolean = true,
        ) {
            val intent = Intent(activity, BrowserActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            intent.putExtra("use_default_menu", useDefaultMenu)
            activity.startActivity(intent)
            activity.overridePendingTransition(
                CoreR.anim.overlay_open_enter,
                CoreR.anim.overlay_open_exit,
            )
        }

        /**
         * Sets only the purchase flag and agency, so the purchase fragment receives a null gate.
         */
        fun createPurchaseBrowser(activity: Activity, agencyName: String) {
            val intent = Intent(activity, BrowserActivity::class.java)
            intent.putExtra("is_purchase", true)
            intent.putExtra("agency", agencyName)
            activity.startActivity(intent)
            activity.overridePendingTransition(
                CoreR.anim.overlay_open_enter,
                CoreR.anim.overlay_open_exit,
            )
        }

        fun createPurchaseBrowser(activity: Activity, buyInfo: BuyInfo) {
            // Stores the buy info in the app-wide repository before launch, then passes the gate
            // label as the agency name.
            AppComponent.appComponent.buyRepository().buyInfo = buyInfo
            createPurchaseBrowser(activity, buyInfo.gateLabel)
        }
    }
}
