/*
 * Custom layout that renders the profile header: the user's name, a round avatar, a social network
 * badge, login and logout controls and a contacts entry. Its presenter comes from
 * ProfileComponentHolder's component and is installed in init before the layout is inflated. The
 * presenter then drives the view through setAuthorized, setProfile, showLogoutProgress and
 * showNoInternetToast. setAuthorized stores the authorized flag and the network code that
 * setProfile later reads, so it should be called first. isProgressVisible links showLogoutProgress
 * to the next setAuthorized call, which ends the logout spinner as a success or a failure.
 */
package cyvatix.profile.old.view.header

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources

import cyvatix.profile.old.dependency.ProfileComponent
import cyvatix.profile.old.dependency.ProfileComponentHolder
import cyvatix.profile.old.presenter.ProfileHeaderPresenter
import cyvatix.shared.profile.data.datasource.dto.Profile

import com.facebook.drawee.generic.RoundingParams
import com.hannesdorfmann.mosby.mvp.layout.MvpRelativeLayout

import kotlinx.android.synthetic.main.view_profile_tablet_header.view.*

import ru.bruimafia.officialtickets.R

class ProfileHeader(context: Context, attrs: AttributeSet?) :
    MvpRelativeLayout<ProfileHeaderView, ProfileHeaderPresenter>(context, attrs), ProfileHeaderView {

    /**
     * Read by setUpUserName and setProfile, and changed only by setAuthorized.
     */
    private var authorized = false
    /**
     * True from showLogoutProgress until the next setAuthorized call, which uses it to decide
     * whether a logout outcome must be shown.
     */
    private var isProgressVisible = false
    /**
     * Read once when the view is constructed; if it is null, init installs a null presenter.
     */
    private var component: ProfileComponent? = ProfileComponentHolder.profileComponent
    /**
     * Public because the logout listener reads it back to restore the header when logout fails; it
     * is matched against fixed codes in getDrawableResForSocialNetwork.
     */
    var socialNetwork: String = ""

    /**
     * Returns the presenter that init has already installed, instead of building a new one.
     */
    override fun createPresenter(): ProfileHeaderPresenter {
        return getPresenter()
    }

    /**
     * Signed-out users always see the placeholder text, whatever name is passed. For signed-in
     * users, a null or blank name hides the field.
     */
    private fun setUpUserName(name: String?) {
        if (!authorized) {
            tvName.visibility = View.VISIBLE
            tvName.text = resources.getString(R.string.user_name_placeholder)
        } else if (name.isNullOrBlank()) {
            tvName.visibility = View.GONE
        } else {
            tvName.visibility = View.VISIBLE
            tvName.text = name
        }
    }

    /**
     * The same placeholder drawable is used while loading and on failure, so a null or broken link
     * still shows it. Round-as-circle is enabled, so the avatar is drawn as a circle and the 5f
     * corner radius does not shape it.
     */
    private fun setUpUserAvatar(photo: String?) {
        val settings = ivAvatar
        with(settings) {
            setImageURI(photo)
            hierarchy.setPlaceholderImage(
                AppCompatResources.getDrawable(context, R.drawable.img_avatar_placeholder)
            )
            hierarchy.setFailureImage(
                AppCompatResources.getDrawable(context, R.drawable.img_avatar_placeholder)
            )
            val roundingParams = RoundingParams.fromCornersRadius(5f)
            roundingParams.setRoundAsCircle(true)
            hierarchy.roundingParams = roundingParams
        }
    }

    /**
     * Maps the stored network code to its icon; any other code yields 0, which setProfile treats
     * as no icon.
     */
    private fun getDrawableResForSocialNetwork(): Int {
        return when (socialNetwork) {
            "google" -> R.drawable.ic_google
            "twitter" -> R.drawable.ic_twitter
            "wechat" -> R.drawable.ic_wechat
            "ok" -> R.drawable.ic_odnoklassniki
            "vk" -> R.drawable.ic_vkontakte
            "line" -> R.drawable.ic_line
            "facebook" -> R.drawable.ic_facebook
            "mail_ru" -> R.drawable.ic_mail
            else -> 0
        }
    }

    /**
     * Updates social account info
     * @param authorized is user authorised in social account or not
     * @param socialNetwork social network user signed with
     */
    override fun setAuthorized(authorized: Boolean, socialNetwork: String) {
        this.authorized = authorized
        this.socialNetwork = socialNetwork

        btnLogin.visibility = if (!this.authorized) {
            View.VISIBLE
        } else {
            View.GONE
        }

        logoutBtnWrapper.visibility = if (this.authorized) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // While a logout is in progress the logout button stays hidden here; showLogoutFailed
        // below brings it back.
        btnLogout.visibility = if (!isProgressVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Ends a pending logout. Arriving unauthorized means the logout finished, and arriving
        // authorized means it failed. Both paths reset isProgressVisible, so later calls skip this
        // block.
        if (isProgressVisible) {
            if (!this.authorized) showLogoutSuccess() else showLogoutFailed()
        }

        tvEditContacts.visibility = if (this.authorized) {
            View.VISIBLE
        } else {
            View.GONE
        }

        ivArrow.visibility = if (this.authorized) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Only signed-in users can open contacts; otherwise the container is made non-clickable.
        if (this.authorized) {
            infoContainer.setOnClickListener(ProfileHeaderContactsClickListener(this))
        } else {
            infoContainer.isClickable = false
        }
    }

    /**
     * Attach social network data to login UI if possible
     * @param profile is an information about user
     * @param hasContacts is contacts exists
     */
    override fun setProfile(profile: Profile, hasContacts: Boolean) {
        setUpUserName(profile.name)
        setUpUserAvatar(profile.avatarLink)
        // Example: socialNetwork "vk" resolves to ic_vkontakte and the badge is shown. An
        // unrecognized code gives 0, so the badge is hidden and its drawable is cleared.
        if (!this.authorized) {
            imgSocial.visibility = View.GONE
        } else {
            val imgResId = getDrawableResForSocialNetwork()
            imgSocial.visibility = if (imgResId != 0) View.VISIBLE else View.GONE
            imgSocial.setImageDrawable(
                if (imgResId == 0) {
                    null
                } else {
                    AppCompatResources.getDrawable(context, imgResId)
                }
            )
        }

        if (hasContacts) {
            tvEditContacts.setText(R.string.edit_contacts)
        } else {
            tvEditContacts.setText(R.string.fill_contacts)
        }
    }

    /**
     * Hides the whole logout area; setAuthorized has already made the login button visible.
     */
    private fun showLogoutSuccess() {
        isProgressVisible = false
        pvProgressLogout.visibility = View.GONE
        logoutBtnWrapper.visibility = View.GONE
    }

    /**
     * Shows the logout button again so the user can retry.
     */
    private fun showLogoutFailed() {
        isProgressVisible = false
        btnLogout.visibility = View.VISIBLE
        pvProgressLogout.visibility = View.GONE
    }

    /**
     * Make visible loader and hide actions in logout area
     */
    override fun showLogoutProgress() {
        // Sets the flag first so the next setAuthorized call reports the outcome.
        isProgressVisible = true
        btnLogout.visibility = View.GONE
        pvProgressLogout.visibility = View.VISIBLE
    }

    override fun showNoInternetToast() {
        // The toast is shown with the application context.
        context?.applicationContext?.let {
            val messageId = R.string.search_toast_no_internet_connection
            Toast.makeText(it, it.getString(messageId), Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        private const val FRESCO_DRAWEE_PLACEHOLDER_INDEX = 1
        private const val FRESCO_DRAWEE_ERROR_INDEX = 5
    }

    /**
     * Runs after the property initializers above, so component is already set. The presenter is
     * installed before inflate. The synthetic view references below only resolve after inflate has
     * attached the layout to this view. The progress indicator is tinted white.
     */
    init {
        setPresenter(component?.profileHeaderPresenter)
        inflate(getContext(), R.layout.view_profile_tablet_header, this@ProfileHeader)
        pvProgressLogout.indeterminateDrawable.setColorFilter(
            Color.WHITE,
            PorterDuff.Mode.SRC_ATOP
        )

        btnLogin.setOnClickListener(ProfileHeaderLoginClickListener(this@ProfileHeader))
        btnLogout.setOnClickListener(ProfileHeaderLogoutClickListener(this@ProfileHeader))
    }
}
