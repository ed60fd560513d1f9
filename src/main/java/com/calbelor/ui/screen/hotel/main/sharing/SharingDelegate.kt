/*
 * Builds a shareable snapshot of a hotel: the card, the badges, the timestamp and a map are
 * rendered into a JPEG, which is then handed to a share flow. showSharing stores the model and
 * calls launchSharing. launchSharing attaches the sharing layout to the activity through a popup,
 * fills it from the model and waits for both the hotel image and the map to load. It then draws
 * the view into a bitmap, writes the file to the cache directory and builds an image intent and a
 * text intent. Depending on the installed apps, these open a custom bottom sheet or the system
 * chooser.
 */
package com.calbelor.ui.screen.hotel.main.sharing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.google.android.instantapps.InstantApps
import com.calbelor.analytics.Constants
import com.calbelor.api.model.Proposal
import com.calbelor.sdk.kotlin.bestMinOffer
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.ui.screen.hotel.HotelScreenRouter
import com.calbelor.ui.screen.hotel.analytics.HotelAnalytics
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsData
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsEvent
import com.calbelor.ui.screen.hotel.sharing.HotelSharingView
import com.calbelor.ui.screen.hotel.sharing.SharingData
import com.calbelor.ui.screen.hotel.sharing.SharingHotelCardView
import com.calbelor.ui.screen.hotel.sharing.SharingHotelCardViewData
import com.calbelor.ui.screen.hotel.sharing.SharingIntents
import com.calbelor.ui.screen.hotel.sharing.custom.SharingBottomSheetComponent
import com.calbelor.ui.screen.hotel.sharing.custom.SharingBottomSheetFragment
import com.ixdelia.maps.JetMapView
import com.ixdelia.maps.MapOptions
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import ru.cyvatix.core.R
import timber.log.Timber
import java.io.File
import java.util.Calendar
import java.util.concurrent.TimeUnit

