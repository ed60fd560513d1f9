/*
 * Renders one hotel card in a search result list. bindTo copies a HotelListItemViewModel and an
 * optional HotelListItemViewPayload into the photos, a single rating badge, location and distance
 * badges, a price block chosen by room availability, the favorite dates, the stars, and the debug
 * and filter overlays. onAttachedToWindow subscribes to photo and badge clicks and forwards them
 * as HotelListItemViewAction values to the uiActions relay, always reading the most recently bound
 * model. So create must set the relay, and bindTo must run before any action arrives. onMeasure
 * clamps the width to maxWidth.
 */
package com.calbelor.ui.view.hotel.item

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import cyvatix.common.ui.util.getColor
import cyvatix.common.ui.util.getDrawable
import cyvatix.common.ui.util.getQuantityString
import cyvatix.common.ui.util.getSize
import cyvatix.common.ui.util.getString

import com.calbelor.api.model.Proposal
import com.calbelor.core.developer.di.CoreDeveloperComponent
import com.calbelor.core.filters.DistanceTarget
import com.calbelor.core.search.di.CoreSearchComponent
import com.calbelor.sdk.kotlin.hasSpecialOffer
import com.calbelor.sdk.kotlin.hasValidDiscount
import com.calbelor.sdk.kotlin.upsaleOfferWithBetterMealOrRefundable
import com.calbelor.ui.utils.kotlin.singleClicks
import com.calbelor.ui.view.badge.BadgeLayoutViewModel
import com.calbelor.ui.view.hotel.HotelListItemDelegate
import com.calbelor.ui.view.hotel.HotelListItemViewAction
import com.calbelor.ui.view.hotel.HotelListItemViewModel
import com.calbelor.ui.view.hotel.HotelListItemViewPayload
import com.calbelor.ui.view.image.HotelPhotoViewAction
import com.calbelor.ui.view.image.ImageListData
import com.calbelor.ui.view.swipeanimation.ScrollingAnimationView
import com.calbelor.utils.AndroidUtils
import com.calbelor.utils.CompositeDisposableComponent
import com.calbelor.utils.DistanceFormatter
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.utils.distance.UnitSystem

import io.reactivex.rxkotlin.ofType

import kotlinx.android.synthetic.main.hl_view_hotel_list_item.view.*

import okio.short_

import timber.log.Timber

import ru.cyvatix.core.R

/**
 * Card view that is rebound in place: each bindTo overwrites every visibility and text it touches,
 * so nothing from an earlier binding can leak into a new one.
 */
