/*
 * Puts the free-cancel text into the hint description inside freeCancelHintContainer when the
 * model is Content.
 */
package com.calbelor.ui.screen.hotel.confirmation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmViewModel
import com.calbelor.ui.view.recycler.ItemView
import ru.cyvatix.core.R

class BookingConfirmFreeCancelView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs),
    ItemView<BookingConfirmViewModel.FreeCancelViewModel> {

    override fun bindTo(model: BookingConfirmViewModel.FreeCancelViewModel) {
        // Any other model subtype changes nothing, so text from an earlier bind stays on screen.
        if (model is BookingConfirmViewModel.FreeCancelViewModel.Content) {
            findViewById<View>(R.id.freeCancelHintContainer).findViewById<TextView>(R.id.hintDescription).text = model.text
        }
    }
}
