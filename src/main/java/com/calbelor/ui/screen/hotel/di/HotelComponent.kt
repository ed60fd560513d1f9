/*
 * Exposes the hotel screen's presenter, router, initial data, offers repository and sharing
 * delegate. It also gives builders for the components of the screens the hotel screen opens:
 * confirmation, browser, gallery, map, offers, reviews and the sharing sheet.
 */
package com.calbelor.ui.screen.hotel.di

import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.ui.screen.hotel.HotelScreenRouter
import com.calbelor.ui.screen.hotel.browser.BrowserComponent
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmComponent
import com.calbelor.ui.screen.hotel.gallery.GalleryComponent
import com.calbelor.ui.screen.hotel.main.HotelScreenPresenter
import com.calbelor.ui.screen.hotel.main.sharing.SharingDelegate
import com.calbelor.ui.screen.hotel.map.HotelMapComponent
import com.calbelor.ui.screen.hotel.offers.OffersComponent
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.calbelor.ui.screen.hotel.reviews.ReviewsComponent
import com.calbelor.ui.screen.hotel.sharing.custom.SharingBottomSheetComponent

/**
 * The hotel screen and the screens it opens.
 */
interface HotelComponent {
    fun bookingConfirmComponentBuilder(): BookingConfirmComponent.Builder
    /**
     * Each builder call starts a new child build. BrowserComponent.Builder, for example, needs
     * browserDataModule before build().
     */
    fun browserComponentBuilder(): BrowserComponent.Builder
    fun galleryComponentBuilder(): GalleryComponent.Builder
    fun hotelOffersRepository(): HotelOffersRepository
    fun hotelPresenter(): HotelScreenPresenter
    fun hotelScreenRouter(): HotelScreenRouter
    fun initialData(): HotelScreenInitialData
    fun mapComponentBuilder(): HotelMapComponent.Builder
    fun offersComponentBuilder(): OffersComponent.Builder
    fun reviewsComponentBuilder(): ReviewsComponent.Builder
    fun sharingBottomSheetComponentBuilder(): SharingBottomSheetComponent.Builder
    fun sharingDelegate(): SharingDelegate
}