class HotelListItemView(context: Context, attrs: AttributeSet?) :
    HotelListItemDelegate.HotelListCardView(context, attrs),
    CompositeDisposableComponent by CompositeDisposableComponent.Impl() {

    /**
     * Set on every bindTo and read by the click and photo subscriptions. An emission that arrives
     * before the first bind would throw UninitializedPropertyAccessException.
     */
    private lateinit var model: HotelListItemViewModel

    /**
     * Shared output relay, assigned only by create. It must be set before attach, because the
     * subscriptions forward every action into it.
     */
    private lateinit var uiActions: PublishRelay<Any>

    /**
     * Each price state uses its own text color. Sold out and special offer resolve the same color
     * resource.
     */
    private val priceColorDefault = getColor(R.color.gray_303030)
    private val priceColorDiscount = getColor(R.color.blue_2196F3)
    private val priceColorSpecialOffer = getColor(R.color.red_D0021B)
    private val priceColorSoldOut = getColor(R.color.red_D0021B)
    /**
     * The label backgrounds are lazy, so each drawable is loaded only when a card first needs that
     * label.
     */
    private val priceLabelDiscountBackground by lazy {
        getDrawable(R.drawable.hl_sr_item_label_discount_background)
    }
    private val priceLabelLastRoomsBackground by lazy {
        getDrawable(R.drawable.hl_sr_item_label_last_rooms_background)
    }
    private val priceLabelSpecialOfferBackground by lazy {
        getDrawable(R.drawable.hl_sr_item_label_special_offer_background)
    }
    private val priceDrawablePadding = getSize(R.dimen.hl_sr_item_price_drawable_padding)
    private val priceFormatter = CoreSearchComponent.instance.priceFormatter()
    private val currencySignFormatter = CoreSearchComponent.instance.currencySignFormatter()
    /**
     * The preference is read again on every bindTo, so changing it affects cards as soon as they
     * are bound again.
     */
    private val showHotelListItemDebugViewPref = CoreDeveloperComponent.instance.developerPreferences().showHotelListItemDebugView
    /**
     * Upper bound for the card width, applied in onMeasure. Null or non-positive values leave the
     * width unchanged.
     */
    var maxWidth: Int? = null

    /**
     * Guards against stacking hint animations when the first photo reports loaded more than once.
     * The animation's end listener clears it.
     */
    private var hintAnimationRunning = false
    /**
     * Recomputed on each bind from the payload. It is read when the first photo finishes loading.
     */
    private var showSwipeHintAnimation = false

    /**
     * A fresh set of subscriptions is built on each attach. onDetachedFromWindow resets them, so
     * repeated attach cycles do not forward one action twice.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clicking a photo reports its index in photoIds, or -1 if the id is not in the list.
        // Clicking the no-photo placeholder reports index 0. Both are sent as Clicked with the
        // current model.
        photosViewPager.viewActions
            .ofType<HotelPhotoViewAction.PhotoClicked>()
            .map { model.hotel.hotel.photoIds.indexOf(it.id) }
            .mergeWith(noPhotoContainer.singleClicks().map { 0 })
            .subscribe({ uiActions.accept(HotelListItemViewAction.Clicked(model, it)) }, { Timber.w(it) })
            .keepUntilDestroy()

        // PhotoSwiped is sent for every viewed photo. InteractionHappened is sent only for indices
        // above 0, so returning to the first photo or an unknown id (-1) is not counted as an
        // interaction.
        photosViewPager.viewActions
            .ofType<HotelPhotoViewAction.PhotoViewed>()
            .map { model.hotel.hotel.photoIds.indexOf(it.id) }
            .doOnNext { uiActions.accept(HotelListItemViewAction.PhotoSwiped(model, it)) }
            .filter { it > 0 }
            .subscribe({ uiActions.accept(HotelListItemViewAction.InteractionHappened(model, it)) }, { Timber.w(it) })
            .keepUntilDestroy()

        // Only the first photo (position 0) can start the swipe hint, and only when bindTo enabled
        // it.
        photosViewPager.viewActions
            .ofType<HotelPhotoViewAction.PhotoLoaded>()
            .filter { it.position == 0 }
            .subscribe({
                // Example: two PhotoLoaded events for position 0 arrive during one animation. The
                // first attaches a ScrollingAnimationView; the second is ignored until
                // onAnimationEndListener resets the flag.
                if (showSwipeHintAnimation && !hintAnimationRunning) {
                    hintAnimationRunning = true
                    ScrollingAnimationView(context).apply {
                        cornerRadius = resources.getDimension(R.dimen.hl_sr_item_corner_radius)
                        onAnimationEndListener = { hintAnimationRunning = false }
                    }.attachTo(cardView)
                }
            }, { Timber.w(it) })
            .keepUntilDestroy()

        // Favorite badge taps become LikeClicked. singleClicks sits between the taps and the
        // relay.
        favoriteBadgeView.singleClicks()
            .subscribe({ uiActions.accept(HotelListItemViewAction.LikeClicked(model)) }, { Timber.w(it) })
            .keepUntilDestroy()
    }

    override fun onDetachedFromWindow() {
        // Subscriptions are reset before super, matching the subscribe-on-attach pattern above.
        resetCompositeDisposable()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var actualWidthSpec = widthMeasureSpec
        // The size from the incoming spec is the upper bound that maxWidth must beat.
        val size = MeasureSpec.getSize(widthMeasureSpec)
        // Example: maxWidth 600 and a spec size of 1080 gives a 600 spec with the same mode. With
        // maxWidth 1200, or a spec size of 0, the original spec is kept.
        maxWidth?.let { maxWidth ->
            if (maxWidth in 1 until size) {
                val mode = MeasureSpec.getMode(widthMeasureSpec)
                actualWidthSpec = MeasureSpec.makeMeasureSpec(maxWidth, mode)
            }
        }
        super.onMeasure(actualWidthSpec, heightMeasureSpec)
    }

    override fun bindTo(model: HotelListItemViewModel, payloads: List<Any>) {
        this.model = model

        // Only the first payload is used, and only when it is a HotelListItemViewPayload. A full
        // rebind has no payload, so selection and the swipe hint are off.
        val payload = payloads.firstOrNull() as? HotelListItemViewPayload
        val isTablet = AndroidUtils.isTablet(context)
        // Selection is shown only on tablets, and only when the payload asks for it.
        isSelected = isTablet && payload != null && payload.isSelected
        // The flag requires a phone, a payload asking for it and more than one photo.
        showSwipeHintAnimation = !isTablet && payload != null &&
                payload.showSwipeHintAnimation && model.hotel.hotel.photoIds.size > 1

        // The badge needs both flags. A favorite hotel hides it when isFavoriteAvailable is false.
        favoriteBadgeView.isVisible = model.isFavorite && model.isFavoriteAvailable

        // Without a payload the pager starts at the first photo.
        val photoPosition = payload?.photoPosition ?: 0

        val photoIds = model.hotel.hotel.photoIds

        // Exactly one of the photo and no-photo groups is visible. The pager is bound only when
        // there are ids to show.
        noPhotoGroup.isVisible = photoIds.isEmpty()
        photoGroup.isVisible = photoIds.isNotEmpty()
        if (photoIds.isNotEmpty()) {
            photosViewPager.bindTo(ImageListData(photoIds, photoPosition))
        }

        val hotel = model.hotel.hotel

        val hotelAmenityBadges = model.hotel.searchCardBadges
        // At most one badge is shown: the first with code "overall", otherwise the first with code
        // "vibe", otherwise none.
        val badges = (
            hotelAmenityBadges.firstOrNull { it.code == "overall" }
                ?: hotelAmenityBadges.firstOrNull { it.code == "vibe" }
        )?.let {
            listOf(it)
        } ?: emptyList()
        badgesLayout.bindTo(
            BadgeLayoutViewModel(
                badges = badges.map { BadgeLayoutViewModel.HotelBadge(it.label, Color.parseColor(it.color)) },
                rating = hotel.rating,
                reviewsCount = hotel.ratingReviewsCount,
                showReviewsCount = true
            )
        )

        // For a hotel in an external city the city name is shown. Otherwise the first district is
        // used; no districts means the badge is hidden.
        val locationBadgeText = model.hotel.hotel.city.name
            .takeIf { model.isExternalCityHotel }
            ?: model.hotel.hotel.districts.firstOrNull()?.name
        if (locationBadgeText != null) {
            locationBadgeView.isVisible = true
            locationBadgeView.text = locationBadgeText
        } else {
            locationBadgeView.isGone = true
        }

        val distanceTarget = model.distanceTarget
        // Null when there is no distance target or distanceTo returns null. The value is truncated
        // to Int.
        val distance = distanceTarget?.distanceTo(hotel)?.toInt()
        // A close metro station takes precedence for hotels far from the city center
        val nearestMetro = if (model.showDistanceToMetroBadge && hotel.distanceToCenter > 5000) {
            hotel.nearestPoisByCategory["metro_station"]?.takeIf { it.second < 900 }
        } else {
            null
        }
        when {
            nearestMetro != null -> {
                // The pair's second value is passed on as the badge distance.
                val (poi, distanceValue) = nearestMetro
                distanceBadgeView.isVisible = true
                bindDistanceBadge(model.unitSystem,
                    distanceBadgeIcon(poi.category, hotel.city.id), poi.name, distanceValue)
            }
            // The distance target only wins when no qualifying metro station was found, and a
            // distance could be computed.
            distanceTarget != null && distance != null -> {
                distanceBadgeView.isVisible = true
                // The category string selects the icon in distanceBadgeIcon. Map and search points
                // share "search_location", which falls through to the pin icon.
                val category = when (distanceTarget) {
                    is DistanceTarget.SingleLocation.Airport -> "airport"
                    is DistanceTarget.SingleLocation.UserLocation -> "my_location"
                    is DistanceTarget.SingleLocation.CityCenter -> "city_center"
                    is DistanceTarget.SingleLocation.Hotel -> "hotel"
                    is DistanceTarget.SingleLocation.Poi -> distanceTarget.poi.category
                    is DistanceTarget.MultipleLocations -> distanceTarget.category
                    is DistanceTarget.SingleLocation.MapPoint,
                    is DistanceTarget.SingleLocation.SearchPoint -> "search_location"
                }
                val icon = distanceBadgeIcon(category, hotel.city.id)
                // The title comes from the target type. A city center appends its location name in
                // parentheses when present. MultipleLocations uses the name of the hotel's nearest
                // POI in that category, or an empty string.
                val title = when (distanceTarget) {
                    is DistanceTarget.SingleLocation.MapPoint ->
                        resources.getString(R.string.hl_search_type_name_location)
                    is DistanceTarget.SingleLocation.Airport -> distanceTarget.locationName
                    is DistanceTarget.SingleLocation.UserLocation -> resources.getString(R.string.hl_my_location)
                    is DistanceTarget.SingleLocation.CityCenter ->
                        resources.getString(R.string.hl_city_center) +
                            (distanceTarget.locationName?.let { " ($it)" } ?: "")
                    is DistanceTarget.SingleLocation.Hotel -> distanceTarget.hotel.name
                    is DistanceTarget.SingleLocation.Poi -> distanceTarget.poi.name
                    is DistanceTarget.SingleLocation.SearchPoint ->
                        distanceTarget.locationName
                            ?: resources.getString(R.string.hl_search_point_distance_target)
                    is DistanceTarget.MultipleLocations ->
                        hotel.nearestPoisByCategory[distanceTarget.category]?.first?.name ?: ""
                }
                bindDistanceBadge(model.unitSystem, icon, title, distance)
            }
            else -> distanceBadgeView.isGone = true
        }

        // Availability is matched by ordinal, so reordering that enum changes which branch each
        // state takes. Ordinals outside 0 to 4 throw.
        when (model.hotel.roomsAvailability.ordinal) {
            // Rooms available
            0 -> {
                // Every availability branch first resets the whole price block, so a reused card
                // does not keep labels, discount or upsale views from its previous state.
                priceProgress.isGone = true
                priceChevronRightIcon.isVisible = true
                price.isVisible = true
                priceGroup.isGone = true
                priceLabelGroup.isGone = true
                priceDiscountView.isGone = true
                priceOptionsView?.isVisible = false
                priceUpsaleView?.isVisible = false

                val minPriceOffer = model.hotel.minPriceOffer
                // Throws IllegalStateException if a card with rooms available has no search
                // params.
                val searchParams = checkNotNull(model.searchParams)
                val nightsCount = searchParams.calendarData.nightsCount
                // Shows "-" when there is no minimum price offer. Otherwise the price goes through
                // priceValue, so per-night mode divides the total by the nights.
                val priceText = minPriceOffer?.let {
                    priceFormatter.format(
                        priceValue(it.price, model.totalPricePerNight, nightsCount),
                        searchParams.additionalData.currency
                    )
                } ?: "-"
                // Branch order gives a valid discount priority over a special offer. Offers with
                // neither get the default styling.
                when {
                    minPriceOffer != null && minPriceOffer.hasValidDiscount() -> {
                        val currency = searchParams.additionalData.currency
                        val discount = checkNotNull(minPriceOffer.discount)
                        val totalPricePerNight = model.totalPricePerNight
                        // The old price is converted with the same per-night rule as the current
                        // price, so both show the same unit.
                        val oldPrice = priceFormatter.format(
                            priceValue(discount.oldPrice, totalPricePerNight, nightsCount),
                            currency
                        )
                        price.run {
                            text = priceText
                            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                            compoundDrawablePadding = 0
                            setTextColor(priceColorDiscount)
                        }
                        priceDetails.run {
                            // The strikethrough spans the whole formatted old price.
                            text = SpannableString(oldPrice).apply {
                                setSpan(StrikethroughSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                            setTextColor(priceColorDiscount)
                        }

                        // Shows the offer's changePercentage followed by "%".
                        priceDiscountView.text = "${discount.changePercentage}%"
                        priceDiscountView.isVisible = true

                        priceLabelGroup.isVisible = true
                        // Capitalized discount label. The last-rooms check below may replace it.
                        priceLabel.text = getString(R.string.hl_discount).capitalize()
                        priceLabelBackground.background = priceLabelDiscountBackground
                    }
                    minPriceOffer != null && minPriceOffer.hasSpecialOffer() -> {
                        val totalPricePerNight = model.totalPricePerNight
                        price.run {
                            text = priceText
                            // A flash icon sits at the start of the text, with the configured
                            // padding.
                            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.hl_ic_flash, 0, 0, 0)
                            compoundDrawablePadding = priceDrawablePadding
                            setTextColor(priceColorSpecialOffer)
                        }
                        priceDetails.run {
                            // The details line reads either per night or for N nights, depending
                            // on totalPricePerNight.
                            text = numNightsText(totalPricePerNight, nightsCount)
                            setTextColor(priceColorSpecialOffer)
                        }

                        priceLabelGroup.isVisible = true
                        // The format argument is an empty string, then the result is capitalized.
                        priceLabel.text = getString(R.string.hl_special_offer, "").capitalize()
                        priceLabelBackground.background = priceLabelSpecialOfferBackground
                    }
                    else -> {
                        // Default styling also clears any icon and padding left over from a
                        // special-offer binding.
                        val totalPricePerNight = model.totalPricePerNight
                        price.run {
                            text = priceText
                            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                            compoundDrawablePadding = 0
                            setTextColor(priceColorDefault)
                        }
                        priceDetails.run {
                            text = numNightsText(totalPricePerNight, nightsCount)
                            setTextColor(priceColorDefault)
                        }
                    }
                }

                if (minPriceOffer != null) {
                    // Runs after the discount or special-offer branches, so any non-zero available
                    // count overwrites their label text and background with the last-rooms label.
                    if (minPriceOffer.options.available != 0) {
                        priceLabelGroup.isVisible = true
                        val available = minPriceOffer.options.available
                        priceLabel.text = getQuantityString(R.plurals.hl_hotel_list_item_last_rooms,
                            available, available).capitalize()
                        priceLabelBackground.background = priceLabelLastRoomsBackground
                    }

                    // Meal, refund and upsale details are skipped for cards opened from
                    // suggestions.
                    if (!model.fromSuggestions) {
                        val options = minPriceOffer.options
                        val description = StringBuilder().apply {
                            // Ordinals 1 to 5 each append one meal string. Other ordinals, or a
                            // null meal type, append nothing.
                            when (options.mealType?.ordinal) {
                                1 -> append(getString(R.string.hl_hotel_room_option_breakfast_included))
                                2 -> append(getString(R.string.hl_hotel_room_option_half_board))
                                3 -> append(getString(R.string.hl_hotel_room_option_full_board))
                                4 -> append(getString(R.string.hl_hotel_room_option_all_inclusive))
                                5 -> append(getString(R.string.hl_hotel_room_option_ultra_all_inclusive))
                            }
                            // Refundable text goes on its own line only when a meal line was
                            // written first.
                            if (options.refundable) {
                                if (isNotEmpty()) {
                                    appendln()
                                }
                                append(getString(R.string.hl_hotel_room_option_refund))
                            }
                        }.toString()
                        // priceOptionsView and priceUpsaleView are nullable and accessed with safe
                        // calls, so layouts without them skip these details.
                        if (description.isNotEmpty()) {
                            priceOptionsView?.text = description
                            priceOptionsView?.isVisible = true
                        }
                        model.hotel.upsaleOfferWithBetterMealOrRefundable()?.let { upsaleOffer ->
                            val currentOffer = model.hotel.minPriceOffer
                            // The upsale is shown only when upgrading from no meal to breakfast.
                            // Other better-meal or refundable upsales are not displayed.
                            if (currentOffer != null && currentOffer.options.mealType == Proposal.MealType.NONE &&
                                upsaleOffer.options.mealType == Proposal.MealType.BREAKFAST
                            ) {
                                // Example: upsale 4500, current 4000, per night, 2 nights:
                                // difference 500, priceValue gives 250, shown formatted after "
                                // +".
                                val priceDifference = upsaleOffer.price - currentOffer.price
                                val totalPricePerNight = model.totalPricePerNight
                                val upsaleSearchParams = checkNotNull(model.searchParams)
                                val upgradePrice = priceFormatter.format(
                                    priceValue(priceDifference, totalPricePerNight,
                                        upsaleSearchParams.calendarData.nightsCount),
                                    upsaleSearchParams.additionalData.currency
                                )
                                priceUpsaleView?.isVisible = true
                                priceUpsaleView?.text = getString(R.string.hl_upsale_breakfast, " +$upgradePrice")
                            }
                        }
                    }
                }
            }
            // Sold out
            1 -> {
                // Sold out hides the chevron and shows the sold-out text and description in the
                // sold-out color.
                priceProgress.isGone = true
                priceChevronRightIcon.isGone = true
                price.isVisible = true
                priceGroup.isGone = true
                priceLabelGroup.isGone = true
                priceDiscountView.isGone = true
                priceOptionsView?.isVisible = false
                priceUpsaleView?.isVisible = false

                price.run {
                    text = getString(R.string.hl_hotel_price_sold_out)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    compoundDrawablePadding = 0
                    setTextColor(priceColorSoldOut)
                }
                priceDetails.run {
                    text = getString(R.string.hl_hotel_price_sold_out_description)
                    setTextColor(priceColorSoldOut)
                }
            }
            // Prices are still being searched
            2 -> bindPriceUnknown(model, isLoading = true)
            // No rooms on these dates
            3 -> {
                // No rooms on these dates keeps the default color with a fixed message. There is
                // no chevron.
                priceProgress.isGone = true
                priceChevronRightIcon.isGone = true
                price.isVisible = true
                priceGroup.isGone = true
                priceLabelGroup.isGone = true
                priceDiscountView.isGone = true
                priceOptionsView?.isVisible = false
                priceUpsaleView?.isVisible = false

                price.run {
                    text = getString(R.string.hl_hotel_price_no_rooms)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    compoundDrawablePadding = 0
                    setTextColor(priceColorDefault)
                }
                priceDetails.run {
                    text = getString(R.string.hl_on_these_dates)
                    setTextColor(priceColorDefault)
                }
            }
            // Availability unknown
            4 -> bindPriceUnknown(model, isLoading = false)
            else -> throw NoWhenBranchMatchedException()
        }

        // Dates are shown only on favorite cards that have search params. check-in and check-out
        // are each passed through short_ into the short-dates string.
        if (model.fromFavorites && model.searchParams != null) {
            model.searchParams?.let { searchParams ->
                datesTextView?.text = getString(R.string.hl_short_dates,
                    searchParams.calendarData.checkIn.short_(), searchParams.calendarData.checkOut.short_())
                datesTextView?.isVisible = true
            }
        } else {
            datesTextView?.isVisible = false
        }

        name.text = hotel.name
        // Cards with zero or negative stars hide the star view instead of setting a count.
        if (hotel.stars > 0) {
            stars.isVisible = true
            stars.setNumStars(hotel.stars)
        } else {
            stars.isGone = true
        }

        // The debug overlay never appears on favorite cards, even with the preference on.
        if (showHotelListItemDebugViewPref.get() && !model.fromFavorites) {
            debugView.isVisible = true
            debugView.bind(model)
        } else {
            debugView.isGone = true
        }

        // One flag drives all three overlay views together.
        invalidFiltersBackground.isVisible = model.isFiltered
        invalidFiltersIcon.isVisible = model.isFiltered
        invalidFiltersTextView.isVisible = model.isFiltered
    }

    /**
     * Shared by the "still searching" and "availability unknown" states. isLoading decides the
     * progress indicator and the details text. With no offers, the price becomes invisible but
     * keeps its space, and the price group is shown in its place.
     */
    fun bindPriceUnknown(model: HotelListItemViewModel, isLoading: Boolean) {
        priceProgress.isVisible = isLoading
        priceChevronRightIcon.isGone = true
        priceLabelGroup.isGone = true
        priceDiscountView.isGone = true
        priceOptionsView?.isVisible = false
        priceUpsaleView?.isVisible = false

        price.isInvisible = model.hotel.offers.isEmpty()
        price.setTextColor(priceColorDefault)
        // Falls back to "-" if either the minimum offer or the search params are missing.
        price.text = model.hotel.minPriceOffer?.let { minPriceOffer ->
            model.searchParams?.let { searchParams ->
                priceFormatter.format(
                    priceValue(minPriceOffer.price, model.totalPricePerNight, searchParams.calendarData.nightsCount),
                    searchParams.additionalData.currency
                )
            } ?: "-"
        } ?: "-"

        priceGroup.isVisible = model.hotel.offers.isEmpty()
        priceGroup.setTextColor(priceColorDefault)
        // A missing price group binds as 0. The currency sign comes from the search params,
        // falling back to the model's currency.
        priceGroup.bindTo(
            model.hotel.hotel.priceGroup ?: 0,
            currencySignFormatter.getSign(model.searchParams?.additionalData?.currency ?: model.currency)
        )

        priceDetails.setTextColor(priceColorDefault)
        // While loading, the message depends on whether a minimum offer already exists. Otherwise
        // prices are reported as unknown.
        priceDetails.text = if (isLoading) {
            getString(
                if (model.hotel.minPriceOffer != null) {
                    R.string.hl_hotel_prices_searching_live
                } else {
                    R.string.hl_hotel_prices_searching
                }
            )
        } else {
            getString(R.string.hl_hotel_prices_unknown)
        }
    }

    /**
     * Maps a category string to a badge icon. Unmatched categories get the pin icon.
     */
    @DrawableRes
    fun distanceBadgeIcon(category: String, cityId: Int): Int =
        when (category) {
            "airport" -> R.drawable.hl_sr_item_distance_airport
            "my_location" -> R.drawable.hl_sr_item_distance_location
            "city_center" -> R.drawable.hl_sr_item_distance_city_center
            "ski_lift" -> R.drawable.hl_sr_item_distance_ski_lift
            "train_station" -> R.drawable.hl_sr_item_distance_train_station
            "beach" -> R.drawable.hl_sr_item_distance_beach
            // Moscow and Saint Petersburg have their own metro icons
            "metro_station" -> when (cityId) {
                // These two city ids pick dedicated metro icons; every other city uses the generic
                // metro icon.
                12153 -> R.drawable.hl_sr_item_distance_metro_station_msk
                12196 -> R.drawable.hl_sr_item_distance_metro_station_spb
                else -> R.drawable.hl_sr_item_distance_metro_station
            }
            else -> R.drawable.hl_sr_item_distance_pin
        }

    /**
     * The icon goes at the start of the badge. The text is the formatted distance, then " - ",
     * then the location name.
     */
    fun bindDistanceBadge(unitSystem: UnitSystem, @DrawableRes icon: Int, locationName: String, distanceMeters: Int) {
        distanceBadgeView.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(icon), null, null, null)
        distanceBadgeView.text =
            "${DistanceFormatter(resources).formatShortWithFirstKmScaledToMeters(distanceMeters, unitSystem)} - $locationName"
    }

    /**
     * With isPerNight the fixed per-night string is used. Otherwise the plural is chosen by
     * nightsCount, and that count is also passed as the format argument.
     */
    fun numNightsText(isPerNight: Boolean, nightsCount: Int): String {
        return if (isPerNight) {
            getString(R.string.hl_per_night)
        } else {
            getQuantityString(R.plurals.hl_for_nights, nightsCount, nightsCount)
        }
    }

    /**
     * Example: 300 over 3 nights per night gives 100.0. With isPerNight false the price is
     * returned unchanged. A nightsCount of 0 yields a Double infinity rather than an exception.
     */
    fun priceValue(price: Double, isPerNight: Boolean, nightsCount: Int) =
        if (isPerNight) {
            price / nightsCount
        } else {
            price
        }

    companion object {
        /**
         * The layout root must be a HotelListItemView, or the cast throws ClassCastException. The
         * view is inflated with attachToRoot false, and the relay and maxWidth are set before any
         * attach can trigger the subscriptions.
         */
        fun create(parent: ViewGroup, uiActions: PublishRelay<Any>, maxWidth: Int?): HotelListItemView =
            ((parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.hl_view_hotel_list_item, parent, false) as HotelListItemView)
                .apply {
                    this.uiActions = uiActions
                    this.maxWidth = maxWidth
                }
    }
}
