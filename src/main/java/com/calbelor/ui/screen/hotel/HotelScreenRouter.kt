/*
 * Routes the hotel screen to its overlays, dialogs and outer screens. Each open method builds a
 * child DI component from the shared HotelComponent with that screen's data. It attaches the
 * component to a new fragment and hands the fragment to AppRouter as an overlay, often after
 * setting an analytics flag or sending an event. Dialogs and sharing need a FragmentActivity,
 * which the host registers through onActivityCreated and releases through onActivityDestroyed;
 * while none is held, those calls return without showing anything. returnToSearchForm reads the
 * current search and hotel from HotelOffersRepository and hands rebuilt params to the external
 * navigator.
 */
package com.calbelor.ui.screen.hotel

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import cyvatix.common.navigation.AppRouter
import com.facebook.appevents.FlushStatistics
import com.google.android.gms.measurement.internal.isBooking
import com.calbelor.api.model.Gate
import com.calbelor.api.model.HotelReview
import com.calbelor.api.model.RoomType
import com.calbelor.core.hotel.HotelExternalRouter
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.SearchParamsFactory
import com.calbelor.sdk.model.params.AdditionalData
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.ui.Dialogs
import com.calbelor.ui.dialog.OnDismissDialogListener
import com.calbelor.ui.dialog.TwoButtonDialogContent
import com.calbelor.ui.dialog.TwoButtonDialogFactory
import com.calbelor.ui.fragment.AlertDialogFragment
import com.calbelor.ui.screen.hotel.analytics.HotelAnalytics
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsData
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsEvent
import com.calbelor.ui.screen.hotel.analytics.RoomSelectReferrer
import com.calbelor.ui.screen.hotel.browser.BrowserComponent
import com.calbelor.ui.screen.hotel.browser.BrowserData
import com.calbelor.ui.screen.hotel.browser.BrowserFragment
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmComponent
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmFragment
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmInitialData
import com.calbelor.ui.screen.hotel.di.HotelComponent
import com.calbelor.ui.screen.hotel.di.dependencies.HotelFeatureExternalNavigator
import com.calbelor.ui.screen.hotel.gallery.GalleryComponent
import com.calbelor.ui.screen.hotel.gallery.GalleryFragment
import com.calbelor.ui.screen.hotel.gallery.GalleryInitialData
import com.calbelor.ui.screen.hotel.main.sharing.SharingInteractor
import com.calbelor.ui.screen.hotel.map.HotelMapComponent
import com.calbelor.ui.screen.hotel.map.HotelMapFragment
import com.calbelor.ui.screen.hotel.map.HotelMapView
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.calbelor.ui.screen.hotel.reviews.ReviewsComponent
import com.calbelor.ui.screen.hotel.reviews.ReviewsFragment
import com.calbelor.ui.screen.hotel.reviews.ReviewsInitialData
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers
import ru.cyvatix.core.R

