package com.calbelor.ui.view.recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Tells, after each scroll, the first and last fully or partly visible positions of a list laid
 * out by a LinearLayoutManager.
 */
class VisibleItemsScrollListener(
    private val recyclerView: RecyclerView,
    private val onVisibleItems: (Pair<Int, Int>) -> Unit,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = this.recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        if (first != RecyclerView.NO_POSITION && last != RecyclerView.NO_POSITION) {
            onVisibleItems(first to last)
        }
    }
}
