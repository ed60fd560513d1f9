/*
 * Binds a final best-offer model into a card that shows the title, the gate name and logo, the
 * room photo, guests, room name, price, options, upsale, discount and special-offer banners, the
 * search time and the action buttons. User taps and upsale toggles are sent as
 * `BestOfferView.Actions` objects to the `bestOfferActions` relay, which must be assigned before
 * `bindTo` runs. Each bind first clears the composite disposable, so the upsale subscription from
 * the previous bind is dropped. The gate logo is reloaded only when the gate id changes, and the
 * gate name fades out as the logo fades in once Fresco delivers the image.
 */
package com.calbelor.ui.screen.hotel.main.segment.bestoffer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Animatable
import android.net.Uri
import android.text.SpannableString
import android.text.format.DateUtils
import android.text.style.LeadingMarginSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.isGone
import androidx.core.view.isVisible
import cyvatix.common.ui.util.getColor
import cyvatix.common.ui.util.getDrawable
import cyvatix.common.ui.util.getString
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.flexbox.FlexboxLayout
import com.calbelor.api.ImageUrlProvider
import com.calbelor.sdk.model.OfferType
import com.calbelor.ui.screen.hotel.offers.view.offer.GuestCountView
import com.calbelor.ui.screen.hotel.offers.view.offer.OfferModel
import com.calbelor.ui.screen.hotel.offers.view.offer.RoomPhotoModel
import com.calbelor.ui.screen.hotel.offers.view.offer.RoomPreviewPhotoView
import com.calbelor.ui.screen.hotel.offers.view.upsale.UpsaleView
import com.calbelor.ui.view.option.OptionView
import com.calbelor.ui.view.recycler.ItemView
import com.calbelor.utils.CompositeDisposableComponent
import cyvatix.common.ui.util.onSafeClick
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.rxkotlin.subscribeBy
import ru.cyvatix.core.R
import timber.log.Timber

