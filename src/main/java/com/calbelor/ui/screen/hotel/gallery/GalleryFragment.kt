/*
 * Hosts the photo gallery grid and binds grouped titles and photos from the presenter into a
 * GalleryAdapter. The adapter and the injected component live in a Snapshot kept by a
 * view-model-backed holder, so they survive configuration changes while the views are rebuilt, and
 * the presenter is taken from that component. Each time the view is created, the grid is rebuilt
 * with one or two columns, the retained adapter is reattached, and a drawing order callback draws
 * the adapter's last touched view last.
 */
package com.calbelor.ui.screen.hotel.gallery

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.screen.hotel.di.DaggerHotelComponent
import com.calbelor.ui.screen.search.gates.GatesItemDecoration
import com.calbelor.ui.view.recycler.animator.BaseListItemAnimator
import com.calbelor.utils.AndroidUtils
import ru.cyvatix.core.R

class GalleryFragment : BaseMvpFragment(), GalleryView {

    /**
     * Must be set before the snapshot is first read, because the lazy Snapshot is built from it;
     * reading it unset throws.
     */
    lateinit var initialComponent: GalleryComponent
    /**
     * Builds the Snapshot only when none is held yet, and stores it through a
     * NonConfigurationInstanceHolder view model in this fragment's viewModelStore.
     */
    private val nonConfigurationInstanceDelegate = NonConfigurationInstanceLazy<Snapshot>(
        {
            Snapshot(
                initialComponent,
                GalleryAdapter()
            )
        },
        createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore })
    )
    private val retainedSnapshot: Snapshot by nonConfigurationInstanceDelegate
    private val adapter: GalleryAdapter
        get() = retainedSnapshot.adapter

    override fun getLayoutId(): Int = R.layout.hl_fragment_gallery_grid

    /**
     * The cast reaches the generated presenter provider; a component of any other implementation
     * throws ClassCastException.
     */
    override fun createPresenter(): GalleryPresenter =
        (retainedSnapshot.component as DaggerHotelComponent.GalleryComponentImpl).galleryPresenterProvider.get()

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here and its stored touched view is
        // dropped, keeping the destroyed views unreachable from it.
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = null
        adapter.lastTouchedItem = null
        super.onDestroyView()
    }

    override fun takeSnapshot(): Snapshot = retainedSnapshot

    override fun restoreStateFromSnapshot(snapshot: Any) {
        // Overrides the lazily created value with a snapshot passed back in, so the same component
        // and adapter are reused.
        nonConfigurationInstanceDelegate.forcedValue = snapshot as Snapshot
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val columnsCount = if (AndroidUtils.isLandscape(context)) 2 else 1
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = GridLayoutManager(context, columnsCount).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Titles span the whole row and photos take one column; in landscape,
                        // ["A",1,2,3] gives a title row, then photos 1 and 2 side by side, then 3
                        // alone.
                        return when (val model = this@GalleryFragment.adapter.items!![position]) {
                            is String -> columnsCount
                            is Long -> 1
                            else -> throw IllegalArgumentException("Unsupported model type: ${model::class.java.simpleName}")
                        }
                    }
                }
            }
            itemAnimator = BaseListItemAnimator()
            adapter = this@GalleryFragment.adapter
            addItemDecoration(GatesItemDecoration(context))
        }
        setDrawingOrderForZooming()
    }

    // Draws the last touched item above the other children.
    private fun setDrawingOrderForZooming() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.setChildDrawingOrderCallback(object : RecyclerView.ChildDrawingOrderCallback {
            // Moves the touched child to the last drawing slot: with 4 children and touchedIndex
            // 1, slots 0,1,2,3 draw children 0,2,3,1.
            override fun onGetChildDrawingOrder(childCount: Int, i: Int): Int {
                val touchedItem = adapter.lastTouchedItem ?: return i
                val touchedIndex = recyclerView.indexOfChild(touchedItem)
                return when {
                    // The stored view may no longer be a child, for example after scrolling away,
                    // so the normal order is kept.
                    touchedIndex == -1 -> i
                    i == childCount - 1 -> touchedIndex
                    i >= touchedIndex -> i + 1
                    else -> i
                }
            }
        })
    }

    override fun bindTo(model: List<Pair<Any, List<Any>>>) {
        adapter.apply {
            // Puts each title before its photos, so [("A",[1,2]),("B",[3])] becomes
            // ["A",1,2,"B",3].
            items = model
                .flatMap { (title, photos) -> listOf(title) + photos }
            // Rebinds everything; the stable ids let RecyclerView match rows whose items are
            // unchanged.
            notifyDataSetChanged()
        }
    }

    /**
     * Holds the component and the adapter across configuration changes so that neither is rebuilt
     * with the view.
     */
    data class Snapshot(
        val component: GalleryComponent,
        val adapter: GalleryAdapter
    )
}
