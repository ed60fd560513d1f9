package com.calbelor.ui.view.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay2.PublishRelay

/**
 * Holds a row view and binds it when it is an ItemView (card views bind themselves). When given a
 * relay, a tap on the item sends the item last bound to it.
 */
open class SimpleViewHolder<T>(
    view: View,
    private val clickRelay: PublishRelay<T>?,
) : RecyclerView.ViewHolder(view) {

    constructor(view: View) : this(view, null)

    private var model: T? = null

    init {
        if (clickRelay != null) {
            view.setOnClickListener { model?.let(clickRelay::accept) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun bindTo(model: T) {
        this.model = model
        (itemView as? ItemView<T>)?.bindTo(model)
    }
}