class BestOfferFinalContentView(
    context: Context,
    attributeSet: AttributeSet
) : LinearLayout(context, attributeSet),
    ItemView<BestOfferModel.BestOfferFinal>,
    CompositeDisposableComponent by CompositeDisposableComponent.Impl() {

    /**
     * Holds the last bound model and is read only to compare gate ids between binds; it stays null
     * until the first bind.
     */
    private var bestOfferModel: BestOfferModel.BestOfferFinal? = null
    /**
     * `bindTo` reads this when it subscribes to upsale changes, because `bestOfferActions::accept`
     * is evaluated immediately, so it has to be set before the first bind.
     */
    lateinit var bestOfferActions: PublishRelay<Any>

    /**
     * These sizes are in pixels and also become path segments in the logo URL, so the requested
     * image size follows screen density.
     */
    private val gateLogoWidth by lazy {
        resources.getDimensionPixelSize(R.dimen.hl_offer_gate_logo_width)
    }
    private val gateLogoHeight by lazy {
        resources.getDimensionPixelSize(R.dimen.hl_offer_gate_logo_height)
    }
    private val defaultPriceColor by lazy {
        getColor(R.color.hl_accent)
    }
    private val discountPriceColor by lazy {
        getColor(R.color.blue_00A6F4)
    }
    private val specialOfferPriceColor by lazy {
        getColor(R.color.red_B3D0021A)
    }

    /**
     * Each getter calls `findViewById` on every access, and nothing is cached.
     */
    private val bestOfferTitle: TextView get() = findViewById(R.id.bestOfferTitle)
    private val offerOptionsContainer: FlexboxLayout get() = findViewById(R.id.offerOptionsContainer)
    private val gateLogo: SimpleDraweeView get() = findViewById(R.id.gateLogo)
    private val gateName: TextView get() = findViewById(R.id.gateName)
    private val singleRoomView: TextView get() = findViewById(R.id.singleRoomView)
    private val roomPreviewPhoto: RoomPreviewPhotoView get() = findViewById(R.id.roomPreviewPhoto)
    private val guests: GuestCountView get() = findViewById(R.id.guests)
    private val roomName: TextView get() = findViewById(R.id.roomName)
    private val priceView: TextView get() = findViewById(R.id.priceView)
    private val upsaleView: UpsaleView get() = findViewById(R.id.upsaleView)
    private val discountContainer: View get() = findViewById(R.id.discountContainer)
    private val specialOfferContainer: View get() = findViewById(R.id.specialOfferContainer)
    private val searchTimestamp: TextView get() = findViewById(R.id.searchTimestamp)
    private val offersBtn: AppCompatButton get() = findViewById(R.id.offersBtn)
    private val bookBtn: AppCompatButton get() = findViewById(R.id.bookBtn)
    private val updateBtn: AppCompatButton get() = findViewById(R.id.updateBtn)
    private val notFittingFiltersView: TextView get() = findViewById(R.id.notFittingFiltersView)

    override fun bindTo(model: BestOfferModel.BestOfferFinal) {
        // The view is reused for different models, so subscriptions made by the previous bind are
        // disposed before new ones are created.
        resetCompositeDisposable()
        bestOfferTitle.text = if (model.offerModel.perNight) {
            resources.getString(R.string.hl_best_price_per_night)
        } else {
            resources.getQuantityString(R.plurals.hl_best_offer_title, model.offerModel.nights, model.offerModel.nights)
        }
        offerOptionsContainer.removeAllViews()
        // This falls back to 0 when nothing has been bound yet, so a first model whose gateId is 0
        // counts as the same gate and loads no logo.
        val previousGateId = bestOfferModel?.offerModel?.gateId ?: 0
        bestOfferModel = model
        // When the gate has changed, the view resets to showing the name, hides the logo and
        // starts a new load. When the same gate is bound again, the current logo or name state is
        // kept.
        if (previousGateId != model.offerModel.gateId) {
            gateName.alpha = 1f
            gateName.visibility = View.VISIBLE
            gateLogo.alpha = 0f
            // The logo is aligned towards the text start, depending on the layout direction
            val gravity = if (model.offerModel.isRtl) ImageUrlProvider.Gravity.EAST else ImageUrlProvider.Gravity.WEST
            val width = gateLogoWidth
            val height = gateLogoHeight
            // This masks `uiMode` to its night bits and checks for `UI_MODE_NIGHT_YES`, which
            // selects the night image set.
            val isDarkMode =
                context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
            val baseGateUrl = Uri.Builder()
                .scheme("https")
                .authority("images.example")
                .appendPath(if (isDarkMode) "hl_gates_night" else "hl_gates")
                .appendPath(width.toString())
                .appendPath(height.toString())
                .appendPath("${model.offerModel.gateId}--${gravity.name.toLowerCase()}.png")
                .toString()
            // Passing the old controller lets Fresco reuse it when the view is rebound.
            gateLogo.controller = Fresco.newDraweeControllerBuilder()
                .setUri(baseGateUrl)
                .setOldController(gateLogo.controller)
                .setControllerListener(object : BaseControllerListener<Any>() {
                    // This fires only after the final image is set, so the name stays visible if
                    // loading fails. The animation cross-fades over 300 ms, and at each step the
                    // logo alpha plus the name alpha equals 1.
                    override fun onFinalImageSet(id: String?, imageInfo: Any?, animatable: Animatable?) {
                        val fadeInView = gateLogo
                        val fadeOutView = gateName
                        ValueAnimator.ofFloat(0f, 1f).apply {
                            duration = 300L
                            addUpdateListener {
                                val progress = it.animatedValue as Float
                                fadeInView.alpha = progress
                                fadeOutView.alpha = 1f - progress
                            }
                            addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationStart(animation: Animator) {
                                    fadeInView.visibility = View.VISIBLE
                                }

                                // Once the fade ends, the name is set to GONE so it no longer
                                // takes up layout space.
                                override fun onAnimationEnd(animation: Animator) {
                                    fadeOutView.visibility = View.GONE
                                }
                            })
                            start()
                        }
                    }
                })
                .build()
        }
        gateName.text = model.offerModel.gateName
        // A null `availableRooms` hides the label and leaves its text empty. Otherwise the count
        // is converted with `toInt` and used both to pick the plural form and as its format
        // argument.
        singleRoomView.isVisible = model.offerModel.availableRooms != null
        singleRoomView.text = model.offerModel.availableRooms
            ?.let { context.resources.getQuantityString(R.plurals.hl_hotel_offers_single_room, it.toInt(), it.toInt()) }
            ?: ""
        roomPreviewPhoto.onSafeClick {
            bestOfferActions.accept(BestOfferView.Actions.OnShowPhotos(model.offerModel.roomType, model.roomPhotos))
        }
        // Content is chosen when there is a hotel photo id or at least one room photo. It receives
        // the first room photo, or null, and the total count. For example, three room photos give
        // `roomPhotos[0]` and 3.
        roomPreviewPhoto.bindTo(model.run {
            when {
                hotelPhotoId != null || roomPhotos.isNotEmpty() -> RoomPhotoModel.Content(
                    hotelPropertyType,
                    hotelPhotoId,
                    roomPhotos.getOrNull(0),
                    roomPhotos.size
                )
                else -> RoomPhotoModel.Empty
            }
        })
        guests.bindTo(model.offerModel.adults, model.offerModel.kids)
        // `measure(0, 0)` passes UNSPECIFIED specs, so `measuredWidth` is the natural width of the
        // guests view. That width is needed before the span below can be built.
        guests.measure(0, 0)
        // Only the first line of the room name is indented by the guests width, and the following
        // lines start at margin 0.
        roomName.text = SpannableString(model.offerModel.roomName).apply {
            setSpan(LeadingMarginSpan.Standard(guests.measuredWidth, 0), 0, length, 0)
        }
        initPriceLabelViews(model.offerModel)
        // Existing option views are cleared before new ones are added, so rebinding never
        // accumulates chips.
        offerOptionsContainer.removeAllViews()
        model.offerModel.options.forEach { optionModel ->
            OptionView.create(offerOptionsContainer).also {
                it.bindTo(optionModel)
                offerOptionsContainer.addView(it)
            }
        }
        upsaleView.bindTo(model.upsaleModel)
        // Each checked-state change becomes an `OnUpsaleChecked` action. Errors are only logged,
        // and the subscription lives until the view is destroyed or the next bind resets it.
        upsaleView.checkedChangesStream
            .map(BestOfferView.Actions::OnUpsaleChecked)
            .subscribeBy(
                onError = { Timber.w(it) },
                onNext = bestOfferActions::accept
            ).keepUntilDestroy()
        val discount = model.offerModel.discount
        // For per-night prices the plural is built for one night. Otherwise the full stay is used;
        // for example, nights=3 formats the plural for 3 with `priceBeforeDiscount` and 3 as
        // arguments.
        val nights = if (model.offerModel.perNight) 1 else model.offerModel.nights
        // The discount banner needs both a non-null discount and the DISCOUNT offer type, and it
        // is hidden in every other case.
        if (discount != null && model.offerModel.offerType == OfferType.DISCOUNT) {
            val container = discountContainer
            container.findViewById<TextView>(R.id.discountMessage).text =
                container.resources.getQuantityString(R.plurals.hl_prev_price, nights, discount.priceBeforeDiscount, nights)
            container.isVisible = true
        } else {
            discountContainer.isVisible = false
        }
        specialOfferContainer.isGone = model.offerModel.offerType != OfferType.SPECIAL_OFFER
        // The timestamp is formatted with date, abbreviated month, year and time in the device
        // locale, then inserted into the string resource.
        searchTimestamp.text = getString(
            R.string.hl_hotel_search_timestamp,
            DateUtils.formatDateTime(
                context,
                model.searchTimestamp,
                DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE or
                    DateUtils.FORMAT_ABBREV_MONTH
            )
        )
        offersBtn.isVisible = model.showMoreOffersBtn
        bookBtn.isVisible = model.showBookBtn
        // The update button and the search timestamp share one flag, so they are always shown or
        // hidden together.
        updateBtn.isVisible = model.showUpdatePricesBtn
        searchTimestamp.isVisible = model.showUpdatePricesBtn
        bookBtn.onSafeClick {
            bestOfferActions.accept(BestOfferView.Actions.OnBook(model.bestOffer, null))
        }
        offersBtn.onSafeClick {
            bestOfferActions.accept(BestOfferView.Actions.OnShowOffers(isFinal = true, offer = model.bestOffer, referrer = null))
        }
        updateBtn.onSafeClick { bestOfferActions.accept(BestOfferView.Actions.OnUpdateOffers) }
        notFittingFiltersView.isVisible = model.isAllOffers
        // When the flag is false the text is not touched, so it keeps the layout text or a text
        // set by an earlier bind.
        if (model.useNewOffersButtonName) {
            offersBtn.setText(R.string.hl_hotel_all_rooms_btn)
        }

        // These lines run after the earlier visibility assignments and replace them, so
        // `shouldShowButtons` alone decides whether the offers and book buttons are visible.
        offersBtn.isVisible = model.shouldShowButtons
        bookBtn.isVisible = model.shouldShowButtons
    }

    /**
     * Picks the price color by offer type, with the default color for any type other than DISCOUNT
     * and SPECIAL_OFFER. The flash icon is set as the start drawable only for special offers, and
     * the top, end and bottom drawables are passed back unchanged.
     */
    private fun initPriceLabelViews(offerModel: OfferModel) {
        val textColor = when (offerModel.offerType) {

            OfferType.DISCOUNT -> discountPriceColor
            OfferType.SPECIAL_OFFER -> specialOfferPriceColor
            else -> defaultPriceColor
        }

        priceView.text = offerModel.price
        priceView.setTextColor(textColor)
        priceView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (offerModel.offerType !== OfferType.SPECIAL_OFFER) null else getDrawable(R.drawable.hl_ic_flash),
            priceView.compoundDrawablesRelative[1],
            priceView.compoundDrawablesRelative[2],
            priceView.compoundDrawablesRelative[3]
        )
    }

}
