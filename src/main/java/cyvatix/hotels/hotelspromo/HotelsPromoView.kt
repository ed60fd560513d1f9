/*
 * A card that advertises a hotel search for a city: a map centred on a given position, an overlay
 * of pins that drops in with an animation, and a button whose label names the city. Inflation in
 * init wires the button to the listener set through onSearchButtonClick and asks for the map
 * asynchronously. Both setUp and onMapReady end in updateMap, which needs both the map and a
 * position. Whichever of the two arrives last moves the camera, and each updateMap call restarts
 * the pin animation. showProgress swaps the button label for a spinner and blocks clicks while the
 * spinner shows.
 */
package cyvatix.hotels.hotelspromo

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.dpToPx
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.ixdelia.maps.CameraUpdateFactory
import com.ixdelia.maps.JetMap
import com.ixdelia.maps.JetMapView
import com.ixdelia.maps.OnMapReadyCallback
import com.ixdelia.maps.model.LatLng
import kotlin.random.Random
import kotlinx.android.synthetic.main.view_hotels_promo.view.*
import kotlinx.coroutines.setDetailedMapStyle
import kotlinx.coroutines.setImmutableUiMode
import ru.bruimafia.officialtickets.R

class HotelsPromoView
constructor(context: Context, attrs: AttributeSet?) : CardView(context, attrs), OnMapReadyCallback {
    @JvmField
    var searchButtonListener: (() -> Unit)? = null

    // Null until onMapReady stores it, and updateMap returns early while it is null.
    @JvmField
    var map: JetMap? = null
    // The last position passed to setUp. setUp compares against it to skip repeats, and updateMap
    // reads it to centre the camera.
    @JvmField
    var position: LatLng? = null
    // Holds the running AnimatorSet so the next updateMap can cancel it before starting another.
    @JvmField
    var animator: Animator? = null

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.view_hotels_promo, this, true)
        // The listener is read at click time, so it can be set after inflation; with none set, a
        // click does nothing.
        btnSearchHotels.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                searchButtonListener?.invoke()
            }
        })
        progressBar.indeterminateDrawable.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN)

        (mapView as JetMapView).onCreate(null)
        (mapView as JetMapView).getMapAsync(this)
    }

    override fun onMapReady(map: JetMap) {
        MapsInitializer.initialize(context)
        this.map = map
        map.setDetailedMapStyle(context)
        map.setImmutableUiMode()
        updateMap()
    }

    fun onSearchButtonClick(searchButtonListener: () -> Unit) {
        this.searchButtonListener = searchButtonListener
    }

    fun setUp(position: LatLng, cityName: String) {
        // When the same position repeats, setUp returns early, so the label, pin image and map are
        // all left unchanged.
        if (this.position == position) return
        this.position = position

        btnText.text = resources.getString(R.string.label_find_hotels_in, cityName)
        // The upper bound is exclusive, so the draw is 1, 2 or 3, and else only handles 3.
        val markersDrawable = when (Random.nextInt(1, 4)) {
            1 -> R.drawable.img_hotels_promo_pins_1
            2 -> R.drawable.img_hotels_promo_pins_2
            else -> R.drawable.img_hotels_promo_pins_3
        }
        markersOverlay.setImageResource(markersDrawable)
        updateMap()
    }

    fun showProgress(show: Boolean) {
        btnText.isVisible = !show
        btnSearchHotels.isClickable = !show
        progressBar.isVisible = show
    }

    fun updateMap() {
        val map = this.map ?: return
        position?.let {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(it, 11f))
        }
        map.original.mapType = GoogleMap.MAP_TYPE_NORMAL

        this.animator?.cancel()
        // The pins slide from 20 dp above their resting place down to 0 over 500 ms, slowing as
        // they land.
        this.animator = ValueAnimator.ofFloat(-dpToPx(20).toFloat(), 0f).apply {
            addUpdateListener {
                markersOverlay.translationY = it.animatedValue as Float
            }
            interpolator = DecelerateInterpolator()
            duration = 500
        }.run {
            ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener {
                    markersOverlay.alpha = it.animatedValue as Float
                }
                interpolator = LinearInterpolator()
                duration = 100
            }.let { alphaAnimator ->
                AnimatorSet().apply {
                    playTogether(this@run, alphaAnimator)
                    // The slide and the 100 ms fade-in start together one second after each call.
                    startDelay = 1_000
                    start()
                }
            }
        }
    }
}
