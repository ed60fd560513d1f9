/*
 * A frame layout for the loading state whose bindTo ignores the model, so it looks the same
 * whatever model it receives.
 */
package com.calbelor.ui.screen.hotel.main.segment.loading

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.calbelor.ui.screen.hotel.main.model.LoadingModel
import com.calbelor.ui.view.recycler.ItemView

class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs), ItemView<LoadingModel> {
    override fun bindTo(model: LoadingModel) {
    }
}
