package cyvatix.flights.search.results.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import cyvatix.flights.search.results.databinding.ViewSearchParamsToolbarBinding

/**
 * The toolbar of the search screen: the searched route and dates, and the subscribe button. It is
 * the root of its own layout, so its children are bound once inflation has finished.
 */
class SearchParamsToolbarView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding by lazy { ViewSearchParamsToolbarBinding.bind(this) }

    fun setParamsText(text: String) {
        binding.tvParams.text = text
    }

    fun setUpSubscribeButton(state: SubscribeButtonState) {
        with(binding.btnToolbarSubscribe) {
            isVisible = state != SubscribeButtonState.HIDDEN
            when (state) {
                SubscribeButtonState.HIDDEN -> stopProgressAnimation()
                SubscribeButtonState.PROGRESS -> startProgressBarAnimation()
                SubscribeButtonState.SUBSCRIBED -> {
                    stopProgressAnimation()
                    setStateSelected(true)
                }
                SubscribeButtonState.UNSUBSCRIBED -> {
                    stopProgressAnimation()
                    setStateSelected(false)
                }
            }
        }
    }
}
