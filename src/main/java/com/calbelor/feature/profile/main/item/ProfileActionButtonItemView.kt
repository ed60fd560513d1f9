/*
 * Binds one of four action-row models to a titled row and reports taps on it. The model picks the
 * title string resource shown in titleTextView. The click handler set through onSafeClick wraps
 * that same model in OnActionButtonItemClicked and pushes it into viewActions, so whoever listens
 * on the relay learns which row was tapped.
 */
package com.calbelor.feature.profile.main.item

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import cyvatix.common.ui.util.onSafeClick
import com.calbelor.feature.profile.main.ProfileItemModel
import com.calbelor.feature.profile.main.ProfileMvpView
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.Relay
import ru.cyvatix.core.R

/**
 * A profile row that opens another screen (rate us, feedback, about us, developer settings).
 */
internal class ProfileActionButtonItemView(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs), ItemView<ProfileItemModel.ActionButtonItemModel> {

    /**
     * Must be assigned before the row is first tapped, because the click lambda reads it then; an
     * unassigned lateinit property throws at that point.
     */
    lateinit var viewActions: Relay<in ProfileMvpView.ViewAction>

    override fun bindTo(model: ProfileItemModel.ActionButtonItemModel) {
        findViewById<TextView>(R.id.titleTextView).setText(
            when (model) {
                ProfileItemModel.ActionButtonItemModel.OpenRateUsItemModel -> R.string.hl_profile_rate_us
                ProfileItemModel.ActionButtonItemModel.OpenFeedbackItemModel -> R.string.hl_profile_feedback
                ProfileItemModel.ActionButtonItemModel.OpenAboutUsItemModel -> R.string.hl_profile_about_us
                ProfileItemModel.ActionButtonItemModel.OpenDevSettingsItemModel -> R.string.hl_profile_developer_settings
            }
        )
        // The lambda captures the model passed to this bind, so the emitted action carries the
        // row's current model.
        onSafeClick { viewActions.accept(ProfileMvpView.ViewAction.OnActionButtonItemClicked(model)) }
    }
}
