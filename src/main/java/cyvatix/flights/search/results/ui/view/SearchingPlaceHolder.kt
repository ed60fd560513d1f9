package cyvatix.flights.search.results.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import cyvatix.flights.search.results.databinding.ViewSearchingPlaceholderBinding

/**
 * Shown instead of results when the search found nothing or failed: a title, an explanation and
 * a button to open the search form.
 */
class SearchingPlaceHolder(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding = ViewSearchingPlaceholderBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    /**
     * Without a message only the title is shown.
     */
    fun setData(title: String, message: String?) {
        binding.tvTitle.text = title
        binding.tvText.text = message
        binding.tvText.isVisible = message != null
    }

    fun setOnNewSearchClickListener(listener: () -> Unit) {
        binding.btnShowSearchForm.setOnClickListener { listener() }
    }
}
