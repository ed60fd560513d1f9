/*
 * Shows a mixed list in which String items become title rows and Long items become zoomable photo
 * rows, each drawn by its own delegate chosen by item type. The delegates and stable ids are set
 * up at construction, so ids come from the items themselves. Each bind adds a touch listener that
 * stores the touched row view and its position in two public fields, which the hosting screen
 * reads to draw that row on top.
 */
package com.calbelor.ui.screen.hotel.gallery

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.drawable.AutoRotateDrawable
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.calbelor.ui.screen.hotel.gallery.item.GalleryTitleView
import com.calbelor.ui.screen.hotel.gallery.item.ZoomableHotelPhotoView
import com.calbelor.ui.view.image.LoadingDrawable
import com.calbelor.ui.view.recycler.delegate.BaseAdapterDelegate
import ru.cyvatix.core.R

class GalleryAdapter : ListDelegationAdapter<List<Any>>() {

    /**
     * Set on every touch and not cleared in this class; the fragment nulls it when its view is
     * destroyed so the retained adapter does not keep an old view.
     */
    var lastTouchedItem: View? = null
    var lastTouchedPosition: Int = RecyclerView.NO_POSITION

    init {
        setHasStableIds(true)
        delegatesManager.addDelegate(TitleDelegate())
        delegatesManager.addDelegate(PhotoDelegate())
    }

    override fun getItemCount(): Int = items?.size ?: 0

    /**
     * Titles use their string hash and photos use their Long value as the id; any other item type
     * throws, so the list may hold only String and Long items.
     */
    override fun getItemId(position: Int): Long =
        when (val item = items!![position]) {
            is String -> item.hashCode().toLong()
            is Long -> item
            else -> throw IllegalArgumentException("Unsupported model type: ${item::class.java.simpleName}")
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        delegatesManager.onBindViewHolder(items, position, holder, payloads)
        // The listener is set again on every bind, replacing the one left by the view's previous
        // item, so the captured position always matches the item now shown.
        handleItemTouches(holder.itemView, position)
    }

    /**
     * Returning true asks RecyclerView to recycle the holder even when it still has transient
     * state, such as a running animation.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = true

    // Remembers the last touched item so it can be drawn above the others while zooming.
    private fun handleItemTouches(itemView: View, position: Int) {
        itemView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: android.view.MotionEvent): Boolean {
                lastTouchedItem = itemView
                lastTouchedPosition = position
                // Returning false leaves the event unconsumed, so the photo view's own zoom
                // handling still receives it.
                return false
            }
        })
    }

    companion object {

        class TitleDelegate : BaseAdapterDelegate() {

            override fun createView(parent: ViewGroup): View =
                (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(R.layout.hl_view_gallery_title, parent, false) as GalleryTitleView

            /**
             * Must stay disjoint from the photo delegate's Long check so that each item matches
             * exactly one delegate.
             */
            override fun isForViewType(item: Any): Boolean = item is String
        }

        class PhotoDelegate : BaseAdapterDelegate() {

            override fun createView(parent: ViewGroup): View {
                val context = parent.context
                return ZoomableHotelPhotoView(context).apply {
                    // Images fade in over 300 ms, a loading drawable spins with a 1500 ms rotation
                    // interval until the image arrives, and a flat color fills the background.
                    hierarchy = GenericDraweeHierarchyBuilder(context.resources)
                        .setFadeDuration(300)
                        .setProgressBarImage(
                            AutoRotateDrawable(
                                LoadingDrawable().also { drawable ->
                                    drawable.size = context.resources.getDimensionPixelSize(R.dimen.hl_sr_progress_size).toFloat()
                                    drawable.arcWidth = context.resources.getDimensionPixelOffset(R.dimen.hl_sr_arc_width).toFloat()
                                    drawable.backColor = ContextCompat.getColor(context, R.color.black_pct_20)
                                },
                                1500
                            )
                        )
                        .setBackground(ColorDrawable(ContextCompat.getColor(context, R.color.hl_sr_item_bkg)))
                        .build()
                    aspectRatio = 1.78f
                }
            }

            override fun isForViewType(item: Any): Boolean = item is Long
        }
    }
}
