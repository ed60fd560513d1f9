/*
 * Binds the GDPR progress row. The retry button's visibility follows the model, and a tap on the
 * button sends RestartGdprReportClicked on the account screen's shared action relay.
 */
package com.calbelor.feature.profile.account.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import cyvatix.common.ui.util.onSafeClick
import com.calbelor.feature.profile.account.AccountInfoMvpView
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.PublishRelay
import ru.cyvatix.core.R

/**
 * The GDPR report is being prepared; when it may be requested again a restart button shows.
 */
class GdprProgressItemView(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs), ItemView<AccountInfoMvpView.ViewModel.GdprModel.Progress> {

    /**
     * Must be assigned before the retry button can be tapped, since the click lambda reads it
     * then.
     */
    lateinit var viewActions: PublishRelay<AccountInfoMvpView.ViewAction>

    override fun bindTo(model: AccountInfoMvpView.ViewModel.GdprModel.Progress) {
        val retryButton = findViewById<View>(R.id.retryButton)
        // When retryAvailable is false the button is gone from the layout, so its listener cannot
        // be reached by a tap.
        retryButton.isVisible = model.retryAvailable
        // The listener is set on every bind, whether the button is visible or not.
        retryButton.onSafeClick { viewActions.accept(AccountInfoMvpView.ViewAction.RestartGdprReportClicked) }
    }
}
