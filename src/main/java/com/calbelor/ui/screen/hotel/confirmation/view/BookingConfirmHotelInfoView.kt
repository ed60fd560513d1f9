/*
 * Shows a hotel card with rating, a star or property-type badge, name, address, an optional hint,
 * and a map centred on the hotel. bindTo only pushes models into a BehaviorRelay. Rendering
 * happens in subscriptions made in onAttachedToWindow, and these replay the latest model, so a
 * bind before attach still draws. Map updates wait on combineLatest of the controller's map stream
 * and the model. Detach clears the subscriptions and notifies the controller, and the map view
 * itself is added once after inflation.
 */
package com.calbelor.ui.screen.hotel.confirmation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.calbelor.ui.screen.hotel.HotelMapController
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmView
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmViewModel
import com.calbelor.ui.utils.kotlin.singleClicks
import com.calbelor.ui.view.RatingScoreView
import com.calbelor.ui.view.badge.BadgeView
import com.calbelor.ui.view.badge.StarsBadgeView
import com.calbelor.ui.view.recycler.ItemView
import com.calbelor.utils.AndroidUtils
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import ru.cyvatix.core.R
import timber.log.Timber

class BookingConfirmHotelInfoView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs),
    ItemView<BookingConfirmViewModel.HotelInfoViewModel> {

    /**
     * Must be assigned before the map overlay is clicked, since the click handler reads it.
     */
    lateinit var viewActions: PublishRelay<BookingConfirmView.Action>

    /**
     * Created together with the view and reused across attach and detach cycles; its mapStream
     * feeds the marker and camera subscription.
     */
    val hotelMapController: HotelMapController = HotelMapController(
        16F,
        AndroidUtils.dpToPx(context, 8)
    )

    /**
     * Cleared, not disposed, on detach, so the same container can collect the subscriptions of the
     * next attach.
     */
    val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Holds the latest model so subscriptions made on a later attach render it at once.
     */
    var modelStream: BehaviorRelay<BookingConfirmViewModel.HotelInfoViewModel> = BehaviorRelay.create()

    override fun bindTo(model: BookingConfirmViewModel.HotelInfoViewModel) {
        // An equal model is not pushed again, so rebinding the same data does not redraw or move
        // the camera a second time; this depends on the model's equals.
        if (!modelStream.hasValue() || modelStream.value != model) {
            modelStream.accept(model)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Layout preview skips the map and subscriptions entirely.
        if (isInEditMode) {
            return
        }
        hotelMapController.onAttachedToWindow()
        modelStream.subscribeBy { item ->
            findViewById<RatingScoreView>(R.id.ratingScoreView).bindTo(item.rating)
            findViewById<StarsBadgeView>(R.id.starsView).apply {
                // Stars take priority: with stars = 3 only the star badge shows; with stars = 0
                // the property-type badge shows only if propertyType is non-null, otherwise both
                // are hidden.
                isVisible = item.stars != 0
                numStars = item.stars
            }
            findViewById<BadgeView>(R.id.propertyTypeView).apply {
                isVisible = item.stars == 0 && item.propertyType != null
                item.propertyType?.let(this::bindPropertyType)
            }
            findViewById<TextView>(R.id.hotelNameTextView).text = item.hotelLocationModel.hotelName
            findViewById<TextView>(R.id.addressTextView).text = item.hotelLocationModel.address
            findViewById<View>(R.id.hotelHintLayout).apply {
                // With no hint model the layout is hidden and its text is set to null.
                isGone = item.hotelLocationModel.hotelHintModel == null
                findViewById<TextView>(R.id.hintDescription).text = item.hotelLocationModel.hotelHintModel?.text
            }
        }.addTo(disposables)
        // Emits only once both the map and a model exist, then again on each new value of either.
        // A marker is added only for the entry whose location equals the hotel's; a null list or
        // no match adds none, but the camera still moves.
        Observables.combineLatest(hotelMapController.mapStream, modelStream)
            .subscribeBy(
                onError = Timber::w,
                onNext = { (hotelMap, item) ->
                    item.hotelLocationModel.mapMarkers
                        ?.find { it.location == item.hotelLocationModel.location }
                        ?.let { hotelMapController.addMarker(hotelMap, it) }
                    hotelMapController.moveCamera(item.hotelLocationModel.location)
                }
            ).addTo(disposables)
        // Each overlay click is forwarded to the screen as OnMapClick through viewActions.
        findViewById<View>(R.id.mapClickOverlay).singleClicks()
            .subscribeBy(
                onError = Timber::w,
                onNext = {
                    viewActions.accept(BookingConfirmView.Action.OnMapClick)
                }
            ).addTo(disposables)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Without this clear, every re-attach would stack another set of subscriptions;
        // modelStream keeps its value, so the next attach renders again.
        disposables.clear()
        hotelMapController.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (isInEditMode) {
            return
        }
        // Done once after inflation rather than on each attach, so the map view is added to
        // mapContainer a single time.
        hotelMapController.addMapTo(findViewById<FrameLayout>(R.id.mapContainer))
    }
}
