/*
 * Contract the profile home screen implements for its MVP presenter. It covers stub views for
 * unauthorized or unregistered users, the personal document list, the contact-us form built from a
 * ProfileSupportModel, the profile header, the enabled state of the contact buttons, and logout
 * progress. When and in what order these are called is decided by the presenter.
 */
package cyvatix.profile.old.view

import cyvatix.profile.old.support.ProfileSupportModel
import com.hannesdorfmann.mosby.mvp.MvpView
import ru.cyvatix.db.objects.PersonalInfo
import ru.cyvatix.repositories.supportcontacts.model.SupportContact

interface ProfileHomeMvpView : MvpView {

    fun showUserNotAuthorizedView()
    fun showUserNotRegisteredView()
    fun hideStubViews()

    fun setDocuments(documents: List<PersonalInfo>)
    fun showDocuments()
    fun hideDocuments()
    fun showEmptyDocumentsView()
    fun initContactUsForm(
        isAgeConfirmed: Boolean,
        isTermsOfUseConfirmed: Boolean,
        supportModel: ProfileSupportModel
    )

    fun showProfileInfo(userName: String, avatarUrl: String, socialNetworkType: String?, isFilledUp: Boolean)

    /**
     * Flags the button with given contact as active and sets others as inactive
     */
    fun makeOtherContactButtonsInactive(contact: SupportContact)

    /**
     * Reactivates all contact buttons
     */
    fun activateAllContactsButtons()

    fun showLogoutProgress()
    fun hideLogoutProgress()
    fun showNoInternetToast()
    fun setAuthorized(authorized: Boolean)
}
