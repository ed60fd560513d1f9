/*
 * Shows the footer button that opens every review for the gate carried by the Footer item.
 * FooterDelegate sets viewActions after inflation, and bindTo both labels the button and attaches
 * its click handler.
 */
package com.calbelor.ui.screen.hotel.reviews.detailed.item

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsModel.ScreenAction
import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsModel.ViewModel.Item.Footer
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.PublishRelay
import ru.cyvatix.core.R

class DetailedReviewsFooterView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), ItemView<Footer> {

    /**
     * Stays null until FooterDelegate sets it, and clicks are dropped while it is null.
     */
    var viewActions: PublishRelay<ScreenAction>? = null

    override fun bindTo(model: Footer) {
        val gate = model.gate
        // A null gate gives a blank name in the button text.
        findViewById<AppCompatButton>(R.id.allReviewsBtn).text = context.getString(R.string.hl_all_reviews_gate_btn, gate?.name.orEmpty())
        // The listener is replaced on every bind, so a recycled view emits the gate from its
        // latest model. A null gate emits nothing.
        findViewById<AppCompatButton>(R.id.allReviewsBtn).setOnClickListener {
            gate?.let { viewActions?.accept(ScreenAction.OnGateReviewsClick(it)) }
        }
    }

    override fun bindTo(model: Footer, payloads: List<Any>) {
        // Forwards to ItemView's default handling and does no payload-specific work.
        super.bindTo(model, payloads)
    }
}
