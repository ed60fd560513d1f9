/*
 * Maps the array built by combining the segment streams into a FullContent screen model by casting
 * the element at each fixed index from 0 to 11. The builder of that array decides the order, so
 * these indices and that source have to change together. A shifted index gives ClassCastException,
 * and a short array gives ArrayIndexOutOfBoundsException. Either one, thrown inside an Rx
 * Function, reaches the stream as an error.
 */
package com.calbelor.ui.screen.hotel.main.modelcombiner

import com.calbelor.ui.screen.hotel.main.segment.amenities.hotel.HotelAmenitiesModel
import com.calbelor.ui.screen.hotel.main.segment.amenities.room.RoomAmenitiesModel
import com.calbelor.ui.screen.hotel.main.segment.hotelbanner.HotelBannerModel
import com.calbelor.ui.screen.hotel.main.segment.hotelinfo.HotelInfoModel
import com.calbelor.ui.screen.hotel.main.segment.ratings.RatingsModel
import com.calbelor.ui.screen.hotel.main.segment.reviews.ReviewsModel
import com.calbelor.ui.screen.hotel.main.segment.suggestions.SuggestionsModel
import com.calbelor.ui.screen.hotel.main.model.HotelScreenModel
import com.calbelor.ui.screen.hotel.main.segment.appbar.HotelAppBarModel
import com.calbelor.ui.screen.hotel.main.segment.bestoffer.BestOfferModel
import com.calbelor.ui.screen.hotel.main.segment.favorite.FavoriteModel
import com.calbelor.ui.screen.hotel.main.segment.hotelcard.HotelCardModel
import com.calbelor.ui.screen.hotel.main.segment.location.HotelLocationModel
import io.reactivex.functions.Function

/**
 * Builds the full screen from all segment models, in the order HotelScreenInteractor combines
 * them: best offer, location, ratings, reviews, hotel info, hotel amenities, room amenities,
 * suggestions, card, app bar, favorite, banner.
 */
class FullModelCombiner : Function<Array<Any>, HotelScreenModel> {
    /**
     * Named arguments let the fields come in any order, so read the indices rather than the
     * layout. The banner comes first here but is index 11, and the app bar is index 9 while
     * favorite is 10.
     */
    override fun apply(models: Array<Any>): HotelScreenModel = HotelScreenModel.FullContent(
        hotelBannerModel = models[11] as HotelBannerModel,
        bestOfferModel = models[0] as BestOfferModel,
        hotelLocationModel = models[1] as HotelLocationModel,
        ratingsModel = models[2] as RatingsModel,
        reviewsModel = models[3] as ReviewsModel,
        hotelInfoModel = models[4] as HotelInfoModel,
        hotelAmenitiesModel = models[5] as HotelAmenitiesModel,
        roomAmenitiesModel = models[6] as RoomAmenitiesModel,
        suggestionsModel = models[7] as SuggestionsModel,
        hotelCardModel = models[8] as HotelCardModel,
        favoriteModel = models[10] as FavoriteModel,
        appBarModel = models[9] as HotelAppBarModel,
    )
}