class HotelScreenRouter(
    val analytics: HotelAnalytics,
    val analyticsData: HotelAnalyticsData,
    val appRouter: AppRouter,
    private val externalNavigator: HotelFeatureExternalNavigator,
    val externalRouter: HotelExternalRouter,
    val hotelComponent: HotelComponent,
    private val hotelOffersRepository: HotelOffersRepository,
    private val profilePreferences: ProfilePreferences,
    val rxSchedulers: RxSchedulers,
    val strings: StringProvider,
) {

    /**
     * Used as a holder: result keeps the current activity, and numEvents counts creations not yet
     * matched by a destruction.
     */
    private val activityHolder = FlushStatistics(3)

    /**
     * Cast back from the holder; it is null before the first creation and after the count returns
     * to zero.
     */
    val activity: FragmentActivity?
        get() = activityHolder.result as FragmentActivity?

    fun onActivityCreated(activity: FragmentActivity?) {
        // The newest activity replaces the earlier one even while the count is above zero, so
        // after a recreation the new instance is the one used.
        activityHolder.result = activity
        // Example: two creations give a count of 2; one destruction drops it to 1 and keeps the
        // reference, and the second drops it to 0 and clears it.
        activityHolder.numEvents++
    }

    fun onActivityDestroyed() {
        // The activity reference is released only when the last creation has been matched by a destruction
        if (--activityHolder.numEvents == 0) {
            activityHolder.result = null
        }
    }

    fun confirmBooking(data: BookingConfirmInitialData) {
        // The opening event is sent before the overlay is requested.
        analytics.sendEvent(HotelAnalyticsEvent.OnConfirmOpened)
        // The confirm component comes from the hotel component's builder, with the booking data
        // passed in through its module.
        val confirmComponent = hotelComponent.bookingConfirmComponentBuilder()
            .module(BookingConfirmComponent.BookingConfirmModule(data))
            .build()
        // initialComponent is set inside apply, so the fragment already holds its component when
        // AppRouter receives it; the other open methods follow the same pattern.
        appRouter.openOverlay(
            screen = BookingConfirmFragment().apply { initialComponent = confirmComponent }
        )
    }

    fun returnToSearchForm() {
        // Overlays and the persistent bottom sheet are closed first, so the search form is not
        // opened beneath them.
        appRouter.closeAllOverlays()
        appRouter.closePersistentBottomSheet()
        // Blocks the calling thread until the repository answers; a null result falls back to
        // default search form data built with the string provider.
        val searchFormData = hotelOffersRepository.searchParams.blockingGet()
            ?: SearchParamsFactory.createDefaultSearchFormData(strings)
        // blockingFirst waits for the first emission, so this stalls the caller until hotel data
        // with offers is available.
        val hotel = hotelOffersRepository.hotelDataWithAllOffers.blockingFirst().hotel
        // The destination becomes the hotel's city and keeps the metaSearchRequired flag of the
        // old destination. The search is narrowed to this single hotel id, in the currency from
        // the profile.
        val newSearchParams = searchFormData.copy(
            destinationData = DestinationData.City(
                city = hotel.city.copy(metaSearchRequired = searchFormData.destinationData.metaSearchRequired)
            ),
            additionalData = AdditionalData(
                currencyCode = profilePreferences.getCurrency().get(),
                hotelsIds = listOf(hotel.id)
            )
        )
        externalNavigator.openSearchForm(newSearchParams, false)
    }

    fun openBrowser(data: BrowserData) {
        val browserComponent = hotelComponent.browserComponentBuilder()
            .browserDataModule(BrowserComponent.BrowserDataModule(data))
            .build()
        appRouter.openOverlay(
            screen = BrowserFragment().apply { initialComponent = browserComponent }
        )
    }

    /**
     * An explicit link wins over the gate's own link. When both are null nothing opens and the
     * result is null; otherwise it is Unit.
     */
    fun openReviewLink(reviewGate: HotelReview.Gate, link: String?): Unit? = (link ?: reviewGate.link)?.let {
        if (reviewGate.isBooking) {
            // Only booking gates mark the booking reviews as viewed.
            analyticsData.bookingReviewsViewed.set(true)
        }
        // A null gate name becomes an empty string.
        openBrowser(BrowserData.Review(reviewGate.id, reviewGate.name.orEmpty(), it))
    }

    fun showFullMap(featuredMarkersEnabled: Boolean, selectedItem: HotelMapView.SelectedItem) {
        val mapComponent = hotelComponent.mapComponentBuilder()
            .initialDataModule(
                HotelMapComponent.InitialDataModule(
                    HotelMapComponent.InitialData(
                        featuredMarkersEnabled = featuredMarkersEnabled,
                        selectedItem = selectedItem,
                    )
                )
            )
            .build()
        // The flag is set before the overlay opens, whichever caller asked for the map.
        analyticsData.mapViewed.set(true)
        appRouter.openOverlay(
            screen = HotelMapFragment().apply { initialComponent = mapComponent }
        )
    }

    /**
     * The hotel's map with the hotel itself selected (the confirmation screen's map block).
     */
    fun openMap(hotelData: GodHotel) {
        val hotel = hotelData.hotel
        // Featured markers are off, and the selection is the current hotel with its name and
        // coordinates.
        showFullMap(false, HotelMapView.SelectedItem.Item(HotelMapView.MapItem.CurrentHotel(hotel.name, hotel.coordinates, hotel = hotel)))
    }

    fun openRoomPhotoGallery(
        roomType: RoomType?,
        photos: List<Long>,
    ) {
        // roomType may be null; the photo id list is passed into the gallery's initial data as
        // given.
        val galleryComponent = hotelComponent.galleryComponentBuilder()
            .galleryDataModule(
                GalleryComponent.GalleryDataModule(
                    GalleryInitialData.RoomPhotos(
                        roomType = roomType,
                        photos = photos
                    )
                )
            )
            .build()
        analyticsData.roomGalleryViewed.set(true)
        appRouter.openOverlay(
            screen = GalleryFragment().apply { initialComponent = galleryComponent }
        )
    }

    fun openHotelPhotoGallery() {
        // Unlike the room gallery, the flag is set before the component is built; HotelPhotos
        // carries no data of its own.
        analyticsData.appBarGalleryOpened.set(true)
        val galleryComponent = hotelComponent.galleryComponentBuilder()
            .galleryDataModule(GalleryComponent.GalleryDataModule(GalleryInitialData.HotelPhotos))
            .build()
        appRouter.openOverlay(
            screen = GalleryFragment().apply { initialComponent = galleryComponent }
        )
    }

    fun openReviewsScreen(data: ReviewsInitialData) {
        // Same pattern as the other overlays: the reviews data travels in the component's module,
        // not in fragment arguments.
        val reviewsComponent = hotelComponent.reviewsComponentBuilder()
            .reviewsDataModule(ReviewsComponent.ReviewsDataModule(data))
            .build()
        appRouter.openOverlay(
            screen = ReviewsFragment().apply { initialComponent = reviewsComponent }
        )
    }

    /**
     * By default the update button returns to the search form and cancel does nothing.
     */
    fun showOfferOutdatedAlert(
        updateListener: () -> Unit = { returnToSearchForm() },
        cancelListener: () -> Unit = {}
    ) {
        // No activity means no fragment manager, so the alert is skipped.
        val activity = activity ?: return

        val positiveButtonListener = OnDismissDialogListener(updateListener)
        val negativeButtonListener = OnDismissDialogListener(cancelListener)
        val content = TwoButtonDialogContent(
            titleResId = R.string.hl_dialog_offer_outdated_title,
            messageResId = R.string.hl_dialog_offer_outdated_message,
            negativeButtonTextResId = R.string.hl_dialog_cancel,
            positiveButtonTextResId = R.string.hl_dialog_update,
            negativeButtonListener = negativeButtonListener,
            positiveButtonListener = positiveButtonListener
        )
        // The listeners go into the content before the dialog exists, so their dialog reference
        // can only be set once createDialog returns.
        val dialog = TwoButtonDialogFactory(activity).createDialog(content)
        positiveButtonListener.dialog = dialog
        negativeButtonListener.dialog = dialog
        val fragment = AlertDialogFragment()
        fragment.dialog = dialog
        // Only the two button listeners carry actions; the fragment gets no cancel callback.
        fragment.onCancelListener = null
        // The tag names this dialog in the activity's fragment manager.
        Dialogs.show(fragment, activity.supportFragmentManager, OFFER_OUTDATED_ALERT_DIALOG_TAG)
    }

    /**
     * The app router, for callers that navigate outside the hotel screens (an external booking
     * page).
     */
    fun getRouter(): AppRouter = appRouter

    /**
     * Asks before leaving for the booking site of the chosen offer: the gate's name under "go to
     * the booking site", cancel or go. Going records the browser opening (as the confirmation
     * screen does) and opens the booking page in the app's browser. Without a live activity there
     * is no fragment manager, so nothing is shown.
     */
    fun openOfferConfirmDialog(gate: Gate, fallbackUrl: String?, browserData: BrowserData, referrer: RoomSelectReferrer?) {
        val activity = activity ?: return
        val goListener = OnDismissDialogListener {
            analyticsData.browserViewed.set(true)
            analytics.sendEvent(HotelAnalyticsEvent.OnFrameOpened)
            // A referrer is stored only when one is given, in the form produced by the
            // preference's serialize.
            referrer?.let { analyticsData.roomSelectReferrer.set(analyticsData.roomSelectReferrer.serialize(it)) }
            openBrowser(browserData)
        }
        // Cancel has an empty action and only needs the dialog reference that is set after
        // creation.
        val cancelListener = OnDismissDialogListener {}
        val content = TwoButtonDialogContent(
            title = R.string.hl_booking_confirm_go_to_site,
            messageText = gate.name,
            firstBtnTxtId = R.string.hl_dialog_cancel,
            secondBtnTxtId = R.string.hl_dialog_ok,
            firstBtnClickListener = cancelListener,
            secondBtnClickListener = goListener
        )
        val dialog = TwoButtonDialogFactory(activity).createDialog(content)
        // As in the outdated alert, both listeners get the dialog only after it has been built
        // from content that already holds them.
        goListener.dialog = dialog
        cancelListener.dialog = dialog
        val fragment = AlertDialogFragment()
        fragment.dialog = dialog
        fragment.onCancelListener = null
        Dialogs.show(fragment, activity.supportFragmentManager, OFFER_CONFIRM_DIALOG_TAG)
    }

    /**
     * Shares the text through the system chooser; without a live activity nothing opens.
     */
    fun sharePlainText(params: SharingInteractor.SharingParams) {
        val activity = activity ?: return
        val intent = Intent(Intent.ACTION_SEND).apply {
            // Plain text goes out with the title as subject and the text as body, offered through
            // a chooser whose title comes from resources.
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, params.title)
            putExtra(Intent.EXTRA_TEXT, params.text)
        }
        activity.startActivity(Intent.createChooser(intent, strings.getString(R.string.hl_hotel_sharing_chooser_title)))
    }

    /**
     * Fixed tags keep the two dialog kinds apart in the fragment manager.
     */
    private companion object {
        private const val OFFER_OUTDATED_ALERT_DIALOG_TAG = "OFFER_OUTDATED_ALERT_DIALOG_TAG"
        private const val OFFER_CONFIRM_DIALOG_TAG = "OFFER_CONFIRM_DIALOG_TAG"
    }
}
