/*
 * Contract the presenter uses to drive the profile header: profile data, sign-in state, logout
 * progress and a no-internet notice.
 */
package cyvatix.profile.old.view.header

import cyvatix.shared.profile.data.datasource.dto.Profile

import com.hannesdorfmann.mosby.mvp.MvpView

interface ProfileHeaderView : MvpView {
    fun setProfile(profile: Profile, hasContacts: Boolean)
    fun setAuthorized(authorized: Boolean, socialNetwork: String)
    fun showLogoutProgress()
    fun showNoInternetToast()
}
