/*
 * Loads the hotel info once a view attaches and turns it into a list of titled photo-id sections
 * for the view to bind. The initial data picks the shape: hotel photos give one section, and room
 * photos give a room section followed by a hotel section. Results switch to the UI scheduler
 * before binding, and errors are only logged, so the view gets nothing bound.
 */
package com.calbelor.ui.screen.hotel.gallery

import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.api.model.RoomType
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository
import com.calbelor.ui.screen.hotel.toGalleryTitle
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers
import ru.cyvatix.core.R
import timber.log.Timber

class GalleryPresenter(
    private val galleryData: GalleryInitialData,
    private val stringProvider: StringProvider,
    private val infoRepository: HotelInfoRepository,
    private val rxSchedulers: RxSchedulers
) : BasePresenter<GalleryView>() {

    override fun attachView(view: GalleryView) {
        super.attachView(view)
        when (galleryData) {
            is GalleryInitialData.HotelPhotos -> {
                infoRepository.hotelInfo
                    .map { hotelInfo ->
                        val title = hotelInfo.hotel.propertyType.toGalleryTitle(stringProvider)
                        // A single pair: the property-type title with all of the hotel's photo
                        // ids.
                        listOf(title to hotelInfo.hotel.photoIds)
                    }
                    .observeOn(rxSchedulers.ui())
                    .subscribeUntilDetach({ photos -> view.bindTo(photos) }, { Timber.e(it) })
            }
            is GalleryInitialData.RoomPhotos -> {
                val roomType: RoomType? = galleryData.roomType
                val roomPhotos: List<Long> = galleryData.photos
                infoRepository.hotelInfo
                    .map { hotelInfo ->
                        val roomTitle = roomType?.name ?: stringProvider.getString(R.string.hl_room_photos)
                        val hotelTitle = hotelInfo.hotel.propertyType.toGalleryTitle(stringProvider)
                        // Room photos come first so they lead the gallery, and the hotel's own
                        // photos follow them.
                        listOf(roomTitle to roomPhotos, hotelTitle to hotelInfo.hotel.photoIds)
                    }
                    .observeOn(rxSchedulers.ui())
                    .subscribeUntilDetach({ photos -> view.bindTo(photos) }, { Timber.e(it) })
            }
        }
    }
}
