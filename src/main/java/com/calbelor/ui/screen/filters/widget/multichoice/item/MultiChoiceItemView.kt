/*
 * A checkable text row for one multi-choice filter item that writes the view's checked state back
 * into its bound model on each click and reports that model through a shared relay. Binding sets
 * text and check state, attaching subscribes to clicks, and detaching drops that subscription.
 */
package com.calbelor.ui.screen.filters.widget.multichoice.item

import android.content.Context
import android.util.AttributeSet
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterModel
import com.calbelor.ui.utils.kotlin.singleClicks
import com.calbelor.ui.view.CheckableTextView
import com.calbelor.ui.view.recycler.ItemView
import com.calbelor.utils.CompositeDisposableComponent
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class MultiChoiceItemView(context: Context, attrs: AttributeSet?) : CheckableTextView(context, attrs),
    ItemView<MultiChoiceFilterModel.Item>,
    CompositeDisposableComponent by CompositeDisposableComponent.Impl() {
    /**
     * Set only by bindTo; a click before the first bind fails on this uninitialized property.
     */
    private lateinit var model: MultiChoiceFilterModel.Item
    /**
     * Must be assigned by the owner before any click reaches onNext, or the accept call throws.
     */
    lateinit var viewActions: PublishRelay<OnItemClick>

    override fun bindTo(model: MultiChoiceFilterModel.Item) {
        this.model = model
        setText(model.text)
        isChecked = model.checked
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clicks are observed only while attached, and onDetachedFromWindow resets the
        // disposables, so a reattached row never holds two subscriptions.
        singleClicks()
            .subscribeBy(
                onError = Timber::w,
                onNext = {
                    model.checked = isChecked
                    viewActions.accept(OnItemClick(model))
                }
            )
            .keepUntilDestroy()
    }

    override fun onDetachedFromWindow() {
        resetCompositeDisposable()
        super.onDetachedFromWindow()
    }

    data class OnItemClick(val model: MultiChoiceFilterModel.Item?)
}
