/*
 * Holds the information row's display state and turns its click actions into side effects. State
 * is pushed once into a BehaviorRelay at construction and events into a PublishRelay, and both are
 * exposed to the view on the Android main thread. An application-info click copies the name and
 * version to the clipboard and emits a confirmation event. A license click either reports no
 * connection or opens the license URL in a browser from the hosting activity.
 */
package cyvatix.profile.home.information

import androidx.lifecycle.ViewModel
import cyvatix.common.clipboard.domain.CopyToClipboardUseCase
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.resources.StringProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.cyvatix.api.LicenseUrlProvider
import ru.cyvatix.core.R
import ru.cyvatix.screen.browser.BrowserActivity
import ru.cyvatix.source.DeviceDataProvider
import ru.cyvatix.ui.activity.BaseActivity

internal class InformationViewModel(
    private val buildInfo: AppBuildInfo,
    private val copyToClipboard: CopyToClipboardUseCase,
    private val deviceDataProvider: DeviceDataProvider,
    private val informationRouter: InformationRouter,
    private val licenseUrlProvider: LicenseUrlProvider,
    private val stringProvider: StringProvider,
) : ViewModel() {

    private val stateRelay = BehaviorRelay.create<InformationViewState>()
    val stateObservable: Observable<InformationViewState> = stateRelay.observeOn(AndroidSchedulers.mainThread())

    private val eventRelay = PublishRelay.create<InformationEvent>()
    val eventObservable: Observable<InformationEvent> = eventRelay.observeOn(AndroidSchedulers.mainThread())

    init {
        stateRelay.accept(
            InformationViewState(
                appName = buildInfo.appName,
                appVersion = buildInfo.versionName.orEmpty(),
            )
        )
    }

    fun handleAction(action: InformationAction) {
        when (action) {
            ApplicationInfoClicked -> {
                copyToClipboard(
                    label = "Application Version",
                    expression = stringProvider.getString(
                        R.string.application_name_pattern,
                        buildInfo.appName,
                        "${buildInfo.versionName}(${buildInfo.versionCode})",
                    ),
                )
                eventRelay.accept(AppVersionClipped)
            }
            LicenseAgreementClicked -> {
                if (!deviceDataProvider.isInternetAvailable()) {
                    eventRelay.accept(NoInternetConnection)
                } else {
                    val url = licenseUrlProvider.url()
                    // If the fragment is gone or its activity is not a BaseActivity, the click
                    // does nothing and no event is sent.
                    val activity = informationRouter.navigationHolder.fragment?.activity as? BaseActivity
                    if (activity != null) {
                        BrowserActivity.createDefaultBrowser(
                            activity,
                            url,
                            activity.getString(R.string.login_license_browser_title),
                        )
                    }
                }
            }
        }
    }
}
