/*
 * Draws one filter row from an inflated layout: a title, a tag summing up the chosen options, and
 * a shimmer placeholder. bindTo switches the row between a dimmed, disabled placeholder and an
 * enabled summary. Subclasses supply the title and react to row clicks through onClick, while
 * filterTagClicks reports taps on the tag's reset button. When the row is disabled, a press shows
 * a toast.
 */
package com.calbelor.ui.screen.filters.widget.multichoice

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.getString
import cyvatix.common.ui.widget.shimmer.ShimmerLayout
import cyvatix.library.view.FilterTag
import com.google.android.gms.internal.ads.zzelz
import com.calbelor.utils.kotlin.getFloatDimension
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import ru.cyvatix.core.R

abstract class MultiChoiceFilterView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    abstract val title: String

    /**
     * Emitter of the most recent filterTagClicks subscription, or null when none is active.
     */
    private var resetClicksEmitter: ObservableEmitter<Unit>? = null

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.hl_view_filter_multi_choice, this, true)

        isClickable = true
        background = ContextCompat.getDrawable(context, R.color.hl_filter_item_background)

        val typedValue = TypedValue()
        // Resolves the theme's selectable background to a drawable resource so presses show the
        // standard touch feedback over the content.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
        foreground = ContextCompat.getDrawable(context, typedValue.resourceId)
    }

    fun bindTo(model: MultiChoiceFilterModel) {
        when (model) {
            is MultiChoiceFilterModel.NotInitialized -> {
                findViewById<FilterTag>(R.id.filterTag).setText(getString(R.string.hl_filters_multi_choice_any))
                findViewById<ShimmerLayout>(R.id.shimmerLayout).setActive(model.isLoading)
                // Dims the shimmer area whether or not it is animating. The row stays disabled
                // until an Initialized model arrives.
                findViewById<ViewGroup>(R.id.shimmerLayout).alpha = context.getFloatDimension(R.dimen.hl_disabled_alpha)
                isEnabled = false
            }
            is MultiChoiceFilterModel.Initialized -> {
                // Only Item entries count and Group rows are ignored. For example, 2 of 5 checked
                // sets neither flag, so the tag shows zzelz.format(2).
                val checkedCount = model.items.count { it is MultiChoiceFilterModel.Item && it.checked }
                val itemsCount = model.items.count { it is MultiChoiceFilterModel.Item }
                val allChecked = checkedCount == itemsCount
                // anyChecked holds when nothing is checked, which leaves the tag inactive. With
                // zero items both flags are true, and the any text wins because its branch is
                // tested first.
                val anyChecked = checkedCount == 0

                findViewById<FilterTag>(R.id.filterTag).isActivated = !anyChecked
                findViewById<FilterTag>(R.id.filterTag).setText(
                    when {
                        anyChecked -> getString(R.string.hl_filters_multi_choice_any)
                        allChecked -> getString(R.string.hl_filters_multi_choice_all)
                        else -> zzelz.format(checkedCount)
                    }
                )
                findViewById<ShimmerLayout>(R.id.shimmerLayout).setActive(false)
                findViewById<ViewGroup>(R.id.shimmerLayout).alpha = context.getFloatDimension(R.dimen.hl_enabled_alpha)
                isEnabled = true
            }
        }
    }

    fun filterTagClicks(): Observable<Unit> {
        return Observable.create { emitter ->
            val filterTag = findViewById<FilterTag>(R.id.filterTag)
            // Each subscription replaces the reset listener and takes over the stored emitter, so
            // only the newest subscriber receives clicks.
            resetClicksEmitter = emitter
            filterTag.setOnResetButtonClickListener { emitter.onNext(Unit) }
            emitter.setCancellable {
                // Only the subscription that still owns the listener clears it, so disposing an
                // older one leaves a newer subscriber's listener in place.
                if (resetClicksEmitter === emitter) {
                    resetClicksEmitter = null
                    filterTag.setOnResetButtonClickListener { }
                }
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Read after construction has finished, so a subclass's title property is already set.
        findViewById<TextView>(R.id.titleView).text = title

        setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                onClick()
            }
        })
    }

    abstract fun onClick()

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN triggers the toast, so each press shows it once. Returning the parent's
        // result keeps normal interception, and because the row is disabled, no click reaches
        // onClick.
        if (!isEnabled && ev.actionMasked == MotionEvent.ACTION_DOWN) {
            // Intercept event for additional handling of enabled state
            val toast = Toast.makeText(context.applicationContext, context.getString(R.string.hl_error_uncompleted_search_filters), Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
        return super.onInterceptTouchEvent(ev)
    }
}
