package com.calbelor.ui.view.recycler

/**
 * A view that shows one item of a list.
 */
interface ItemView<T> {

    fun bindTo(model: T)

    /**
     * A partial update; by default the whole item is bound again.
     */
    fun bindTo(model: T, payloads: List<Any>) = bindTo(model)
}
