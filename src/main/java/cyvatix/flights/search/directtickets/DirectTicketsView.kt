/*
 * Inflates the direct-tickets layout into itself, reads one boolean styled attribute into
 * isShowingLoader, and adds a divider decoration to the items recycler. The title shimmer follows
 * the loading state. The progress loader is visible only while both loading and isShowingLoader
 * are true. Expand clicks go to listener, which must be assigned beforehand.
 */
package cyvatix.flights.search.directtickets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.widget.shimmer.ShimmerLayout
import cyvatix.flights.search.directtickets.listener.OnDirectTicketsItemClickListener
import cyvatix.library.view.Loader
import com.ixdelia.ui.recycler.decoration.DividerItemDecoration
import ru.bruimafia.officialtickets.R

class DirectTicketsView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(
    context,
    attrs,
    0,
) {

    /**
     * The setter reads the shimmer's current active state and recomputes loader visibility from
     * it. Toggling this flag after setLoading(true) therefore shows or hides the loader without
     * changing the loading state.
     */
    var isShowingLoader: Boolean = false
        set(value) {
            field = value
            val isLoading = findViewById<ShimmerLayout>(R.id.titleShimmerLayout).isActive
            findViewById<ShimmerLayout>(R.id.titleShimmerLayout).setActive(isLoading)
            val progressBar = findViewById<Loader>(ru.cyvatix.core.R.id.progressBar)
            progressBar.visibility = if (isShowingLoader && isLoading) View.VISIBLE else View.GONE
        }

    /**
     * Reading this before it is assigned throws, so it must be set before any expand click
     * arrives.
     */
    lateinit var listener: OnDirectTicketsItemClickListener
    lateinit var recycledViewPool: RecyclerView.RecycledViewPool

    init {
        // This must run before isShowingLoader is assigned, because its setter looks up views that
        // exist only in this layout.
        inflate(context, R.layout.view_direct_tickets, this)
        val styledAttrs = context.theme.obtainStyledAttributes(
            /* set = */ attrs,
            /* attrs = */ R.styleable.DirectTicketsView,
            /* defStyleAttr = */ 0,
            /* defStyleRes = */ 0,
        )
        // First attribute of the DirectTicketsView styleable
        isShowingLoader = styledAttrs.getBoolean(0, false)
        styledAttrs.recycle()

        val itemDecoration = DividerItemDecoration(
            1,
            requireNotNull(ContextCompat.getDrawable(context, R.drawable.divider_direct_tickets_items)),
        )
        findViewById<RecyclerView>(R.id.suggestionItemsRecycler).addItemDecoration(itemDecoration)
    }

    /**
     * Expanding or collapsing the list is up to the listener.
     */
    fun onExpandButtonClicked() {
        listener.onDirectTicketsExpandButtonClicked()
    }

    fun setLoading(value: Boolean) {
        findViewById<ShimmerLayout>(R.id.titleShimmerLayout).setActive(value)
        val progressBar = findViewById<Loader>(ru.cyvatix.core.R.id.progressBar)
        // With isShowingLoader false, setLoading(true) only activates the shimmer and the loader
        // stays gone.
        progressBar.visibility = if (isShowingLoader && value) View.VISIBLE else View.GONE
    }
}
