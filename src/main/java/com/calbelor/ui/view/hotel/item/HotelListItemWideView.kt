/*
 * A wide hotel list card that draws one HotelListItemViewModel: photo, badges, an optional city
 * badge, a price block chosen by room availability, refund and meal option chips, favorite dates,
 * a developer debug panel and a filter overlay. bindTo stores the model and reads an optional
 * HotelListItemViewPayload for selection and photo position. The click streams subscribed on
 * attach read the model field when they fire and push actions into uiActions. Those subscriptions
 * live in the delegated composite disposable and are reset on detach. Prices pass through
 * priceFormatter and are divided by the night count when per-night pricing is on.
 */
package com.calbelor.ui.view.hotel.item

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import cyvatix.common.ui.util.getColor
import cyvatix.common.ui.util.getQuantityString
import cyvatix.common.ui.util.getString
import com.calbelor.api.model.PropertyType
import com.calbelor.api.model.Proposal
import com.calbelor.core.developer.di.CoreDeveloperComponent
import com.calbelor.core.search.di.CoreSearchComponent
import com.calbelor.core.search.priceformatter.CurrencySignFormatter
import com.calbelor.core.search.priceformatter.PriceFormatter
import com.calbelor.sdk.kotlin.hasSpecialOffer
import com.calbelor.sdk.kotlin.hasValidDiscount
import com.calbelor.sdk.model.RoomsAvailability
import com.calbelor.ui.utils.kotlin.singleClicks
import com.calbelor.ui.view.badge.BadgeLayoutViewModel
import com.calbelor.ui.view.hotel.HotelListItemDelegate
import com.calbelor.ui.view.hotel.HotelListItemViewAction
import com.calbelor.ui.view.hotel.HotelListItemViewModel
import com.calbelor.ui.view.hotel.HotelListItemViewPayload
import com.calbelor.ui.view.option.OptionModel
import com.calbelor.utils.AndroidUtils
import com.calbelor.utils.CompositeDisposableComponent
import com.jakewharton.rxrelay2.PublishRelay
import kotlinx.android.synthetic.main.hl_hotel_list_item_wide.view.*
import ru.cyvatix.core.R
import timber.log.Timber

/**
 * The delegated CompositeDisposableComponent.Impl supplies keepUntilDestroy and
 * resetCompositeDisposable, so the view owns its Rx subscriptions without a field of its own.
 */
