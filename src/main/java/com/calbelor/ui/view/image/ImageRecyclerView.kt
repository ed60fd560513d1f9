/*
 * Shows a list of photo ids as a horizontal, page-snapping strip of HotelPhotoView items,
 * optionally clipped to rounded corners. The constructor reads the paging flag and corner radius
 * from XML attributes, and onFinishInflate then builds the adapter and layout manager and
 * subscribes to scroll events. That means bindTo is only usable after inflation finishes. Scroll
 * positions are turned into PhotoViewed actions on viewActions, which the photo views also share.
 * The corner clip rectangle is refreshed on every layout and applied in dispatchDraw.
 */
package com.calbelor.ui.view.image

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.calbelor.ui.view.R
import com.calbelor.ui.view.recycler.ItemView
import com.calbelor.utils.CompositeDisposableComponent
import com.jakewharton.rxbinding3.recyclerview.scrollEvents
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.ui.recycler.nestedrecyclerview.NestedChildRecyclerView
import timber.log.Timber
import kotlin.properties.Delegates

class ImageRecyclerView(
    context: Context,
    attrs: AttributeSet
) : NestedChildRecyclerView(context, attrs),
    ItemView<ImageListData>,
    CompositeDisposableComponent by CompositeDisposableComponent.Impl() {

    /**
     * Both lateinit fields are assigned in onFinishInflate, so calling bindTo on a view that was
     * never inflated from XML throws.
     */
    private lateinit var imageAdapter: ImageAdapter
    private lateinit var imageLayoutManager: ImageLayoutManager

    /**
     * The same relay is handed to every HotelPhotoView the adapter creates and also receives
     * PhotoViewed actions from scrolling, so one subscriber sees both.
     */
    val viewActions = PublishRelay.create<HotelPhotoViewAction>()

    private val pagingAvailable: Boolean
    private var roundedCornerRadius = 0f
    /**
     * Kept in local coordinates starting at 0,0, so the clip matches the view's current size
     * rather than its position in the parent.
     */
    private var rectF = RectF()

    init {
        setHasFixedSize(true)
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ImageRecyclerView,
            0,
            0
        )
        // Styleable indices: 1 = paging flag, 0 = rounded corner radius
        pagingAvailable = typedArray.getBoolean(1, true)
        roundedCornerRadius = typedArray.getDimensionPixelSize(0, 0).toFloat()
        typedArray.recycle()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // A radius of 0 skips clipping entirely. With a radius of 16 px, all four corners of rectF
        // are rounded by 16 px, and restoring the saved count keeps the clip from affecting later
        // drawing.
        if (roundedCornerRadius > 0) {
            val path = Path()
            val save = canvas.save()
            path.addRoundRect(rectF, roundedCornerRadius, roundedCornerRadius, Path.Direction.CW)
            canvas.clipPath(path)
            super.dispatchDraw(canvas)
            canvas.restoreToCount(save)
        } else {
            super.dispatchDraw(canvas)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setHasFixedSize(true)

        imageAdapter = ImageAdapter()
        imageLayoutManager = ImageLayoutManager(context, pagingAvailable)
        layoutManager = imageLayoutManager
        adapter = imageAdapter
        itemAnimator = null

        // Each scroll event emits the last fully visible position. NO_POSITION, for example
        // mid-swipe when no item is fully shown, is dropped, and the same id can be emitted many
        // times while one page stays visible. An error is logged and ends the subscription.
        val disposable = scrollEvents()
            .map { imageLayoutManager.findLastCompletelyVisibleItemPosition() }
            .filter { it != RecyclerView.NO_POSITION }
            .map { imageAdapter.data[it] }
            .map { HotelPhotoViewAction.PhotoViewed(it) }
            .subscribe(viewActions::accept, Timber::e)
        disposable.keepUntilDestroy()

        PagerSnapHelper().attachToRecyclerView(this)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        rectF.set(0f, 0f, (right - left).toFloat(), (bottom - top).toFloat())
    }

    override fun bindTo(model: ImageListData) {
        imageAdapter.data = model.photoIds
        // The data is replaced first so that the initial position refers to the new list.
        scrollToPosition(model.initialPosition)
    }

    private class PhotoViewHolder(val view: HotelPhotoView) : RecyclerView.ViewHolder(view)

    private inner class ImageAdapter : RecyclerView.Adapter<PhotoViewHolder>() {
        /**
         * Every assignment, even of an equal list, triggers a full notifyDataSetChanged rebind.
         */
        var data: List<Long> by Delegates.observable(emptyList()) { _, _, _ -> notifyDataSetChanged() }

        override fun getItemCount(): Int = data.count()

        /**
         * The photo id doubles as the stable id, so repeated ids in the list would share one id.
         */
        override fun getItemId(position: Int): Long = data[position]

        init {
            setHasStableIds(true)
        }

        /**
         * The callback re-notifies the position captured at bind time, letting a photo view
         * request its own rebind.
         */
        override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) =
            holder.view.bindTo(data[position]) { notifyItemChanged(position) }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
            val view = HotelPhotoView(parent.context, null)
            view.viewActions = viewActions
            return PhotoViewHolder(view)
        }
    }

    private class ImageLayoutManager(
        context: Context,
        private val pagingAvailable: Boolean
    ) : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {

        /**
         * With paging off, user swipes cannot move the strip, and only scrollToPosition changes
         * the shown item.
         */
        override fun canScrollHorizontally() = pagingAvailable
    }
}
