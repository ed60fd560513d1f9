/*
 * Loads the logo URL from Item.TrustedGate into the providerLogo Fresco view. Binding does nothing
 * else.
 */
package com.calbelor.ui.screen.hotel.reviews.detailed.item

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsModel.ViewModel.Item
import com.calbelor.ui.view.recycler.ItemView
import ru.cyvatix.core.R

class DetailedReviewsTrustedGateView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs), ItemView<Item.TrustedGate> {

    override fun bindTo(model: Item.TrustedGate) {
        val logoUrl = model.logoUrl
        setUpLogo(logoUrl)
    }

    override fun bindTo(model: Item.TrustedGate, payloads: List<Any>) {
        super.bindTo(model, payloads)
    }

    /**
     * logoUrl may be null and is passed to Fresco unchanged.
     */
    private fun setUpLogo(logoUrl: String?) {
        val providerLogo = findViewById<SimpleDraweeView>(R.id.providerLogo)
        Fresco.newDraweeControllerBuilder()
            .setUri(logoUrl)
            .setOldController(providerLogo.controller)
            .build()
            .let(providerLogo::setController)
    }
}
