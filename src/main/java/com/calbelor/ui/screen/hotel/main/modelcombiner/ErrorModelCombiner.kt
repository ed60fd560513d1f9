package com.calbelor.ui.screen.hotel.main.modelcombiner

import com.calbelor.ui.screen.hotel.main.model.ErrorModel
import com.calbelor.ui.screen.hotel.main.model.HotelScreenModel
import com.calbelor.ui.screen.hotel.main.segment.appbar.HotelAppBarModel
import com.calbelor.ui.screen.hotel.main.segment.bestoffer.BestOfferModel
import com.calbelor.ui.screen.hotel.main.segment.favorite.FavoriteModel
import com.calbelor.ui.screen.hotel.main.segment.hotelcard.HotelCardModel
import com.calbelor.ui.screen.hotel.main.segment.location.HotelLocationModel
import io.reactivex.functions.Function

/**
 * Builds the screen when the full hotel info failed: the basic segment models (best offer,
 * location, card, favorite, app bar) with the error block in place of the rest.
 */
class ErrorModelCombiner : Function<Array<Any>, HotelScreenModel> {
    override fun apply(models: Array<Any>): HotelScreenModel = HotelScreenModel.BasicContent(
        bestOfferModel = models[0] as BestOfferModel,
        hotelLocationModel = models[1] as HotelLocationModel,
        hotelCardModel = models[2] as HotelCardModel,
        appBarModel = models[4] as HotelAppBarModel,
        favoriteModel = models[3] as FavoriteModel,
        loadingStateModel = ErrorModel,
    )
}
