/*
 * Shows the app's about screen: logo, app name, an info text and three menu rows that rate the app
 * in the store, open the privacy policy in an in-app browser and open settings. The fragment
 * builds its presenter with a router, an interactor and build info when it is constructed. The
 * presenter then fills in the name through setAppName once a view is attached. The click handlers
 * read the presenter's public router, interactor and build info directly instead of calling
 * presenter methods.
 */
package cyvatix.profile.old.screen.appinfo

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.profile.old.screen.settings.SettingsFragment
import cyvatix.profile.old.view.ProfileMenuItemView
import com.google.android.gms.internal.ads.AppInfoInteractor
import ru.cyvatix.di.AppComponent
import ru.cyvatix.screen.browser.BrowserActivity
import ru.cyvatix.screen.common.activityprovider.FragmentBaseActivityProvider
import ru.cyvatix.ui.fragment.BaseMvpFragment
import ru.bruimafia.officialtickets.R

class AppInfoFragment : BaseMvpFragment<AppInfoView, AppInfoPresenter>(), AppInfoView {

    /**
     * Dependencies are wired at construction, so a presenter is already assigned before any
     * lifecycle callback runs.
     */
    init {
        val appComponent = AppComponent.appComponent
        val activityProvider = FragmentBaseActivityProvider(this)
        val router = AppInfoRouter(activityProvider, appComponent.appRouter())
        val interactor = AppInfoInteractor(appComponent.application())
        val appBuildInfo = appComponent.appBuildInfo()

        presenter = AppInfoPresenter(router, interactor, appBuildInfo)
    }

    /**
     * Hands back the presenter assigned in init instead of building a second one.
     */
    override fun createPresenter(): AppInfoPresenter = getPresenter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_app_info, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The logo is set only when the fragment has a context; the icon comes from the
        // application info through the package manager.
        if (context != null) {
            requireView().findViewById<ImageView>(R.id.logo)
                .setImageDrawable(getApplication().applicationInfo.loadIcon(getApplication().packageManager))
        }

        requireView().findViewById<ProfileMenuItemView>(R.id.btnRate)
            .setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    // Opens the store page of this app, or shows a toast when no store app can handle it
                    val url = "market://details?id=" + (presenter.interactor.zza as Application).packageName
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    // With no activity available, the click does nothing.
                    val activity = presenter.router.activity()
                    if (activity != null) {
                        // Checking resolveActivity first avoids the ActivityNotFoundException that
                        // startActivity throws when no app handles the market: scheme.
                        if (intent.resolveActivity(activity.packageManager) != null) {
                            activity.startActivity(intent)
                        } else {
                            activity.applicationContext?.let {
                                Toast.makeText(
                                    it,
                                    it.getString(ru.cyvatix.core.R.string.no_google_play_app),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            })
        requireView().findViewById<ProfileMenuItemView>(R.id.btnPrivacyPolicy)
            .setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    // The privacy policy address comes from the build info, and the page title is
                    // a localized string.
                    val privacyPolicy = presenter.appBuildInfo.privacyPolicy
                    val activity = presenter.router.activity()
                    if (activity != null) {
                        BrowserActivity.createDefaultBrowser(
                            activity,
                            privacyPolicy,
                            activity.getString(ru.cyvatix.core.R.string.privacy_policy)
                        )
                    }
                }
            })
        requireView().findViewById<ProfileMenuItemView>(R.id.btnSettings)
            .setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    // Each click opens a fresh SettingsFragment as an overlay.
                    presenter.router.appRouter.openOverlay(SettingsFragment())
                }
            })
    }

    /**
     * Called by the presenter on attach; the name is used as the title and is also formatted into
     * the info text.
     */
    override fun setAppName(appName: String) {
        requireView().findViewById<TextView>(ru.cyvatix.core.R.id.tvTitle).text = appName
        requireView().findViewById<TextView>(R.id.tvInfo).text =
            getString(ru.cyvatix.core.R.string.about_information_text, appName)
    }
}
