/*
 * The app info screen's view contract, receiving the app's name.
 */
package cyvatix.profile.old.screen.appinfo

import com.hannesdorfmann.mosby.mvp.MvpView

interface AppInfoView : MvpView {
    fun setAppName(appName: String)
}
