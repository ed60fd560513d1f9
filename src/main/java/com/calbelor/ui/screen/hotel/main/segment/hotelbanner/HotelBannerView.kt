/*
 * Shows the remotely configured banner of the hotel screen when the model is a Banner, and hides
 * itself otherwise. bindTo fills the title and image, and a tap publishes the banner's link on the
 * shared uiEvents relay.
 */
package com.calbelor.ui.screen.hotel.main.segment.hotelbanner

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.facebook.drawee.view.SimpleDraweeView
import cyvatix.common.ui.util.onSafeClick
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.PublishRelay
import ru.cyvatix.core.R

/**
 * The banner block of the hotel screen; a tap sends BannerClicked with its link.
 */
class HotelBannerView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs), ItemView<HotelBannerModel> {

    /** Set before the first bind. */
    lateinit var uiEvents: PublishRelay<Any>

    override fun bindTo(model: HotelBannerModel) {
        // Empty, or any model that is not a Banner, gives null here. The whole block then hides
        // and the return skips the rest, so the children keep whatever an earlier Banner put in
        // them.
        val banner = model as? HotelBannerModel.Banner
        isVisible = banner != null
        if (banner == null) return
        findViewById<TextView>(R.id.bannerTitle).text = banner.title
        val image = findViewById<SimpleDraweeView>(R.id.bannerImage)
        // A null imageUrl hides only the image; the title still shows.
        image.isVisible = banner.imageUrl != null
        image.setImageURI(banner.imageUrl)
        // The lambda captures this bind's banner, and uiEvents is read only when the tap fires.
        onSafeClick { uiEvents.accept(Action.BannerClicked(banner.bannerUrl)) }
    }

    sealed class Action {
        data class BannerClicked(val bannerUrl: String) : Action()
    }
}
