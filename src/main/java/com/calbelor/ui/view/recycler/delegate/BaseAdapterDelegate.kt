/*
 * Base for list adapter delegates over untyped items: each subclass says which items it handles
 * and builds their view, and this class wraps that view in a SimpleViewHolder that shares the
 * optional click relay, then binds items to it.
 */
package com.calbelor.ui.view.recycler.delegate

import android.view.View
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calbelor.ui.view.recycler.ItemView
import com.calbelor.ui.view.recycler.SimpleViewHolder
import com.jakewharton.rxrelay2.PublishRelay

abstract class BaseAdapterDelegate(val clickRelay: PublishRelay<Any>? = null) :
    AbsListItemAdapterDelegate<Any, Any, SimpleViewHolder<Any>>() {

    override fun isForViewType(item: Any, items: List<Any>, position: Int): Boolean =
        isForViewType(item)

    override fun onCreateViewHolder(parent: ViewGroup): SimpleViewHolder<Any> =
        SimpleViewHolder(createView(parent), clickRelay)

    override fun onBindViewHolder(
        item: Any,
        viewHolder: SimpleViewHolder<Any>,
        payloads: List<Any>
    ) {
        // Payloads are ignored, so every bind is a full bind of the item.
        viewHolder.bindTo(item)
    }

    abstract fun isForViewType(item: Any): Boolean

    abstract fun createView(parent: ViewGroup): View
}
