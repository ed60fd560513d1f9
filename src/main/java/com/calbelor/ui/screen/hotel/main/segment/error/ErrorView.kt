package com.calbelor.ui.screen.hotel.main.segment.error

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import cyvatix.common.ui.util.onSafeClick
import com.calbelor.ui.screen.hotel.main.HotelScreenActions
import com.calbelor.ui.screen.hotel.main.model.ErrorModel
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.PublishRelay
import ru.cyvatix.core.R

/**
 * The error block of the hotel screen; its button asks to load the hotel again.
 */
class ErrorView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs), ItemView<ErrorModel> {

    /** Set before the first bind. */
    lateinit var uiActions: PublishRelay<Any>

    override fun bindTo(model: ErrorModel) {
        findViewById<TextView>(R.id.retryButton).onSafeClick {
            uiActions.accept(HotelScreenActions.OnRetryAfterError)
        }
    }
}
