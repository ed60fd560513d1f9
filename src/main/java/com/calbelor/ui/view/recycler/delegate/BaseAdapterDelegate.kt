package com.calbelor.ui.view.recycler.delegate

import android.view.View
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calbelor.ui.view.recycler.ItemView
import com.calbelor.ui.view.recycler.SimpleViewHolder
import com.jakewharton.rxrelay2.PublishRelay

/**
 * Each row view is wrapped in a SimpleViewHolder that shares clickRelay, which may be null.
 */
abstract class BaseAdapterDelegate<T : Any, V>(val clickRelay: PublishRelay<T>? = null) :
    AbsListItemAdapterDelegate<T, Any, SimpleViewHolder<T, V>>() where V : View, V : ItemView<in T> {

    override fun isForViewType(item: Any, items: List<Any>, position: Int): Boolean =
        isForViewType(item)

    override fun onCreateViewHolder(parent: ViewGroup): SimpleViewHolder<T, V> =
        SimpleViewHolder(createView(parent), clickRelay)

    /**
     * Payloads are ignored, so a partial update always rebinds the whole item.
     */
    override fun onBindViewHolder(
        item: T,
        viewHolder: SimpleViewHolder<T, V>,
        payloads: List<Any>
    ) {
        viewHolder.bindTo(item)
    }

    abstract fun isForViewType(item: Any): Boolean

    abstract fun createView(parent: ViewGroup): V
}
