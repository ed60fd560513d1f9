/*
 * Renders one hotel offer row in a recycled list: bindTo fills the gate name, gate logo, guest
 * counts, room name, price, offer-type marker and option chips from the item's offerModel, and
 * sets up the row click. The gate logo is loaded through Fresco from a URL that logoUrl builds
 * from the gate id, layout direction and night mode. When the image arrives, the gate name fades
 * out as the logo fades in. offerModel is shared state: bindTo replaces it, and logoUrl and the
 * click listener read it later, so bindTo must run before either is used. uiActions must be
 * assigned before the first click, because clicks publish OffersUiAction events to it.
 */
package com.calbelor.ui.screen.hotel.offers.view.offer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Animatable
import android.net.Uri
import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.getColor
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.flexbox.FlexboxLayout
import com.calbelor.api.ImageUrlProvider
import com.calbelor.sdk.model.OfferType
import com.calbelor.ui.screen.hotel.offers.ListItem
import com.calbelor.ui.screen.hotel.offers.OffersUiAction
import com.calbelor.ui.view.option.OptionView
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.PublishRelay
import ru.cyvatix.core.R

class OfferView(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet), ItemView<ListItem.OfferListItem> {

    /**
     * Assigned from outside; a click before assignment throws UninitializedPropertyAccessException
     * because the property is lateinit.
     */
    lateinit var uiActions: PublishRelay<OffersUiAction>
    lateinit var offerModel: OfferModel

    /**
     * Price colors are resolved on first use and cached, one for each OfferType branch in bindTo.
     */
    private val defaultPriceColor by lazy {
        getColor(ru.cyvatix.core.R.color.hl_accent)
    }

    private val discountPriceColor by lazy {
        getColor(ru.cyvatix.core.R.color.blue_00A6F4)
    }

    private val specialOfferPriceColor by lazy {
        getColor(ru.cyvatix.core.R.color.red_B3D0021A)
    }

    /**
     * These pixel sizes become path segments of logoUrl, so the requested logo size follows the
     * dimension resources.
     */
    private val gateLogoWidth by lazy {
        resources.getDimensionPixelSize(ru.cyvatix.core.R.dimen.hl_offer_gate_logo_width)
    }

    private val gateLogoHeight by lazy {
        resources.getDimensionPixelSize(ru.cyvatix.core.R.dimen.hl_offer_gate_logo_height)
    }

    /**
     * Recomputed on every read from the current offerModel and configuration; for gateId 42 in an
     * RTL layout the last path segment is "42--east.png", and night mode switches the first
     * segment to the night folder.
     */
    private val logoUrl: String
        get() {
            val gateIdString = offerModel.gateId.toString()
            val gravity = if (offerModel.isRtl) ImageUrlProvider.Gravity.EAST else ImageUrlProvider.Gravity.WEST
            val nightMode =
                context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
            val gradientModeString = if (nightMode) "hl_gates_night" else "hl_gates"
            return Uri.Builder()
                .scheme("https")
                .authority("pics.avs.io")
                .appendPath(gradientModeString)
                .appendPath(gateLogoWidth.toString())
                .appendPath(gateLogoHeight.toString())
                .appendPath(gateIdString + "--" + gravity.name.lowercase() + ".png")
                .toString()
        }

    init {
        context.theme.obtainStyledAttributes(attributeSet, com.calbelor.core.R.styleable.OfferView, 0, 0)
            .apply {
                getBoolean(0, false)
                recycle()
            }
    }

