/*
 * Fills the hotel screen's location block from a HotelLocationModel and turns taps into Action
 * values on the shared uiEvents relay. Each bindTo clears the score and distance containers and
 * inflates one item view per entry, so repeated binds never pile up rows. The distancesReported
 * flag lives as long as this view and lets OnDistancesShown go out at most once, on the first bind
 * that has any distances.
 */
package com.calbelor.ui.screen.hotel.main.segment.location

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import cyvatix.common.ui.util.onSafeClick
import com.calbelor.ui.screen.hotel.main.segment.location.poi.HotelPoiItemView
import com.calbelor.ui.screen.hotel.main.segment.location.poiscore.HotelPoiScoreItemView
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.PublishRelay
import ru.cyvatix.core.R

/**
 * The location block of the hotel screen: the address, a map preview that opens the full map,
 * the neighbourhood scores and the distances to the nearest places. The distances are reported
 * once as shown.
 */
class HotelLocationView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs), ItemView<HotelLocationModel> {

    /** Set before the first bind. */
    lateinit var uiEvents: PublishRelay<Any>

    /**
     * Only ever set to true, so once it is set no later bind reports again, even if the distances
     * disappear and come back.
     */
    private var distancesReported = false

    override fun bindTo(model: HotelLocationModel) {
        val inflater = LayoutInflater.from(context)
        findViewById<TextView>(R.id.hotelAddress).apply {
            text = model.address
            onSafeClick { uiEvents.accept(Action.OnAddressClick(model.address)) }
        }
        findViewById<View>(R.id.mapPreview).onSafeClick { uiEvents.accept(Action.OnMapClick) }

        val hint = findViewById<TextView>(R.id.hotelHint)
        hint.text = model.hotelHintModel?.text
        // Hidden for a null hint model, a null text or an empty text; the text is still assigned
        // first, so old text never lingers.
        hint.isVisible = !model.hotelHintModel?.text.isNullOrEmpty()

        val scores = findViewById<LinearLayout>(R.id.poiScoresContainer)
        scores.removeAllViews()
        // A null poiScores or null scores list adds no rows, and the container is then hidden
        // below.
        model.poiScores?.scores?.forEach { score ->
            val item = inflater.inflate(R.layout.hl_hotel_location_poi_score_item, scores, false) as HotelPoiScoreItemView
            item.bindTo(score)
            scores.addView(item)
        }
        scores.isVisible = scores.childCount > 0

        val pois = findViewById<LinearLayout>(R.id.distancePoisContainer)
        pois.removeAllViews()
        model.distancePois.forEach { poi ->
            val item = inflater.inflate(R.layout.hl_hotel_location_poi_item, pois, false) as HotelPoiItemView
            item.bindTo(poi)
            pois.addView(item)
        }
        // The more button follows the distances list: with no distances, both the list and the
        // button are hidden.
        pois.isVisible = model.distancePois.isNotEmpty()
        findViewById<View>(R.id.morePoisButton).apply {
            isVisible = model.distancePois.isNotEmpty()
            onSafeClick { uiEvents.accept(Action.OnMorePoisClick) }
        }
        // Example: a first bind with two distances sends OnDistancesShown and a later bind with
        // three sends nothing. A first bind with none leaves the flag false, so a later non-empty
        // bind still reports.
        if (model.distancePois.isNotEmpty() && !distancesReported) {
            distancesReported = true
            uiEvents.accept(Action.OnDistancesShown)
        }
    }

    sealed class Action {
        object OnMapClick : Action()
        object OnMorePoisClick : Action()
        object OnDistancesShown : Action()
        data class OnAddressClick(val address: String) : Action()
    }
}
