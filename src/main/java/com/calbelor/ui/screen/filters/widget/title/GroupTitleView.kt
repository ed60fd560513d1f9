/*
 * Shows a filter group's title: binding a GroupTitle model replaces this text view's text with the
 * model's title. The constructor requires non-null attrs.
 */
package com.calbelor.ui.screen.filters.widget.title

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.ui.view.recycler.ItemView

class GroupTitleView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : AppCompatTextView(context, attrs), ItemView<FiltersItemModel.GroupTitle> {

    override fun bindTo(model: FiltersItemModel.GroupTitle) {
        text = model.title
    }
}
