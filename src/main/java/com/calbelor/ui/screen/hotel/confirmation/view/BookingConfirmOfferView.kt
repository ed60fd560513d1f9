/*
 * Binds one booking offer into a card that shows the gate's name and logo, a guest count, the room
 * name, option chips, a room preview photo and an optional hint. bindTo is called each time the
 * card is reused for a model. It keeps the previous model in offerViewModel, so the logo is only
 * reloaded when the gate changes. When a logo loads, it cross-fades in over the gate name.
 * getLogoUrl builds the logo address from the stored model, the logo dimensions and the current
 * night mode, so it must only run after bindTo has assigned offerViewModel.
 */
package com.calbelor.ui.screen.hotel.confirmation.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Animatable
import android.net.Uri
import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.flexbox.FlexboxLayout
import com.calbelor.api.ImageUrlProvider
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmView
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmViewModel
import com.calbelor.ui.screen.hotel.offers.view.offer.GuestCountView
import com.calbelor.ui.screen.hotel.offers.view.offer.RoomPhotoModel
import com.calbelor.ui.screen.hotel.offers.view.offer.RoomPreviewPhotoView
import com.calbelor.ui.utils.Animators
import com.calbelor.ui.view.option.OptionView
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.PublishRelay

class BookingConfirmOfferView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs),
    ItemView<BookingConfirmViewModel.OfferViewModel> {

    /**
     * Holds the last bound model; bindTo reads it before overwriting it to compare gate ids, and
     * getLogoUrl reads it.
     */
    lateinit var offerViewModel: BookingConfirmViewModel.OfferViewModel
    lateinit var viewActions: PublishRelay<BookingConfirmView.Action>

    /**
     * Pixel size of the logo; it is resolved once and sent as the path width and height of the
     * logo URL.
     */
    private val gateLogoWidth: Int by lazy { 
        resources.getDimensionPixelSize(ru.cyvatix.core.R.dimen.hl_offer_gate_logo_width) 
    }
    private val gateLogoHeight: Int by lazy { 
        resources.getDimensionPixelSize(ru.cyvatix.core.R.dimen.hl_offer_gate_logo_height) 
    }

    override fun bindTo(model: BookingConfirmViewModel.OfferViewModel) {
        val offerViewModel = model
        
        // Clear option chips left from a previous binding, otherwise reused cards would accumulate
        // them.
        findViewById<FlexboxLayout>(ru.cyvatix.core.R.id.offerOptionsContainer).removeAllViews()

        // Read the old gate id before the field is replaced; on the first bind there is no model
        // yet, so 0 is used.
        val previousAgencyId = if (this::offerViewModel.isInitialized) this.offerViewModel.offer.gate.id else 0
        this.offerViewModel = offerViewModel

        findViewById<TextView>(ru.cyvatix.core.R.id.gateName).text = this.offerViewModel.offer.gate.name
        // Rebuild the logo request only for a different gate; passing the old controller lets
        // Fresco reuse it.
        if (offerViewModel.offer.gate.id != previousAgencyId) {
            findViewById<SimpleDraweeView>(ru.cyvatix.core.R.id.gateLogo).controller = Fresco
                .newDraweeControllerBuilder()
                .setUri(getLogoUrl())
                .setOldController(findViewById<SimpleDraweeView>(ru.cyvatix.core.R.id.gateLogo).controller)
                .setControllerListener(object : BaseControllerListener<Any>() {

                    // Once the logo is displayed, fade it in while fading the text name out.
                    override fun onFinalImageSet(id: String?, imageInfo: Any?, animatable: Animatable?) {
                        Animators.createCrossFadeAnimator(
                            fadeInView = findViewById<SimpleDraweeView>(ru.cyvatix.core.R.id.gateLogo),
                            fadeOutView = findViewById<TextView>(ru.cyvatix.core.R.id.gateName)
                        ).start()
                    }
                })
                .build()
        }

        findViewById<GuestCountView>(ru.cyvatix.core.R.id.guests).bindTo(
            this.offerViewModel.guestsData.adults,
            this.offerViewModel.guestsData.kids.size
        )
        // Measure with unspecified specs so measuredWidth is available below for the room name
        // indent.
        findViewById<GuestCountView>(ru.cyvatix.core.R.id.guests).measure(0, 0)

        // With numRooms 3 the text is the name followed by the plural resource for 3 in
        // parentheses; with 1 it is the plain name.
        findViewById<TextView>(ru.cyvatix.core.R.id.roomName).text =
            this.offerViewModel.offer.name.let { name ->
                if (this.offerViewModel.offer.numRooms > 1) {
                    "$name (${
                        resources.getQuantityString(
                            ru.cyvatix.core.R.plurals.hl_offer_num_rooms,
                            this.offerViewModel.offer.numRooms,
                            this.offerViewModel.offer.numRooms
                        )
                    })"
                } else {
                    name
                }
            }.run {
                SpannableString(this).apply {
                    // Indent the room name so its first line starts after the guest count view
                    val roomNameLeftMargin =
                        findViewById<GuestCountView>(ru.cyvatix.core.R.id.guests).measuredWidth

                    // The first-line margin equals the guest view width and the rest margin is 0,
                    // so only the first line is shifted.
                    setSpan(
                        LeadingMarginSpan.Standard(roomNameLeftMargin, 0),
                        0,
                        length,
                        0
                    )
                }
            }

        for (option in this.offerViewModel.options) {
            findViewById<FlexboxLayout>(ru.cyvatix.core.R.id.offerOptionsContainer).addView(
                OptionView.create(
                    findViewById<FlexboxLayout>(
                        ru.cyvatix.core.R.id.offerOptionsContainer
                    )
                ).also {
                    it.bindTo(option)
                }
            )
        }

        // Inside run, hotelPhotoId, photos and hotelPropertyType come from the bound model.
        offerViewModel.run {
            findViewById<RoomPreviewPhotoView>(ru.cyvatix.core.R.id.roomPreviewPhoto).setOnClickListener(
                PhotoPreviewClickListener(offerViewModel, this@BookingConfirmOfferView)
            )

            findViewById<RoomPreviewPhotoView>(ru.cyvatix.core.R.id.roomPreviewPhoto).bindTo(
                if (hotelPhotoId == null && photos.isEmpty()) {
                    RoomPhotoModel.Empty
                } else {
                    RoomPhotoModel.Content(
                        hotelType = hotelPropertyType,
                        hotelPhoto = hotelPhotoId,
                        roomPhoto = photos.getOrNull(0),
                        roomPhotoCount = photos.size
                    )
                }
            )
        }

        // Hide the hint first so a reused card does not keep a previous model's hint when
        // offerHint is null.
        findViewById<View>(ru.cyvatix.core.R.id.offerHintLayout).visibility = View.GONE
        offerViewModel.offerHint?.let {
            findViewById<View>(ru.cyvatix.core.R.id.offerHintLayout).run {
                // This lookup is scoped to the hint layout.
                findViewById<TextView>(ru.cyvatix.core.R.id.hintDescription).text = it
                visibility = View.VISIBLE
            }
        }
    }

    private fun getLogoUrl(): String {
        val agencyId = offerViewModel.offer.gate.id
        val width = gateLogoWidth
        val height = gateLogoHeight
        // Right-to-left layouts anchor the logo to the east edge, others to the west.
        val gravity =
            if (offerViewModel.isRtl) ImageUrlProvider.Gravity.EAST else ImageUrlProvider.Gravity.WEST

        val isNight = (context.resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

        // Night mode selects a separate folder of logos.
        val sizePath = if (isNight) "hl_gates_night" else "hl_gates"

        return Uri.Builder().scheme("https")
            .authority("images.example")
            .appendPath(sizePath)
            .appendPath(width.toString())
            .appendPath(height.toString())
            .appendPath("$agencyId--${gravity.name.toLowerCase()}.png")
            .toString()
    }
}
