/*
 * Shows the model's version string as the whole text of a single text view.
 */
package com.calbelor.feature.profile.main.item

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.calbelor.feature.profile.main.ProfileItemModel
import com.calbelor.ui.view.recycler.ItemView

/**
 * The app version line at the bottom of the profile.
 */
class ProfileAppVersionItemView(
    context: Context,
    attrs: AttributeSet
) : AppCompatTextView(context, attrs), ItemView<ProfileItemModel.AppVersionItemModel> {

    override fun bindTo(model: ProfileItemModel.AppVersionItemModel) {
        // The text is replaced on every bind, so a recycled view never keeps an earlier value.
        text = model.value
    }
}