    override fun bindTo(model: ListItem.OfferListItem) {
        // The view is reused across binds, so chips from the previous offer are cleared here;
        // without this, options would pile up.
        findViewById<FlexboxLayout>(R.id.offerOptionsContainer).removeAllViews()
        // The previous gate id is captured before offerModel is replaced; 0 is used when nothing
        // has been bound yet.
        val oldOfferModelGateId = if (::offerModel.isInitialized) offerModel.gateId else 0
        offerModel = model.offerModel
        findViewById<TextView>(R.id.gateName).text = offerModel.gateName
        // if gateId is an ID of the same gate that was used for previous view, we don't need to update logo image
        if (offerModel.gateId != oldOfferModelGateId) {
            // The name is reset to fully visible and the logo to transparent, because an earlier
            // cross-fade may have left the name invisible.
            findViewById<TextView>(R.id.gateName).alpha = 1f
            findViewById<TextView>(R.id.gateName).visibility = View.VISIBLE
            findViewById<SimpleDraweeView>(R.id.gateLogo).alpha = 0f
            findViewById<SimpleDraweeView>(R.id.gateLogo).controller =
                Fresco.newDraweeControllerBuilder()
                    .setUri(logoUrl)
                    .setOldController(findViewById<SimpleDraweeView>(R.id.gateLogo).controller)
                    .setControllerListener(object : BaseControllerListener<Any>() {
                        // Only a successful final image starts the fade; if loading fails, the
                        // name stays visible and the logo stays at alpha 0.
                        override fun onFinalImageSet(
                            id: String?,
                            imageInfo: Any?,
                            animatable: Animatable?
                        ) {
                            val logo: SimpleDraweeView =
                                findViewById(R.id.gateLogo)
                            val gateName: TextView = findViewById(R.id.gateName)
                            val duration = 300L

                            // Cross-fades the gate name out and the loaded logo in
                            val animator = ValueAnimator.ofFloat(0f, 1f)
                            animator.duration = duration
                            animator.addUpdateListener { animation ->
                                val fraction = animation.animatedFraction
                                logo.alpha = fraction
                                gateName.alpha = 1f - fraction
                            }
                            animator.addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationStart(animation: Animator) {
                                    logo.visibility = View.VISIBLE
                                }

                                override fun onAnimationEnd(animation: Animator) {
                                    // INVISIBLE rather than GONE keeps the name's space in the
                                    // layout, so the row does not reflow.
                                    gateName.visibility = View.INVISIBLE
                                }
                            })
                            animator.start()
                        }
                    })
                    .build()
        }

        findViewById<GuestCountView>(R.id.guests).bindTo(offerModel.adults, offerModel.kids)
        // Measuring with UNSPECIFIED fills measuredWidth before any layout pass, so the span below
        // can use it right away.
        findViewById<GuestCountView>(R.id.guests).measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        findViewById<TextView>(R.id.roomName).text =
            SpannableString(offerModel.roomName).apply {
                val guestsIconWidth = findViewById<GuestCountView>(R.id.guests).measuredWidth
                // Only the first line is indented, by the guest view's width; with a width of 48px
                // the first line starts 48px in and wrapped lines start at 0.
                setSpan(
                    LeadingMarginSpan.Standard(guestsIconWidth, 0),
                    0,
                    length,
                    0
                )
            }
        findViewById<TextView>(R.id.priceView).text = offerModel.price
        findViewById<ImageView>(R.id.flashIcon).visibility =
            if (offerModel.offerType == OfferType.SPECIAL_OFFER) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // Used as an expression, this when must cover every OfferType, so a new enum value will
        // not compile until it gets a color.
        findViewById<TextView>(R.id.priceView).setTextColor(
            when (offerModel.offerType) {
                OfferType.DEFAULT -> defaultPriceColor
                OfferType.DISCOUNT -> discountPriceColor
                OfferType.SPECIAL_OFFER -> specialOfferPriceColor
            }
        )

        // Each option gets a fresh OptionView created against the container, bound, then added in
        // list order.
        offerModel.options.forEach { optionModel ->
            findViewById<FlexboxLayout>(R.id.offerOptionsContainer).addView(
                OptionView.create(findViewById<FlexboxLayout>(R.id.offerOptionsContainer)).apply {
                    bindTo(
                        optionModel
                    )
                }
            )
        }
        // The listener reads offerModel when the click happens, so it always acts on the most
        // recently bound offer. Outdated offers send their room, gate, timeout and timestamp; all
        // other offers send a booking action with the offer id.
        setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                uiActions.accept(
                    if (offerModel.isOutdated) {
                        OffersUiAction.OnOutdatedOfferClicked(
                            offerModel.roomId,
                            offerModel.gateId,
                            offerModel.expirationTimeout,
                            offerModel.timestamp
                        )
                    } else {
                        OffersUiAction.OnBook(offerModel.offerId)
                    }
                )
            }
        })
    }

    override fun bindTo(model: ListItem.OfferListItem, payloads: List<Any>) {
        super.bindTo(model, payloads)
    }
}
