package cyvatix.profile.old.view

import com.hannesdorfmann.mosby.mvp.MvpView

interface ProfileView : MvpView {
    /**
     * Shows the screen that fits the auth state; resetToRootScreen is true when the user is no
     * longer signed in.
     */
    fun updateCurrentScreen(resetToRootScreen: Boolean)
}
