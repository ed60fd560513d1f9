/*
 * Information page of the profile screen: it shows the app version and turns taps on its menu
 * items into navigation, a license browser, bottom sheets or a share chooser. The static create
 * inflates the layout, and setUpComponent then builds the router and presenter from the app
 * component. onFinishInflate runs during inflation, before the presenter is set, so it only
 * touches views and globally fetched dependencies. Click handling reads the presenter's router and
 * device provider fields directly, because the presenter holds no logic.
 */
package cyvatix.profile.old.screen.information

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.Keep
import cyvatix.common.devsettings.ui.DevSettingsFragment
import cyvatix.profile.home.other.rateapp.RateAppDialogFragment
import cyvatix.profile.old.BaseProfileViewCallbacks
import cyvatix.profile.old.ProfileFragment
import cyvatix.profile.old.router.ProfileScreenRouter
import cyvatix.profile.old.screen.airlines.view.AirlinesView
import cyvatix.profile.old.screen.information.technologypartners.TechnologyPartnersFragment
import cyvatix.profile.old.view.ProfileMenuItemView
import com.hannesdorfmann.mosby.mvp.layout.MvpRelativeLayout
import ru.cyvatix.core.R
import ru.cyvatix.dependencies.CyvatixDependencies
import ru.cyvatix.di.AppComponent
import ru.cyvatix.screen.browser.BrowserActivity
import ru.cyvatix.screen.common.activityprovider.ViewBaseActivityProvider
import ru.cyvatix.utils.Hacks
import ru.bruimafia.officialtickets.R as AppR

