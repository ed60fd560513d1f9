/*
 * Holds slider scale items in ascending value order and leaves measuring and painting to
 * subclasses, which receive positions into that sorted list. Replacing the items re-sorts them and
 * tells an optional callback so the view can refresh.
 */
package cyvatix.library.view.slider.adapter

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

abstract class ScaleAdapter<T : ScaleAdapter.RangeValue> {
    private val sortedItems: MutableList<T> = ArrayList()

    /**
     * The items in ascending order of value; assigning goes through setItems.
     */
    var items: List<T>
        get() = sortedItems
        set(value) {
            setItems(value)
        }

    var callback: AdapterCallback? = null

    abstract fun onLayoutItem(position: Int, x: Int, y: Int, rect: RectF)

    abstract fun onDrawItem(position: Int, canvas: Canvas, rect: RectF, paint: Paint)

    fun getItem(position: Int) = sortedItems[position]

    open fun setItems(value: Collection<T>): ScaleAdapter<T> =
        apply {
            sortedItems.clear()
            sortedItems.addAll(value)
            // The sort is stable, so items with equal values keep their input order.
            sortedItems.sort()
            callback?.notifyDataSetChanged()
        }

    interface RangeValue : Comparable<RangeValue> {
        val value: Float
    }

    interface AdapterCallback {
        fun notifyDataSetChanged()
    }
}
