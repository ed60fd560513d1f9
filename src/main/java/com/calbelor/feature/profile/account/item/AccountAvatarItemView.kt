package com.calbelor.feature.profile.account.item

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.calbelor.feature.profile.account.AccountInfoMvpView
import com.calbelor.ui.view.avatar.ProfileAvatarView
import com.calbelor.ui.view.recycler.ItemView
import ru.cyvatix.core.R

/**
 * The account's avatar and name at the top of the account screen.
 */
class AccountAvatarItemView(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs), ItemView<AccountInfoMvpView.ViewModel.AvatarModel> {

    override fun bindTo(model: AccountInfoMvpView.ViewModel.AvatarModel) {
        // Without avatar data the row keeps what it showed before.
        model.avatarViewModel?.let { findViewById<ProfileAvatarView>(R.id.avatarView).bindTo(it) }
    }
}
