/*
 * Shows gate search results in a vertical RecyclerView. The first row is always a header, marked
 * by Unit, and the gate view models pushed in through bind() follow it. The adapter lives from
 * onCreate to onDestroy, which is longer than the view, and it is attached again on each
 * onViewCreated. The presenter comes from a component held across configuration changes, and that
 * component can also be exported and restored as a snapshot.
 */
package com.calbelor.ui.screen.search.gates

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.screen.search.gates.item.GateViewModel

class GatesFragment : BaseMvpFragment(), GatesView {

    // The component is kept in a ViewModel-backed holder so it survives configuration changes
    private val nonConfigurationInstanceDelegate = NonConfigurationInstanceLazy<GatesComponent>(
        { GatesComponent.create() },
        createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore }, null)
    )

    override fun getLayoutId(): Int = ru.cyvatix.core.R.layout.hl_fragment_search_progress

    private lateinit var gatesAdapter: GatesAdapter

    /**
     * Before the first bind() the list holds only the Unit header marker, so the header shows
     * before any results arrive.
     */
    private var initialGatesAdapterItems: List<Any> = listOf(Unit)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is built here rather than in onViewCreated, so the same adapter and its
        // items outlive view recreation.
        gatesAdapter = GatesAdapter(requireContext(), initialGatesAdapterItems)
    }

    override fun onDestroy() {
        // Stops the row animations only once the fragment itself is destroyed, not when just its
        // view is.
        gatesAdapter.release()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(ru.cyvatix.core.R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            // With no item animator, the updates that bind() dispatches change rows in place
            // without animation.
            itemAnimator = null
            addItemDecoration(GatesItemDecoration(resources))
            adapter = gatesAdapter
        }
    }

    override fun takeSnapshot(): Any =
        nonConfigurationInstanceDelegate.value

    override fun restoreStateFromSnapshot(snapshot: Any) {
        // The cast expects the object returned by takeSnapshot(); any other type throws
        // ClassCastException.
        nonConfigurationInstanceDelegate.forcedValue = snapshot as GatesComponent
    }

    override fun bind(items: List<GateViewModel>) {
        // The old list is captured before the swap so that DiffUtil can compare old positions with
        // new ones.
        val oldItems: List<Any> = gatesAdapter.items
        val newItems: List<Any> = listOf(Unit) + items
        gatesAdapter.items = newItems

        // Example: old [Unit, A, B] and new [Unit, B, C]. The header matches itself and B matches
        // by id, so A is removed and C is inserted. B also gets a change event if it is not equal
        // to its old version.
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = oldItems.size
            override fun getNewListSize(): Int = newItems.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val old = oldItems[oldItemPosition]
                val new = newItems[newItemPosition]
                // Unit matches only the header marker. Gate models match when their ids agree,
                // even if other fields differ, which leaves content changes to areContentsTheSame.
                return when (old) {
                    is Unit -> new == Unit
                    is GateViewModel -> new is GateViewModel && old.id == new.id
                    else -> throw IllegalArgumentException("unsupported gate model $old")
                }
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                oldItems[oldItemPosition] == newItems[newItemPosition]
        }).dispatchUpdatesTo(gatesAdapter)
    }

    override fun createPresenter(): MvpPresenter<GatesView> {
        return nonConfigurationInstanceDelegate.value.presenter()
    }
}
