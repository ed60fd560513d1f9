package com.calbelor.ui.view.hotel

/**
 * What the user did on a hotel card. page is the position of the photo shown.
 */
sealed class HotelListItemViewAction {
    data class Clicked(val model: HotelListItemViewModel, val page: Int) : HotelListItemViewAction()
    data class LikeClicked(val model: HotelListItemViewModel) : HotelListItemViewAction()
    data class InteractionHappened(val model: HotelListItemViewModel, val page: Int) : HotelListItemViewAction()
    data class PhotoSwiped(val model: HotelListItemViewModel, val page: Int) : HotelListItemViewAction()
    object SwipeAnimationHintShown : HotelListItemViewAction()
}
