/*
 * Compares two row lists for DiffUtil. A row keeps its identity as long as its model type matches,
 * and each setData list adds at most one row of each type. Contents count as equal only for the
 * same instance, so any new model object rebinds its row. A null list counts as empty.
 */
package com.calbelor.ui.screen.hotel.main.adapter

import androidx.recyclerview.widget.DiffUtil
import com.calbelor.ui.screen.hotel.main.model.ErrorModel
import com.calbelor.ui.screen.hotel.main.model.LoadingModel
import com.calbelor.ui.screen.hotel.main.segment.amenities.hotel.HotelAmenitiesModel
import com.calbelor.ui.screen.hotel.main.segment.amenities.room.RoomAmenitiesModel
import com.calbelor.ui.screen.hotel.main.segment.bestoffer.BestOfferModel
import com.calbelor.ui.screen.hotel.main.segment.hotelbanner.HotelBannerModel
import com.calbelor.ui.screen.hotel.main.segment.hotelinfo.HotelInfoModel
import com.calbelor.ui.screen.hotel.main.segment.location.HotelLocationModel
import com.calbelor.ui.screen.hotel.main.segment.ratings.RatingsModel
import com.calbelor.ui.screen.hotel.main.segment.reviews.ReviewsModel
import com.calbelor.ui.screen.hotel.main.segment.suggestions.SuggestionsModel

class HotelScreenModelDiffCallback(
    private val oldModels: List<Any>?,
    private val newModels: List<Any>?
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        // A null list gives 0, so the first diff against a null items list reports every new row
        // as an insert.
        return oldModels?.size ?: 0
    }

    override fun getNewListSize(): Int {
        return newModels?.size ?: 0
    }

    /**
     * Matching by type lets a segment move from one state subtype to another, for example from a
     * loading model to a loaded one, and still be updated in place instead of removed and
     * reinserted.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return if (oldModels != null && newModels != null) {
            // Any row type added to the adapter needs a branch here, or diffing a list that holds
            // it throws.
            when (val oldModel: Any = oldModels[oldItemPosition]) {
                is HotelBannerModel -> newModels[newItemPosition] is HotelBannerModel
                is BestOfferModel -> newModels[newItemPosition] is BestOfferModel
                is SuggestionsModel -> newModels[newItemPosition] is SuggestionsModel
                is HotelAmenitiesModel -> newModels[newItemPosition] is HotelAmenitiesModel
                is RoomAmenitiesModel -> newModels[newItemPosition] is RoomAmenitiesModel
                is HotelInfoModel -> newModels[newItemPosition] is HotelInfoModel
                is HotelLocationModel -> newModels[newItemPosition] is HotelLocationModel
                is RatingsModel -> newModels[newItemPosition] is RatingsModel
                is ReviewsModel -> newModels[newItemPosition] is ReviewsModel
                is LoadingModel -> newModels[newItemPosition] is LoadingModel
                is ErrorModel -> newModels[newItemPosition] is ErrorModel
                else -> throw IllegalArgumentException("Unsupported model type: ${oldModel.javaClass.simpleName}")
            }
        } else {
            // With a null list its size is 0, so DiffUtil never asks about its positions; false is
            // only a fallback.
            false
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return if (oldModels != null && newModels != null) {
            // Reference equality: an equal but newly created model still counts as changed and
            // rebinds its row.
            oldModels[oldItemPosition] === newModels[newItemPosition]
        } else {
            false
        }
    }
}
