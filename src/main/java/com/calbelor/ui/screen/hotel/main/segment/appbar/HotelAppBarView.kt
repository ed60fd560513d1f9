/*
 * Custom app bar for the hotel screen that draws HotelAppBarModel states and forwards favorite and
 * share taps as actions on a relay. bindTo switches between hidden and filled content and chooses
 * between showing stars or the property type. It remembers the last bound model so it can skip
 * repeats and detect the first switch to favorite. setCollapsingProgress cross-fades the expanded
 * center block with the collapsed title while the bar scrolls.
 */
package com.calbelor.ui.screen.hotel.main.segment.appbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Toast
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.google.android.material.R as MaterialR
import com.calbelor.api.model.PropertyType
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.app.di.DaggerApplicationComponent
import com.calbelor.ui.screen.hotel.main.HotelScreenActions
import com.calbelor.ui.view.appbar.AppBar
import com.calbelor.utils.AndroidUtils
import com.jakewharton.rxrelay2.PublishRelay
import kotlinx.android.synthetic.main.hl_hotel_appbar_view.view.*
import kotlin.math.max
import ru.cyvatix.core.R

class HotelAppBarView(
    context: Context,
    attrs: AttributeSet
) : AppBar(context, attrs) {

    val appBarActions = PublishRelay.create<Any>()

    private var appBarModel: HotelAppBarModel = HotelAppBarModel.Empty

    init {
        View.inflate(context, R.layout.hl_hotel_appbar_view, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The title views stay invisible until a Content model arrives; INVISIBLE keeps their
        // layout space.
        hideViews()

        favoritesBtn.setOnClickListener(object: MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                // Taps are ignored while the button is fully transparent.
                if (favoritesBtn.alpha > 0) {
                    appBarActions.accept(HotelScreenActions.OnFavoriteClick)
                }
            }
        })
        shareHotelBtn.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                appBarActions.accept(HotelScreenActions.OnShareClick)
            }
        })
        // The share button is shown only when the build info flag enables hotel sharing; otherwise
        // it is GONE.
        shareHotelBtn.isVisible =
            (ApplicationComponent.instance as DaggerApplicationComponent).bindBuildInfo.sharingHotelsEnabled
    }

    fun bindTo(model: HotelAppBarModel) {
        // Models are compared by value, so rebinding an equal Content does nothing and cannot show
        // the toast again.
        if (appBarModel == model) {
            return
        }
        when (model) {
            is HotelAppBarModel.Empty -> {
                hideViews()
            }
            is HotelAppBarModel.Content -> {
                // On devices that are not phones the center block is GONE, so only the collapsed
                // title remains.
                centerContentContainer.isVisible = AndroidUtils.isPhone(getContext())
                collapsedTitle.isVisible = true
                expandedTitle.text = model.hotelName
                collapsedTitle.text = model.hotelName
                favoritesBtn.isSelected = model.isFavorite

                val otherPropertyType = PropertyType.Extended.OTHER
                propertyTypeView.text = MaterialR.layout.propertyName(model.propertyType, resources)

                // There are always at least five star slots, and progress equals the rating; for
                // example, a rating of 3 gives five slots with progress 3.
                hotelStarsView.numStars = max(5, model.hotelStars)
                hotelStarsView.progress = model.hotelStars

                // Unrated properties of a known type show their type instead of stars
                val isShowPropertyType = model.hotelStars == 0 && model.propertyType != otherPropertyType
                // For example, zero stars with a type other than OTHER shows the type label, while
                // zero stars with OTHER shows the empty star bar.
                propertyTypeView.isVisible = isShowPropertyType
                hotelStarsView.isVisible = !isShowPropertyType
                val preferences = ApplicationComponent.instance.appPreferences()
                // The toast is shown only once, on the first add to favorites
                if (appBarModel is HotelAppBarModel.Content
                    && !(appBarModel as HotelAppBarModel.Content).isFavorite
                    && model.isFavorite
                    && !preferences.addToFavoriteToastShown.get()
                ) {
                    // The flag is saved first, so later favorite toggles skip the toast.
                    preferences.addToFavoriteToastShown.set(true)
                    Toast.makeText(
                        context.applicationContext,
                        context.getString(R.string.hl_hotel_added_to_favorites_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
        // The model is stored last, so the toast check above compares against the previously bound
        // model.
        appBarModel = model
    }

    private fun hideViews() {
        centerContentContainer.isInvisible = true
        collapsedTitle.isInvisible = true
    }

    fun setCollapsingProgress(progress: Float) {
        // At a progress of 0.25, the center block has alpha 0.75 and the collapsed title has alpha
        // 0.25.
        centerContentContainer.alpha = 1 - progress
        collapsedTitle.alpha = progress
    }
}
