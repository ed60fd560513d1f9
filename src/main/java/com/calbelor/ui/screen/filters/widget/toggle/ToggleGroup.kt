/*
 * Lays toggle items out in a wrapping flexbox. Assigning items picks a delegate per model to build
 * the child views, binds each model to the child at the same index, and wires clicks so they
 * publish the item's key to togglesStream.
 */
package com.calbelor.ui.screen.filters.widget.toggle

import android.content.Context
import android.util.AttributeSet
import com.google.android.flexbox.FlexboxLayout
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.PublishRelay
import ru.cyvatix.core.R
import kotlin.properties.Delegates

open class ToggleGroup
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : FlexboxLayout(context, attrs, defStyle) {

    // Lazy so the open createDelegates is not called during superclass construction, before a
    // subclass override is ready.
    private val delegates by lazy { createDelegates() }

    // A PublishRelay replays nothing, so only subscribers present at click time receive keys.
    val togglesStream = PublishRelay.create<String>()

    init {
        // align items: flex start, align content: flex start, flex wrap: wrap
        alignItems = 0
        alignContent = 0
        flexWrap = 1
        // The default padding applies only when XML set none.
        if (paddingTop == 0 && paddingBottom == 0 && paddingLeft == 0 && paddingRight == 0 && paddingStart == 0 && paddingEnd == 0) {
            val padding = resources.getDimensionPixelSize(R.dimen.hl_toggles_group_padding)
            super.setPadding(padding, padding, padding, padding)
        }
    }

    open fun createDelegates(): List<ToggleItemDelegate<out ToggleItemModel, *>> {
        return listOf(TextToggleItemDelegate(), TextIconToggleItemDelegate())
    }

    // Renamed on the JVM so it doesn't clash with setItems below.
    @set:JvmName("assignItems")
    var items: List<ToggleItemModel> by Delegates.observable(emptyList()) { _, oldValue, newValue ->
        val keysAreTheSame = oldValue.size == newValue.size && oldValue.zip(newValue).all { it.first.key == it.second.key }
        if (!keysAreTheSame) {
            createChildViews()
        }

        newValue.forEachIndexed { index, toggleItem ->
            (getChildAt(index) as? ItemView<ToggleItemModel>)?.bindTo(toggleItem)
            // Listeners are reset on every assignment so a click emits the key of the current
            // item; an item without a key emits nothing.
            getChildAt(index).setOnClickListener { toggleItem.key?.let(togglesStream::accept) }
        }
    }

    fun setItems(items: List<ToggleItemModel>) {
        this.items = items
    }

    private fun createChildViews() {
        removeAllViews()
        items.forEach { item ->
            addView(delegates.first { it.isViewForModel(item) }.createView(this))
        }
    }
}
