/*
 * Turns a tap on the delete row into DeleteAccountClicked on the account screen's shared action
 * relay. The bound model is not read.
 */
package com.calbelor.feature.profile.account.item

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import cyvatix.common.ui.util.onSafeClick
import com.calbelor.feature.profile.account.AccountInfoMvpView
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.PublishRelay

/**
 * The row that asks to delete the account.
 */
class AccountDeleteItemView(
    context: Context,
    attrs: AttributeSet
) : AppCompatTextView(context, attrs), ItemView<Any> {

    /**
     * Must be assigned before the first tap, since the click lambda reads it then. Reading it
     * unset throws.
     */
    lateinit var viewActions: PublishRelay<AccountInfoMvpView.ViewAction>

    override fun bindTo(model: Any) {
        onSafeClick { viewActions.accept(AccountInfoMvpView.ViewAction.DeleteAccountClicked) }
    }
}
