/*
 * Binds a profile preference row that shows a title and a current value. A click sends an
 * OnPreferenceItemClicked action, carrying the bound model, to the viewActions relay.
 */
package com.calbelor.feature.profile.main.item.preference

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import cyvatix.common.ui.util.getString
import cyvatix.common.ui.util.onSafeClick
import com.calbelor.feature.profile.main.ProfileItemModel
import com.calbelor.feature.profile.main.ProfileMvpView
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.Relay
import ru.cyvatix.core.R

internal class ProfilePreferenceItemView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs), ItemView<Any> {

    /**
     * The click handler reads this, so it must be set before a click arrives.
     */
    lateinit var viewActions: Relay<ProfileMvpView.ViewAction>

    override fun bindTo(data: Any) {
        val itemModel = data as ProfileItemModel.PreferenceItemModel
        // Each of the three model types maps to its own title resource and passes its value
        // through unchanged.
        when (itemModel) {
            is ProfileItemModel.PreferenceItemModel.CurrencyItemModel -> setUpLayout(
                R.string.hl_info_item_currency_select,
                itemModel.value
            )
            is ProfileItemModel.PreferenceItemModel.TotalPricePerNightItemModel -> setUpLayout(
                R.string.hl_offer_total_price_style,
                itemModel.value
            )
            is ProfileItemModel.PreferenceItemModel.UnitSystemItemModel -> setUpLayout(
                R.string.hl_measurement_system_setting,
                itemModel.value
            )
        }
        // The handler captures the model from this bind, so a click reports the item the row
        // showed when it was bound.
        onSafeClick {
            viewActions.accept(ProfileMvpView.ViewAction.OnPreferenceItemClicked(itemModel))
        }
    }

    fun setUpLayout(@StringRes title: Int, value: String?) {
        findViewById<TextView>(R.id.preferenceTitleView).setText(getString(title))
        // A null value leaves the value field empty.
        findViewById<TextView>(R.id.preferenceValueView).text = value
    }
}
