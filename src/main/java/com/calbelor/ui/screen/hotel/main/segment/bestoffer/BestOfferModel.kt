package com.calbelor.ui.screen.hotel.main.segment.bestoffer

import com.calbelor.api.model.PropertyType
import com.calbelor.api.model.Proposal
import com.calbelor.ui.screen.hotel.offers.view.offer.OfferModel
import com.calbelor.ui.screen.hotel.offers.view.upsale.UpsaleModel
import com.calbelor.ui.screen.hotel.offers.view.upsale.UpsaleViewModel

/**
 * State of the best-offer block of the hotel screen: before any offer (Initial), during a search
 * with a cheapest offer so far (Live), after the search (Final), no offer to show (NotAvailable) or
 * a failure (Error).
 */
sealed class BestOfferModel {

    data class BestOfferInitial(
        val nightsCount: Int,
        val perNight: Boolean,
        val progress: Float,
        val priceGroup: Int,
        /** The formatted price known so far, empty when there is none. */
        val herdInfo: String,
        val currencySign: String,
        val shouldShowBestOfferButtons: Boolean,
        val useNewOffersButtonName: Boolean,
    ) : BestOfferModel() {
        val price: String get() = herdInfo
    }

    data class BestOfferLive(
        val progress: Float,
        val priceGroup: Int,
        val currencySign: String,
        val photo: Long?,
        val roomPhotos: List<Long>,
        val propertyViewModel: PropertyType.Simple,
        val offerModel: OfferModel,
        val bestOffer: Proposal,
        val shouldShowBestOfferButtons: Boolean,
        val useNewOffersButtonName: Boolean,
    ) : BestOfferModel() {
        val offer: Proposal get() = bestOffer
    }

    data class BestOfferFinal(
        val photo: Long?,
        val roomPhotos: List<Long>,
        val propertyViewModel: PropertyType.Simple,
        val offerModel: OfferModel,
        val upsaleViewModel: UpsaleViewModel,
        val shouldShowLoading: Boolean,
        val shouldShowUpsales: Boolean,
        val expanded: Boolean,
        val searchTimestamp: Long,
        /** Set when the hotel was opened from filtered results, so the offer may not fit the filters. */
        val shouldShowArrows: Boolean,
        val bestOffer: Proposal,
        val shouldShowBestOfferButtons: Boolean,
        val useNewOffersButtonName: Boolean,
    ) : BestOfferModel() {
        val offer: Proposal get() = bestOffer
        val hotelPhotoId: Long? get() = photo
        val hotelPropertyType: PropertyType.Simple get() = propertyViewModel
        val upsaleModel: UpsaleViewModel get() = upsaleViewModel
        val showMoreOffersBtn: Boolean get() = shouldShowLoading
        val showBookBtn: Boolean get() = !offerModel.isOutdated
        val showUpdatePricesBtn: Boolean get() = offerModel.isOutdated
        val isAllOffers: Boolean get() = shouldShowArrows
        val shouldShowButtons: Boolean get() = shouldShowBestOfferButtons
    }

    data class BestOfferNotAvailable(
        val priceGroup: Int,
        val currencySign: String?,
        val reason: Reason,
    ) : BestOfferModel() {
        enum class Reason {
            NO_ROOMS,
            SOLD_OUT,
            NO_ACTIVE_SEARCH
        }
    }

    object Error : BestOfferModel()
}
