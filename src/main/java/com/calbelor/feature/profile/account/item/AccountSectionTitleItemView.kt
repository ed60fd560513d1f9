/*
 * Shows a heading's text from its model among the account screen's rows.
 */
package com.calbelor.feature.profile.account.item

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.calbelor.feature.profile.account.AccountInfoMvpView
import com.calbelor.ui.view.recycler.ItemView

/**
 * A section heading of the account screen.
 */
class AccountSectionTitleItemView(
    context: Context,
    attrs: AttributeSet
) : AppCompatTextView(context, attrs), ItemView<AccountInfoMvpView.ViewModel.SectionTitleModel> {

    override fun bindTo(model: AccountInfoMvpView.ViewModel.SectionTitleModel) {
        // Each bind replaces the whole text, so a reused view never keeps the heading it showed
        // before.
        text = model.text
    }
}
