package com.calbelor.feature.profile.main.item.auth

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import cyvatix.common.ui.util.onSafeClick
import com.calbelor.feature.profile.main.ProfileItemModel
import com.calbelor.feature.profile.main.ProfileMvpView
import com.calbelor.ui.view.avatar.ProfileAvatarView
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.Relay
import ru.cyvatix.core.R

/**
 * The signed-in user's avatar and name; a tap opens the profile settings.
 */
internal class ProfileAuthorizedItemView(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs), ItemView<ProfileItemModel.AuthStateItemModel.AuthorizedItemModel> {

    /** Must be assigned before the first click, because the click handler reads it. */
    lateinit var viewActions: Relay<ProfileMvpView.ViewAction>

    override fun bindTo(model: ProfileItemModel.AuthStateItemModel.AuthorizedItemModel) {
        // Without avatar data the row keeps what it showed before.
        model.avatarViewModel?.let { findViewById<ProfileAvatarView>(R.id.avatarView).bindTo(it) }
        onSafeClick { viewActions.accept(ProfileMvpView.ViewAction.OnProfileSettingsClicked) }
    }
}
