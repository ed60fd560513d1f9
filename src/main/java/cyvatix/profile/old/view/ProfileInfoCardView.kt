/*
 * Card that inflates the profile info layout, then fills it through setData. setData sets the user
 * name and a social-network logo and loads a round avatar. It also picks the label for the
 * contact-edit link.
 */
package cyvatix.profile.old.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import ru.bruimafia.officialtickets.R

class ProfileInfoCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    CardView(context, attrs) {

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.view_profile_info_card, this, true)
    }

    fun setData(userName: String, avatarUrl: String, socialNetwork: String, isFilledUp: Boolean) {
        findViewById<TextView>(R.id.tvName).text = userName

        // Maps a network code to a logo drawable. Any other value, including a different letter
        // case, gives 0, meaning no logo.
        val socialLogoResId = when (socialNetwork) {
            "facebook" -> ru.cyvatix.core.R.drawable.ic_facebook
            "vk" -> ru.cyvatix.core.R.drawable.ic_vkontakte
            "ok" -> ru.cyvatix.core.R.drawable.ic_odnoklassniki
            "google" -> ru.cyvatix.core.R.drawable.ic_google
            "mail_ru" -> ru.cyvatix.core.R.drawable.ic_mail
            "wechat" -> ru.cyvatix.core.R.drawable.ic_wechat
            "line" -> ru.cyvatix.core.R.drawable.ic_line
            "twitter" -> ru.cyvatix.core.R.drawable.ic_twitter
            else -> 0
        }
        // With no logo, the icon is set to GONE so it takes no space, and its drawable is cleared
        // so an icon from an earlier call does not stay. For example, "vk" shows the VK logo,
        // while "x" hides the icon.
        findViewById<ImageView>(R.id.ivSocial).visibility = if (socialLogoResId != 0) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.ivSocial).setImageDrawable(
            if (socialLogoResId != 0) AppCompatResources.getDrawable(context, socialLogoResId)
            else null
        )
        setUpUserAvatar(avatarUrl)
        // Filled-up profiles get the edit label; others get the prompt to fill in their contacts.
        if (isFilledUp) {
            findViewById<TextView>(R.id.tvEditContacts).setText(ru.cyvatix.core.R.string.edit_contacts)
        } else {
            findViewById<TextView>(R.id.tvEditContacts).setText(ru.cyvatix.core.R.string.fill_contacts)
        }
    }

    /**
     * Loads the avatar URL into the drawee view. The same placeholder drawable is shown while
     * loading and when loading fails. Setting round-as-circle draws the avatar as a circle.
     */
    private fun setUpUserAvatar(avatarUrl: String?) {
        val target = findViewById<SimpleDraweeView>(R.id.ivAvatar)
        target.setImageURI(avatarUrl)
        val emptyDrawable = AppCompatResources.getDrawable(target.context, ru.cyvatix.core.R.drawable.img_avatar_placeholder)
        target.hierarchy.setPlaceholderImage(emptyDrawable)
        target.hierarchy.setFailureImage(emptyDrawable)
        target.hierarchy.setRoundingParams(RoundingParams.fromCornersRadius(5f).apply {
            setRoundAsCircle(true)
        })
    }
}
