/*
 * The information screen's view contract, which reports a missing connection.
 */
package cyvatix.profile.old.screen.information

import com.hannesdorfmann.mosby.mvp.MvpView

interface InformationMvpView : MvpView {
    fun showNoInternetMessage()
}
