package ru.cyvatix.ui.views.pageradapter

import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * A pager adapter whose pages are plain views built by [createView]. A page's view state (what
 * its views save, e.g. typed text) is kept when the page is destroyed and given back when it is
 * built again, and it survives the pager's own state saving.
 */
abstract class ViewStatePagerAdapter : PagerAdapter() {

    private var viewStates = SparseArray<SparseArray<Parcelable>>()

    /** Builds the page at [position]; the adapter adds it to [container]. */
    protected abstract fun createView(container: ViewGroup, position: Int): View

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = createView(container, position)
        viewStates.get(position)?.let { view.restoreHierarchyState(it) }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val view = obj as View
        viewStates.put(position, SparseArray<Parcelable>().also { view.saveHierarchyState(it) })
        container.removeView(view)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun saveState(): Parcelable = Bundle().apply {
        for (i in 0 until viewStates.size()) {
            putSparseParcelableArray(KEY_PAGE_STATE + viewStates.keyAt(i), viewStates.valueAt(i))
        }
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        val bundle = state as? Bundle ?: return
        bundle.classLoader = loader
        viewStates = SparseArray()
        for (key in bundle.keySet()) {
            if (!key.startsWith(KEY_PAGE_STATE)) continue
            val position = key.removePrefix(KEY_PAGE_STATE).toIntOrNull() ?: continue
            bundle.getSparseParcelableArray<Parcelable>(key)?.let { viewStates.put(position, it) }
        }
    }

    private companion object {
        const val KEY_PAGE_STATE = "page_state_"
    }
}