class SharingDelegate(
        private val rxSchedulers: RxSchedulers,
        private val buildInfo: BuildInfo,
        private val analytics: HotelAnalytics,
        private val analyticsData: HotelAnalyticsData,
        private val hotelScreenRouter: HotelScreenRouter
) {

    /**
     * Disposed and replaced on every launch, so only the newest capture pipeline keeps running; it
     * is public, so an owner can dispose it.
     */
    var disposable: Disposable? = null
    /**
     * Assigned by showSharing before launchSharing runs; the Rx chain reads it again later for
     * sharingText and url.
     */
    private lateinit var model: SharingViewModel

    fun showSharing(context: Context, referrer: Constants.ShareReferrer, model: SharingViewModel) {
        this.model = model

        val sharingText = model.sharingText
        launchSharing(context, referrer, sharingText)
    }

    private fun launchSharing(context: Context, referrer: Constants.ShareReferrer, sharingText: String) {
        val layoutInflater = LayoutInflater.from(context)
        // Inflated without a parent, so this root view gets no layout params from a container.
        val rootView = layoutInflater.inflate(R.layout.hl_unlimited_container, null) as ViewGroup
        // The popup has width and height 0 and serves only to attach the sharing view to a window
        // so that it gets drawn.
        val popup = PopupWindow(rootView, 0, 0)
        // The cast requires an Activity context; any other Context throws ClassCastException.
        val activity = context as Activity
        val contentView = activity.findViewById<View>(android.R.id.content)
        popup.showAtLocation(contentView, Gravity.NO_GRAVITY, 0, 0)

        val rootContext = rootView.context
        val sharingView = LayoutInflater.from(rootContext)
                .inflate(R.layout.hl_view_hotel_sharing, rootView, false) as HotelSharingView
        val hotel = model.hotel
        val cityCenter = hotel.city.centerCoordinates
        val destinationData = model.searchParams.destinationData
        // When the search target is a hotel itself, searchLocation is null; otherwise it is the
        // destination's location.
        val searchLocation = if (destinationData is DestinationData.Hotel) {
            null
        } else {
            destinationData.location
        }
        val calendarData = model.searchParams.calendarData
        val checkIn = calendarData.checkIn
        val checkOut = calendarData.checkOut
        val offers = model.offers
        // May be null when no offer matches; the safe calls below then hide both badges.
        val cheapestProposal = offers.bestMinOffer(model.hotel)
        val currencySymbol = model.searchParams.additionalData.currency

        sharingView.apply {
            this.hotel = hotel
            this.cityCenter = cityCenter
            this.searchLocation = searchLocation
            findViewById<SharingHotelCardView>(R.id.hotelCardView).bindTo(
                    SharingHotelCardViewData(hotel, cheapestProposal, currencySymbol, checkIn, checkOut)
            )

            // The badge is shown only when options.refundable is exactly true; a null proposal,
            // null options or false hides it.
            findViewById<View>(R.id.refundBadgeView).visibility =
                    if (cheapestProposal?.options?.refundable == true) View.VISIBLE else View.GONE
            findViewById<View>(R.id.breakfastBadgeView).visibility =
                    if (cheapestProposal?.options?.mealType == Proposal.MealType.BREAKFAST) View.VISIBLE else View.GONE

            findViewById<TextView>(R.id.timestamp).apply {
                // Hidden when there is no offer, but the text is still set to the current time
                // formatted by timestampFormat.
                visibility = if (cheapestProposal != null) View.VISIBLE else View.GONE
                val res = resources
                val nowDate = Calendar.getInstance()
                val date = timestampFormat.format(nowDate.time)
                text = res.getString(R.string.hl_sharing_timestamp, date)
            }

            val mapContext = this.context
            val options = MapOptions().apply {
                original.zzas = true
                original.zzat = false
            }
            val mapView = JetMapView(mapContext, options)
            findViewById<FrameLayout>(R.id.mapContainer).addView(
                    mapView,
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            )
            // onCreate must be called before getMapAsync; the sharing view itself is passed as the
            // map-ready callback.
            mapView.onCreate(null)
            mapView.getMapAsync(this)
        }

        // The view is added to the popup root only after it is fully configured.
        rootView.addView(sharingView)

        val imageLoading = sharingView.findViewById<SharingHotelCardView>(R.id.hotelCardView).imageLoadingRelay
        val mapLoading = sharingView.mapLoading
        // Wait until both the hotel image and the map are loaded, then render the view into a bitmap
        disposable?.dispose()
        // combineLatest emits once both sources have emitted at least once. If nothing arrives
        // within 15 s, the timeout raises an error, and every error is only logged as a warning.
        // The 150 ms delay runs on the UI scheduler, so drawing happens on the main thread.
        // firstOrError keeps the first emission only.
        disposable = Observables.combineLatest(imageLoading, mapLoading) { _, _ -> Unit }
                .timeout(15, TimeUnit.SECONDS, rxSchedulers.computation())
                .delay(150, TimeUnit.MILLISECONDS, rxSchedulers.ui())
                .firstOrError()
                .map {
                    // The bitmap takes the view's current size at 4 bytes per pixel; for example,
                    // 1080×1920 comes to about 8.3 MB.
                    Bitmap.createBitmap(sharingView.width, sharingView.height, Bitmap.Config.ARGB_8888).apply {
                        sharingView.draw(Canvas(this))
                    }
                }
                .doFinally { popup.dismiss() }
                .map { imageBitmap ->
                    Intent(Intent.ACTION_SEND).apply {
                        // Declared as JPEG to match the compression format used below.
                        type = "image/jpeg"
                        putExtra(Intent.EXTRA_TEXT, sharingText)

                        val cachePath = context.cacheDir
                        val filename = "hotel.jpg"
                        // The fixed name means each share overwrites the previous hotel.jpg in the
                        // cache directory.
                        val hotelJpeg = File(cachePath.toString() + File.separator + filename)
                        hotelJpeg.createNewFile()
                        // JPEG quality 90; use closes the stream even if compress throws.
                        hotelJpeg.outputStream().use { outputStream ->
                            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                        }

                        // The content URI is the provider authority plus the bare file name,
                        // matching the file just written.
                        putExtra(Intent.EXTRA_STREAM, Uri.parse(
                                "content://${buildInfo.fileProviderAuthority}${File.separator}$filename"
                        ))
                    }
                }
                .map { imageIntent ->
                    val textIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, model.sharingText)
                    }
                    // Bundles both intents with the model's URL for the custom bottom sheet.
                    SharingIntents(imageIntent, textIntent, model.url)
                }
                .subscribeOn(rxSchedulers.ui())
                .map { intents ->
                    analyticsData.shareReferrerValue.setData(referrer)

                    // Instant apps always fall through to the system chooser.
                    val isInstantApp = InstantApps.isInstantApp(context)
                    // The custom sheet is offered only if at least one activity able to handle the
                    // image intent belongs to a package in APPROVED_APPS.
                    val showCustomShare = !isInstantApp && context.packageManager
                            .queryIntentActivities(intents.imageIntent, 0)
                            .any { SharingData.APPROVED_APPS.contains(it.activityInfo.packageName) }

                    // The custom branch sends no share event here; the other branch records type
                    // "unknown" and no custom menu before sending OnHotelShare.
                    if (showCustomShare) {
                        val appRouter = hotelScreenRouter.appRouter
                        val component = hotelScreenRouter.hotelComponent.sharingBottomSheetComponentBuilder()
                                .sharingIntentsModule(SharingBottomSheetComponent.SharingIntentsModule(intents))
                                .build()
                        val fragment = SharingBottomSheetFragment().apply {
                            initialComponent = component
                        }
                        appRouter.openModalBottomSheet(fragment)
                    } else {
                        analyticsData.shareTypeValue.set("unknown")
                        analyticsData.shareCustomMenuValue.set(false)
                        analytics.sendEvent(HotelAnalyticsEvent.OnHotelShare)

                        // The chooser shares only the text intent, so the rendered image is not
                        // used on this path.
                        context.startActivity(Intent.createChooser(
                                intents.textIntent,
                                context.getString(R.string.hl_hotel_sharing_chooser_title)
                        ))
                    }
                    // The result is Unit, because the work is done through side effects on the UI
                    // scheduler.
                    Unit
                }
                .subscribeBy(onError = { error -> Timber.w(error) })
    }
}
