package com.calbelor.ui.view.image

/**
 * What happens to the photos of an ImageRecyclerView.
 */
sealed class HotelPhotoViewAction {
    /** The photo with this id was tapped. */
    data class PhotoClicked(val id: Long) : HotelPhotoViewAction()

    /** The photo with this id came fully into view. */
    data class PhotoViewed(val id: Long) : HotelPhotoViewAction()

    /** The photo at this adapter position finished loading. */
    data class PhotoLoaded(val position: Int) : HotelPhotoViewAction()
}
