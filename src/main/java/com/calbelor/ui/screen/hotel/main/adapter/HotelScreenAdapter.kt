/*
 * Turns a HotelScreenModel into the ordered list of row models that a delegation adapter shows,
 * and animates each change with DiffUtil. The init block registers one delegate per row type, and
 * the delegates for tappable rows share the clicks relay, so their taps go to one stream. setData
 * builds a fresh list for each content state, replaces items and then dispatches the diff between
 * the previous and the new list. The Loading state leaves the current list on screen.
 */
package com.calbelor.ui.screen.hotel.main.adapter

import androidx.recyclerview.widget.DiffUtil
import cyvatix.common.util.addNotNull
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.calbelor.ui.screen.hotel.main.model.ErrorModel
import com.calbelor.ui.screen.hotel.main.model.HotelScreenModel
import com.calbelor.ui.screen.hotel.main.segment.amenities.hotel.HotelAmenitiesModel
import com.calbelor.ui.screen.hotel.main.segment.amenities.room.RoomAmenitiesModel
import com.calbelor.ui.screen.hotel.main.segment.bestoffer.BestOfferModel
import com.calbelor.ui.screen.hotel.main.segment.hotelbanner.HotelBannerModel
import com.calbelor.ui.screen.hotel.main.segment.hotelinfo.HotelInfoModel
import com.calbelor.ui.screen.hotel.main.segment.ratings.RatingsModel
import com.calbelor.ui.screen.hotel.main.segment.reviews.ReviewsModel
import com.calbelor.ui.screen.hotel.main.segment.suggestions.SuggestionsModel
import com.jakewharton.rxrelay2.PublishRelay

/**
 * clicks goes only to the banner, best offer, location, reviews, suggestions and error delegates;
 * the other delegates are built without it.
 */
class HotelScreenAdapter(
    clicks: PublishRelay<Any>
) : ListDelegationAdapter<List<Any>>() {

    init {
        delegatesManager.apply {
            addDelegate(HotelModelAdapterDelegates.HotelBannerDelegate(clicks))
            addDelegate(HotelModelAdapterDelegates.BestOfferDelegate(clicks))
            addDelegate(HotelModelAdapterDelegates.HotelLocationDelegate(clicks))
            addDelegate(HotelModelAdapterDelegates.HotelRatingsDelegate())
            addDelegate(HotelModelAdapterDelegates.ReviewsDelegate(clicks))
            addDelegate(HotelModelAdapterDelegates.HotelInfoDelegate())
            addDelegate(HotelModelAdapterDelegates.RoomAmenitiesDelegate())
            addDelegate(HotelModelAdapterDelegates.HotelAmenitiesDelegate())
            addDelegate(HotelModelAdapterDelegates.SuggestionsDelegate(clicks))
            addDelegate(HotelModelAdapterDelegates.LoadingDelegate())
            addDelegate(HotelModelAdapterDelegates.ErrorDelegate(clicks))
        }
    }

    fun setData(model: HotelScreenModel) {
        when (model) {
            is HotelScreenModel.BasicContent -> {
                // Kept before items is replaced so the diff compares the rows on screen with the
                // new ones; items is null before the first setData, and the callback counts that
                // as an empty list.
                val oldItems = items
                val newItems = mutableListOf<Any>().apply {
                    // The best offer row is dropped while it is in its initial state or is the
                    // Error object itself, which is matched by reference with !==.
                    addNotNull(model.bestOfferModel.takeIf {
                        it !is BestOfferModel.BestOfferInitial && it !== BestOfferModel.Error
                    })
                    // Rows are appended in on-screen order, so a row's position in newItems is its
                    // position in the list.
                    addNotNull(model.hotelLocationModel)
                    addNotNull(model.loadingStateModel)
                }
                // items must hold the new list before dispatchUpdatesTo, because the notify calls
                // make the adapter bind from items.
                items = newItems
                DiffUtil.calculateDiff(HotelScreenModelDiffCallback(oldItems, newItems))
                    .dispatchUpdatesTo(this)
            }

            is HotelScreenModel.FullContent -> {
                val oldItems = items
                val newItems = mutableListOf<Any>().apply {
                    addNotNull(model.hotelBannerModel.takeIf { it !is HotelBannerModel.Empty })
                    // Unlike BasicContent, the full content adds the best offer model without
                    // filtering any of its states.
                    addNotNull(model.bestOfferModel)
                    addNotNull(model.hotelLocationModel)
                    // Either of these two error states replaces every segment below the location
                    // with a single ErrorModel row. Ratings still Loading only leave out their own
                    // row.
                    if (model.reviewsModel !is ReviewsModel.Error
                        && model.suggestionsModel !is SuggestionsModel.Error) {
                        // A ratings model that is Empty or still Loading adds no row, so the
                        // reviews row moves up to follow the location row.
                        addNotNull(model.ratingsModel.takeIf { it !is RatingsModel.Empty && it !is RatingsModel.Loading })
                        addNotNull(model.reviewsModel.takeIf { it !is ReviewsModel.Empty })
                        addNotNull(model.hotelInfoModel.takeIf { it !is HotelInfoModel.Empty })
                        addNotNull(model.roomAmenitiesModel.takeIf { it !is RoomAmenitiesModel.Empty })
                        addNotNull(model.hotelAmenitiesModel.takeIf { it !is HotelAmenitiesModel.Empty })
                        addNotNull(model.suggestionsModel.takeIf {
                            it !is SuggestionsModel.Empty && it !is SuggestionsModel.Error
                        })
                    } else {
                        addNotNull(ErrorModel)
                    }
                }
                // Same order as in BasicContent: swap the list first, then dispatch the diff.
                items = newItems
                DiffUtil.calculateDiff(HotelScreenModelDiffCallback(oldItems, newItems))
                    .dispatchUpdatesTo(this)
            }

            // No diff is run, so rows from the last content state stay visible while loading.
            HotelScreenModel.Loading -> Unit
        }
    }
}
