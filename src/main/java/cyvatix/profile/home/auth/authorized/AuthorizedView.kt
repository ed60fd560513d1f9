/*
 * Shows the signed-in user's profile card with name, avatar, social network icon and a contacts
 * prompt. The view gets its AuthorizedViewModel from a factory found among the hosting component's
 * dependencies. While attached to a window, it subscribes to the view model's state stream and
 * rebinds on each state. Tapping the card opens the contacts screen as an overlay through the view
 * model's router. Subscriptions are cleared on detach, so a view that is attached again subscribes
 * afresh.
 */
package cyvatix.profile.home.auth.authorized

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import cyvatix.common.di.android.getDependenciesProviderHolder
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.profile.common.viewmodel.ViewModelFactoryDependency
import cyvatix.profile.home.util.viewModels
import com.facebook.drawee.generic.RoundingParams
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.view_profile_info_card.view.*
import ru.cyvatix.core.R as CoreR
import ru.cyvatix.screen.contacts.ContactsFragment
import ru.bruimafia.officialtickets.R

@SuppressLint("ViewConstructor")
class AuthorizedView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, null) {

    private val viewModel: AuthorizedViewModel by viewModels {
        // The factory comes from the first ViewModelFactoryDependency provided by the hosting component
        val dependenciesProviderHolder = getDependenciesProviderHolder(this@AuthorizedView)
        // If no provided dependency is a ViewModelFactoryDependency, resolving the view model
        // throws IllegalStateException naming the holder.
        val dependency = dependenciesProviderHolder.dependencies
            .firstOrNull { it is ViewModelFactoryDependency } as? ViewModelFactoryDependency
            ?: throw IllegalStateException(
                "Dependencies ${ViewModelFactoryDependency::class.java.name} not found in $dependenciesProviderHolder"
            )
        dependency.factory()
    }

    /**
     * Holds the subscription made on attach. It is cleared rather than disposed, so a later
     * attachment can add to it again.
     */
    private val disposables = CompositeDisposable()

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.view_profile_info_card, this, true)

        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        clipToPadding = false

        setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                when (ProfileViewClicked) {
                    ProfileViewClicked -> viewModel.authorizedRouter.appRouter.openOverlay(ContactsFragment())
                }
            }
        })
    }

    /**
     * Applies one emitted state to the card's views.
     */
    private fun bind(state: AuthorizedViewState) {
        tvName.text = state.name

        // Unknown networks map to 0. For example, "vk" gives ic_vkontakte and a visible icon,
        // while an unlisted value such as "github" hides the icon and clears its drawable.
        val socialIconId = when (state.socialNetwork) {
            "facebook" -> CoreR.drawable.ic_facebook
            "vk" -> CoreR.drawable.ic_vkontakte
            "mail_ru" -> CoreR.drawable.ic_mail
            "google" -> CoreR.drawable.ic_google
            "ok" -> CoreR.drawable.ic_odnoklassniki
            "twitter" -> CoreR.drawable.ic_twitter
            "line" -> CoreR.drawable.ic_line
            "wechat" -> CoreR.drawable.ic_wechat
            else -> 0
        }
        ivSocial.visibility = if (socialIconId != 0) View.VISIBLE else View.GONE
        ivSocial.setImageDrawable(
            if (socialIconId != 0) AppCompatResources.getDrawable(
                context,
                socialIconId
            ) else null
        )

        setUpUserAvatar(state.avatarUrl)

        // Example: an email set but no phone number makes contactsFilled false, so the label asks
        // the user to fill contacts.
        if (state.contactsFilled) {
            tvEditContacts.setText(CoreR.string.edit_contacts)
        } else {
            tvEditContacts.setText(CoreR.string.fill_contacts)
        }
    }

    /**
     * Loads the avatar URI, uses one placeholder drawable for both loading and failure, and rounds
     * the image as a circle.
     */
    private fun setUpUserAvatar(avatarUrl: String?) {
        ivAvatar.apply {
            setImageURI(avatarUrl)
            val previewOrPlaceholderImage = AppCompatResources.getDrawable(context, CoreR.drawable.img_avatar_placeholder)
            hierarchy.setPlaceholderImage(previewOrPlaceholderImage)
            hierarchy.setFailureImage(previewOrPlaceholderImage)
            val roundingParams = RoundingParams.fromCornersRadius(5f)
            roundingParams.setRoundAsCircle(true)
            hierarchy.roundingParams = roundingParams
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attachment adds one subscription. The state comes from a BehaviorRelay, so the
        // latest state, if any, is bound at once.
        viewModel.stateObservable.subscribe(::bind).addTo(disposables)
    }

    override fun onDetachedFromWindow() {
        // Clearing before super stops bind from updating views after detach.
        disposables.clear()
        super.onDetachedFromWindow()
    }
}
