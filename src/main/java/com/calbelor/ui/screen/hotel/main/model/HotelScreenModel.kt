/*
 * Defines every state the hotel screen can be in: a Loading singleton, a FullContent state with
 * one model per screen segment, and a BasicContent state with a smaller set of segments plus a
 * loading-state model. Each segment field is nullable, so either content state can be built with
 * any segment absent.
 */
package com.calbelor.ui.screen.hotel.main.model

import com.calbelor.ui.screen.hotel.Model
import com.calbelor.ui.screen.hotel.main.segment.amenities.hotel.HotelAmenitiesModel
import com.calbelor.ui.screen.hotel.main.segment.amenities.room.RoomAmenitiesModel
import com.calbelor.ui.screen.hotel.main.segment.appbar.HotelAppBarModel
import com.calbelor.ui.screen.hotel.main.segment.bestoffer.BestOfferModel
import com.calbelor.ui.screen.hotel.main.segment.favorite.FavoriteModel
import com.calbelor.ui.screen.hotel.main.segment.hotelbanner.HotelBannerModel
import com.calbelor.ui.screen.hotel.main.segment.hotelcard.HotelCardModel
import com.calbelor.ui.screen.hotel.main.segment.hotelinfo.HotelInfoModel
import com.calbelor.ui.screen.hotel.main.segment.location.HotelLocationModel
import com.calbelor.ui.screen.hotel.main.segment.ratings.RatingsModel
import com.calbelor.ui.screen.hotel.main.segment.reviews.ReviewsModel
import com.calbelor.ui.screen.hotel.main.segment.suggestions.SuggestionsModel

/**
 * The class is sealed, so a when over HotelScreenModel can cover all three subclasses without an
 * else branch.
 */
sealed class HotelScreenModel {

    object Loading : HotelScreenModel() {
        /**
         * Without this override, the object's default toString would append a hash code to the
         * class name, so the state would not print as just "Loading".
         */
        override fun toString(): String = Loading::class.java.simpleName
    }

    /**
     * FullContent holds twelve segment models, and being a data class it compares by them, so two
     * states with equal segments are equal.
     */
    data class FullContent(
        val hotelBannerModel: HotelBannerModel?,
        val bestOfferModel: BestOfferModel?,
        val hotelLocationModel: HotelLocationModel?,
        val ratingsModel: RatingsModel?,
        val reviewsModel: ReviewsModel?,
        val hotelInfoModel: HotelInfoModel?,
        val hotelAmenitiesModel: HotelAmenitiesModel?,
        val roomAmenitiesModel: RoomAmenitiesModel?,
        val suggestionsModel: SuggestionsModel?,
        val hotelCardModel: HotelCardModel?,
        val favoriteModel: FavoriteModel?,
        val appBarModel: HotelAppBarModel?
    ) : HotelScreenModel()

    /**
     * BasicContent repeats five of FullContent's segments. The sixth, loadingStateModel, is typed
     * only as the generic Model.
     */
    data class BasicContent(
        val bestOfferModel: BestOfferModel?,
        val hotelLocationModel: HotelLocationModel?,
        val hotelCardModel: HotelCardModel?,
        val appBarModel: HotelAppBarModel?,
        val favoriteModel: FavoriteModel?,
        val loadingStateModel: Model?
    ) : HotelScreenModel()
}
