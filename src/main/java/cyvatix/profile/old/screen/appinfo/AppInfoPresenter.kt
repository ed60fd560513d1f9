/*
 * Keeps the router, interactor and build info as public fields for the fragment's click handlers,
 * and on each attachView passes the build info's app name to the view.
 */
package cyvatix.profile.old.screen.appinfo

import com.google.android.gms.internal.ads.AppInfoInteractor
import com.ixdelia.utils.AppBuildInfo
import ru.cyvatix.mvp.util.BasePresenter

class AppInfoPresenter(
    val router: AppInfoRouter,
    val interactor: AppInfoInteractor,
    val appBuildInfo: AppBuildInfo
) : BasePresenter<AppInfoView>() {

    override fun attachView(view: AppInfoView) {
        super.attachView(view)
        view.setAppName(appBuildInfo.appName)
    }
}