class HotelListItemWideView(context: Context, attrs: AttributeSet?) :
    HotelListItemDelegate.HotelListCardView(context, attrs),
    CompositeDisposableComponent by CompositeDisposableComponent.Impl() {

    /**
     * This must be assigned before the first click arrives, because the subscribers read it and a
     * lateinit read before assignment throws.
     */
    lateinit var uiActions: PublishRelay<Any>
    /**
     * This is replaced on every bindTo, and the click lambdas read the field when they fire, so
     * actions carry the most recently bound model rather than the one present at attach time.
     */
    lateinit var model: HotelListItemViewModel

    /**
     * All colors are resolved once at construction and reused on every bind.
     */
    private val priceColorDefault = getColor(R.color.text_primary)
    private val priceDetailsColorDefault = getColor(R.color.gray_797A7C)
    private val priceColorSpecialOffer = getColor(R.color.red_B3D0021A)
    private val priceColorDiscount = getColor(R.color.blue_00A6F4)

    /**
     * The sold-out headline and its description both resolve to the same color resource.
     */
    private val soldOutColorDefault = getColor(R.color.hl_hotel_sold_out_text)
    private val soldOutDetailsColorDefault = getColor(R.color.hl_hotel_sold_out_text)

    /**
     * Both formatters come from the CoreSearchComponent singleton while the view is constructed,
     * so that component must already exist when the view is inflated.
     */
    private val priceFormatter: PriceFormatter = CoreSearchComponent.instance.priceFormatter()
    private val currencySignFormatter: CurrencySignFormatter = CoreSearchComponent.instance.currencySignFormatter()
    /**
     * The preference object is kept and read with get() on each bind, so a change shows on the
     * next bind without recreating the view.
     */
    private val showHotelListItemDebugViewPref = CoreDeveloperComponent.instance
        .developerPreferences()
        .getShowHotelListItemDebugView()

    /**
     * Subscriptions are created fresh on each attach because onDetachedFromWindow clears them,
     * which keeps a re-attached view from stacking duplicate click handlers.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        singleClicks()
            .map { 0 }
            .subscribe(
                {
                    uiActions.accept(HotelListItemViewAction.Clicked(model, it))
                },
                Timber::w
            )
            .keepUntilDestroy()
        favoriteIcon.singleClicks()
            .subscribe(
                {
                    uiActions.accept(HotelListItemViewAction.LikeClicked(model))
                },
                Timber::w
            )
            .keepUntilDestroy()
    }

    override fun onDetachedFromWindow() {
        // The disposables are cleared before the superclass detach so no click can be delivered to
        // a detached view.
        resetCompositeDisposable()
        super.onDetachedFromWindow()
    }

    override fun bindTo(model: HotelListItemViewModel, payloads: List<Any>) {
        this.model = model
        // Only the first payload is examined, and only if it is a HotelListItemViewPayload;
        // otherwise it is null and the defaults below apply.
        val payload = payloads.firstOrNull() as? HotelListItemViewPayload
        // Selection is shown only on tablets; on a phone a payload with isSelected true still
        // leaves the card unselected.
        isSelected = AndroidUtils.isTablet(context) && payload != null && payload.isSelected

        favoriteIcon.isVisible = model.isFavoriteAvailable
        favoriteIcon.isSelected = model.isFavorite

        // The position indexes photoIds directly below, so a payload must give a value inside the
        // photo list's range.
        val photoPosition = payload?.photoPosition ?: 0

        val hotel = model.hotel.hotel

        val photoIds = hotel.photoIds

        // Exactly one of the placeholder and the photo view is visible, depending on whether the
        // hotel has any photo ids.
        noPhotoView.isVisible = photoIds.isEmpty()
        photoView.isVisible = !photoIds.isEmpty()
        if (photoIds.isNotEmpty()) {
            photoView.bindTo(photoIds[photoPosition])
        }

        // Each badge color string must be something Color.parseColor accepts. The distance falls
        // back to 0 when distanceTo returns null, and the discount percentage is 0 unless the
        // cheapest offer has a valid discount.
        badgesLayout.bindTo(
            BadgeLayoutViewModel(
                badges = model.hotel.searchCardBadges.map { BadgeLayoutViewModel.HotelBadge(it.label, Color.parseColor(it.color)) },
                distanceBadge = model.distanceTarget?.let { distanceTarget ->
                    BadgeLayoutViewModel.DistanceBadge(
                        distanceTarget = distanceTarget,
                        unitSystem = model.unitSystem,
                        distance = distanceTarget.distanceTo(hotel)?.toInt() ?: 0,
                        locationId = hotel.city.id
                    )
                },
                rating = hotel.rating,
                reviewsCount = model.hotel.hotel.ratingReviewsCount,
                showReviewsCount = model.showReviewsCountBadge,
                discount = model.hotel.minPriceOffer
                    ?.takeIf { it.hasValidDiscount() }
                    ?.discount
                    ?.changePercentage ?: 0,
                stars = hotel.stars,
                propertyType = hotel.extendedPropertyType.takeIf {
                    // A property-type label is shown only for hotels with zero stars whose type is
                    // not OTHER; a three-star hotel passes null.
                    hotel.stars == 0 && hotel.extendedPropertyType != PropertyType.Extended.OTHER
                }?.propertyName(resources)
            )
        )

        // The city name is written only when the badge is visible, so a hidden badge keeps
        // whatever text it had.
        cityNameBadgeView.isVisible = model.isExternalCityHotel
        if (model.isExternalCityHotel) {
            cityNameBadgeView.text = hotel.city.name
        }

        // Each branch sets the visibility of the progress, price, price group and option views, so
        // state from an earlier bind does not leak into this one.
        when (model.hotel.roomsAvailability) {
            RoomsAvailability.AVAILABLE -> {
                priceProgress.isVisible = false
                price.isVisible = true
                priceGroup.isVisible = false
                optionPrice.isVisible = model.hotel.minPriceOffer != null
                optionMeal.isVisible = model.hotel.minPriceOffer != null
                val minPriceOffer = model.hotel.minPriceOffer
                // The AVAILABLE state requires search params; a null value throws
                // IllegalStateException here.
                val searchParams = checkNotNull(model.searchParams)
                val nights = searchParams.calendarData.nightsCount
                // Without a cheapest offer the headline is "-", and both option chips are already
                // hidden.
                val pricePerNightStr = minPriceOffer
                    ?.let {
                        val priceValue = it.price.priceValue(
                            pricePerNight = model.totalPricePerNight,
                            nights = nights
                        )
                        priceFormatter.format(priceValue, searchParams.additionalData.currency)
                    } ?: "-"
                // A valid discount takes priority over a special offer. Example: oldPrice 400.0,
                // per-night on, 4 nights gives 100.0, which is formatted and followed by the
                // per-night label in the details line.
                if (minPriceOffer != null && minPriceOffer.hasValidDiscount()) {
                    val currency = searchParams.additionalData.currency
                    val priceValue = checkNotNull(minPriceOffer.discount).oldPrice.priceValue(
                        pricePerNight = model.totalPricePerNight,
                        nights = nights
                    )
                    val priceStr = priceFormatter.format(priceValue, currency)
                    val numberOfNightsStr = numNightsText(model.totalPricePerNight, nights)
                    price.text = pricePerNightStr
                    price.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    // The old price is shown struck through before the nights text
                    priceDetails.text = SpannableString("$priceStr $numberOfNightsStr").apply {
                        // The strikethrough covers only the formatted old price, so the nights
                        // text after the space stays plain.
                        setSpan(StrikethroughSpan(), 0, priceStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    price.setTextColor(priceColorDiscount)
                    priceDetails.setTextColor(priceColorDiscount)
                } else if (minPriceOffer != null && minPriceOffer.hasSpecialOffer()) {
                    price.text = pricePerNightStr
                    price.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.hl_ic_flash_large, 0, 0, 0)
                    priceDetails.text = getString(R.string.hl_special_offer, "")
                    price.setTextColor(priceColorSpecialOffer)
                    priceDetails.setTextColor(priceColorSpecialOffer)
                } else {
                    // The plain case pairs the default price color with the gray details color.
                    val priceDetailsStr = numNightsText(model.totalPricePerNight, nights)
                    price.text = pricePerNightStr
                    price.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    priceDetails.text = priceDetailsStr
                    price.setTextColor(priceColorDefault)
                    priceDetails.setTextColor(priceDetailsColorDefault)
                }
                // Chips are bound only when an offer exists, which matches the visibility set for
                // them above.
                model.hotel.minPriceOffer?.let { proposal ->
                    optionPrice.bindTo(
                        OptionModel.Positive(
                            resources.getString(
                                if (proposal.options.refundable) {
                                    R.string.hl_hotel_room_option_refund
                                } else {
                                    R.string.hl_hotel_room_option_non_refundable_low_price
                                }
                            )
                        )
                    )
                    optionMeal.bindTo(
                        proposal.options.mealType.let { mealType ->
                            when (mealType) {
                                // A null meal type is treated like NONE. The negative chip says
                                // meals are available if any offer of the hotel has a meal type
                                // other than NONE, counting null as NONE; otherwise it says no
                                // meal.
                                Proposal.MealType.NONE, null ->
                                    OptionModel.Negative(
                                        resources.getString(
                                            if (model.hotel.offers.any { (it.options.mealType ?: Proposal.MealType.NONE) != Proposal.MealType.NONE }) {
                                                R.string.hl_hotel_room_option_meal_available
                                            } else {
                                                R.string.hl_hotel_room_option_no_meal
                                            }
                                        )
                                    )
                                // Every other meal type maps to its own positive chip, and
                                // together with NONE and null this makes the when exhaustive.
                                Proposal.MealType.BREAKFAST ->
                                    OptionModel.Positive(
                                        resources.getString(R.string.hl_hotel_room_option_breakfast)
                                    )
                                Proposal.MealType.HALF_BOARD ->
                                    OptionModel.Positive(
                                        resources.getString(R.string.hl_hotel_room_option_half_board)
                                    )
                                Proposal.MealType.FULL_BOARD ->
                                    OptionModel.Positive(
                                        resources.getString(R.string.hl_hotel_room_option_full_board)
                                    )
                                Proposal.MealType.ALL_INCLUSIVE ->
                                    OptionModel.Positive(
                                        resources.getString(R.string.hl_hotel_room_option_all_inclusive)
                                    )
                                Proposal.MealType.ULTRA_ALL_INCLUSIVE ->
                                    OptionModel.Positive(
                                        resources.getString(R.string.hl_hotel_room_option_ultra_all_inclusive)
                                    )
                            }
                        }
                    )
                }
            }
            // Sold out hides both chips and uses the sold-out color for both text lines.
            RoomsAvailability.SOLD_OUT -> {
                priceProgress.isVisible = false
                price.isVisible = true
                priceGroup.isVisible = false
                optionPrice.isVisible = false
                optionMeal.isVisible = false
                price.text = getString(R.string.hl_hotel_price_sold_out)
                price.setTextColor(soldOutColorDefault)
                price.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                priceDetails.text = getString(R.string.hl_hotel_price_sold_out_description_wide)
                priceDetails.setTextColor(soldOutDetailsColorDefault)
            }
            // Unlike the plain available case, no rooms uses the primary color for the details
            // line as well.
            RoomsAvailability.NO_ROOMS -> {
                priceProgress.isVisible = false
                price.isVisible = true
                priceGroup.isVisible = false
                optionPrice.isVisible = false
                optionMeal.isVisible = false
                price.text = getString(R.string.hl_hotel_price_no_rooms)
                price.setTextColor(priceColorDefault)
                price.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                priceDetails.text = getString(R.string.hl_on_these_dates_wide)
                priceDetails.setTextColor(priceColorDefault)
            }
            // Both progress and unknown states share one renderer; the flag only toggles the
            // spinner and the details wording.
            RoomsAvailability.PROGRESS -> {
                bindPriceUnknown(model, true)
            }
            RoomsAvailability.UNKNOWN -> {
                bindPriceUnknown(model, false)
            }
        }

        // Dates are shown only for favorites that have search params. datesTextView is reached
        // through safe calls, so binding continues when that view is null.
        val searchParams = model.searchParams
        if (model.fromFavorites && searchParams != null) {
            datesTextView?.text = getString(
                R.string.hl_short_dates,
                searchParams.calendarData.checkIn.short(),
                searchParams.calendarData.checkOut.short()
            )
            datesTextView?.isVisible = true
        } else {
            datesTextView?.isVisible = false
        }

        name.text = model.hotel.hotel.name
        // The debug panel appears only when the developer preference is on and the card is not
        // shown from favorites.
        if (showHotelListItemDebugViewPref.get() && !model.fromFavorites) {
            debugView.isVisible = true
            debugView.bind(model)
        } else {
            debugView.isVisible = false
        }

        // The three filter overlay views always share the same visibility.
        invalidFiltersBackground.isVisible = model.isFiltered
        invalidFiltersIcon.isVisible = model.isFiltered
        invalidFiltersTextView.isVisible = model.isFiltered
    }

    /**
     * With no offers the price is made invisible, keeping its space, and the price-group indicator
     * is shown. Otherwise the price shows the cheapest offer, or "-" if there is none or no search
     * params exist.
     */
    fun bindPriceUnknown(model: HotelListItemViewModel, isLoading: Boolean) {
        priceProgress.isVisible = isLoading
        price.isInvisible = model.hotel.offers.isEmpty()
        priceGroup.isVisible = model.hotel.offers.isEmpty()
        price.text = model.hotel.minPriceOffer
            ?.let { offer ->
                val searchParams = model.searchParams
                searchParams
                    ?.let { priceFormatter.format(offer.price.priceValue(model.totalPricePerNight, it.calendarData.nightsCount), it.additionalData.currency) }
            }
            ?: "-"
        // The price group is bound even while hidden. Missing steps become 0, and the currency
        // comes from the search params or else from the model's own currency.
        priceGroup.bindTo(
            enabledSteps = model.hotel.hotel.priceGroup ?: 0,
            currencySign = currencySignFormatter.getSign(model.searchParams?.additionalData?.currency ?: model.currency)
        )
        price.setTextColor(priceColorDefault)
        price.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        priceDetails.setTextColor(priceDetailsColorDefault)
        optionPrice.isVisible = false
        optionMeal.isVisible = false
        // Loading with a known cheapest offer shows the live-search text, loading without one
        // shows the plain searching text, and not loading shows the unknown-price text.
        priceDetails.text = getString(
            if (isLoading) {
                if (model.hotel.minPriceOffer != null) {
                    R.string.hl_hotel_prices_searching_live
                } else {
                    R.string.hl_hotel_prices_searching
                }
            } else {
                R.string.hl_hotel_prices_unknown
            }
        )
    }

    /**
     * This divides a total by the night count only when per-night pricing is on; for example 900.0
     * over 3 nights gives 300.0. The count must be positive for a per-night value.
     */
    fun Double.priceValue(pricePerNight: Boolean, nights: Int): Double {
        return if(pricePerNight) {
            this / nights
        } else {
            this
        }
    }

    /**
     * When per-night pricing is on, this returns the fixed per-night label. Otherwise it returns
     * the plural form chosen by nights, which also fills its placeholder; for example, 3 nights
     * uses quantity 3 and the argument 3.
     */
    fun numNightsText(pricePerNight: Boolean, nights: Int): String {
        return if (pricePerNight) {
            getString(R.string.hl_per_night)
        } else {
            getQuantityString(R.plurals.hl_for_nights, nights, nights)
        }
    }
}