class InformationView(
    context: Context,
    attrs: AttributeSet
) : MvpRelativeLayout<InformationMvpView, InformationPresenter>(context, attrs),
    BaseProfileViewCallbacks,
    InformationMvpView,
    View.OnClickListener {

    /**
     * Casts the base class's presenter to the concrete type so that clicks can reach its router
     * and device data provider fields.
     */
    private val presenterTyped: InformationPresenter
        get() = presenter as InformationPresenter

    /**
     * Returns the presenter that setUpComponent already installed instead of building a new one,
     * since its dependencies are only available through create.
     */
    override fun createPresenter(): InformationPresenter {
        return presenter
    }

    /**
     * The profile fragment attaching or detaching this page needs no work here.
     */
    override fun onViewAttached(profileFragment: ProfileFragment) {

    }

    override fun onViewDetached(profileFragment: ProfileFragment) {

    }

    @SuppressLint("SetTextI18n")
    override fun onFinishInflate() {
        super.onFinishInflate()

        // Build info comes from the global dependency holder because the router and presenter are
        // not yet set when inflation finishes.
        val appBuildInfo = CyvatixDependencies.dependencies.appBuildInfo()
        // Shows the version name followed by the code in parentheses, e.g. versionName 5.2 and
        // versionCode 520 give "5.2(520)". The text is not localized, hence the lint suppression.
        findViewById<TextView>(AppR.id.tvVersion).text =
            "${appBuildInfo.versionName}(${appBuildInfo.versionCode})"

        // All menu items share this view's onClick, which tells them apart by looking up the same
        // ids again.
        findViewById<ProfileMenuItemView>(AppR.id.btnAirlines).setOnClickListener(this)
        findViewById<ProfileMenuItemView>(AppR.id.btnLicense).setOnClickListener(this)
        findViewById<ProfileMenuItemView>(AppR.id.btnTechnologyPartners).setOnClickListener(this)
        findViewById<ProfileMenuItemView>(AppR.id.btnRate).setOnClickListener(this)
        findViewById<ProfileMenuItemView>(AppR.id.btnRecommend).setOnClickListener(this)

        findViewById<ProfileMenuItemView>(AppR.id.btnDevSettings).visibility = View.GONE
    }

    override fun onClick(v: View?) {
        // A tap is ignored whenever needToPreventDoubleClick returns true, before any branch runs.
        if (Hacks.needToPreventDoubleClick()) {
            return
        }
        // Compares the clicked view with each looked-up item using equals; a view that matches
        // none does nothing.
        when (v) {
            findViewById<ProfileMenuItemView>(AppR.id.btnAirlines) -> {
                // Replaces the current profile page with the airlines page, created with the
                // screen router's container as its parent.
                val profileScreenRouter = presenterTyped.informationRouter.profileScreenRouter
                profileScreenRouter.replaceScreen(AirlinesView.create(profileScreenRouter.screenContainer))
            }
            findViewById<ProfileMenuItemView>(AppR.id.btnLicense) -> {
                // The license page needs the network. Without it, a toast is shown through the
                // presenter's view and no browser opens.
                if (!presenterTyped.deviceDataProvider.isInternetAvailable()) {
                    presenterTyped.view.showNoInternetMessage()
                    return
                }
                val router = presenterTyped.informationRouter
                // The browser opens only while the router still has an activity; otherwise the tap
                // does nothing.
                router.activity()?.run {
                    BrowserActivity.createDefaultBrowser(
                            this,
                            router.licenseUrlProvider.url(),
                            getString(R.string.login_license_browser_title)
                    )
                }
            }
            findViewById<ProfileMenuItemView>(AppR.id.btnTechnologyPartners) -> {
                val router = presenterTyped.informationRouter
                // The activity is used here only to resolve the sheet title, so the sheet is
                // skipped when no activity is available.
                router.activity()?.run {
                    router.appRouter.openModalBottomSheet(TechnologyPartnersFragment(), getString(R.string.info_technology_partners))
                }
            }
            findViewById<ProfileMenuItemView>(AppR.id.btnRate) -> {
                // Unlike the partners item, this bottom sheet is opened by class with no activity
                // check.
                presenterTyped.informationRouter.appRouter.openModalBottomSheet(RateAppDialogFragment::class)
            }
            findViewById<ProfileMenuItemView>(AppR.id.btnRecommend) -> {
                val router = presenterTyped.informationRouter
                // The share text is the recommend string filled with the app name and a store link
                // built from the package name. The extra is null if the activity is gone.
                val recommend = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(
                        Intent.EXTRA_TEXT,
                        router.activity()?.getString(
                            R.string.about_text_recommend,
                            router.buildInfo.appName,
                            "https://play.google.com/store/apps/details?id=${router.buildInfo.packageName}"
                        )
                    )
                    type = "text/plain"
                }
                // Wraps the send intent in a chooser with a title from resources, so the user
                // picks the sharing app.
                val intent = Intent.createChooser(recommend, router.activity()?.getText(R.string.select_application))
                router.activity()?.run {
                    // When no app can handle the chooser, a short toast is shown through the
                    // application context instead of starting it.
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent)
                    } else {
                        applicationContext?.let { context ->
                            Toast.makeText(context, context.getString(R.string.share_apps_not_available), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            findViewById<ProfileMenuItemView>(AppR.id.btnDevSettings) -> {
                // Opens developer settings as a full screen through the app router.
                presenterTyped.informationRouter.appRouter.openScreen(DevSettingsFragment())
            }
        }

    }

    override fun showNoInternetMessage() {
        // The toast uses the application context, and no message appears if that chain yields
        // null.
        context?.applicationContext?.let {
            Toast.makeText(it, it.getString(R.string.search_toast_no_internet_connection), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Forwards to the standard View instance-state hooks so the profile container can save and
     * restore this page.
     */
    override fun restoreState(parcelable: Parcelable?) {
        onRestoreInstanceState(parcelable)
    }

    override fun saveState(): Parcelable? {
        return onSaveInstanceState()
    }

    override fun getTitle(): String = resources.getString(R.string.label_information)

    /**
     * Menu item id that this page reports to the profile container for landscape mode.
     */
    override fun getLandscapeMenuItemId(): Int = AppR.id.btnInformation

    /**
     * Builds the router on an activity provider tied to this view, together with the presenter,
     * from the app component. It must run before any click, since onClick reads presenterTyped.
     */
    private fun setUpComponent(screenRouter: ProfileScreenRouter) {
        val appComponent = AppComponent.appComponent
        val routerActivityProvider = ViewBaseActivityProvider(this)
        val router = InformationRouter(
                routerActivityProvider,
                appComponent.appBuildInfo(),
                screenRouter,
                appComponent.appRouter(),
                appComponent.licenseUrlProvider()
        )
        val deviceDataProvider = appComponent.deviceDataProvider()
        val presenter = InformationPresenter(router, deviceDataProvider)
        setPresenter(presenter)
    }

    companion object {

        @Keep
        @JvmStatic
        fun create(parent: ViewGroup, screenRouter: ProfileScreenRouter): ViewGroup {
            val inflater = parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(AppR.layout.view_information, parent, false) as InformationView
            view.setUpComponent(screenRouter)
            return view
        }
    }
}
