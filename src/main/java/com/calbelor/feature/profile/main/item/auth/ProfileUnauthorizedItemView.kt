/*
 * Guest sign-in row: binding ignores the model and only wires the login button, so a tap pushes
 * OnLoginClicked into viewActions.
 */
package com.calbelor.feature.profile.main.item.auth

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import cyvatix.common.ui.util.onSafeClick
import com.calbelor.feature.profile.main.ProfileMvpView
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.Relay
import ru.cyvatix.core.R

/**
 * The sign-in invitation shown to a guest; the button starts the login.
 */
internal class ProfileUnauthorizedItemView(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs), ItemView<Any> {

    /**
     * Must be set before the login button is first tapped, because the click lambda reads it at
     * that moment.
     */
    lateinit var viewActions: Relay<ProfileMvpView.ViewAction>

    override fun bindTo(model: Any) {
        findViewById<android.view.View>(R.id.loginButton).onSafeClick {
            viewActions.accept(ProfileMvpView.ViewAction.OnLoginClicked)
        }
    }
}
