/*
 * Recycler item text view that shows a group title row in the search results.
 */
package com.calbelor.ui.screen.search.list.card.title

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.calbelor.ui.screen.search.list.ResultsItemModel
import com.calbelor.ui.view.recycler.ItemView

class GroupTitleCardView(
    context: Context,
    attrs: AttributeSet
) : AppCompatTextView(context, attrs), ItemView<ResultsItemModel.GroupTitle> {

    override fun bindTo(model: ResultsItemModel.GroupTitle) {
        // Binding only replaces the text, so a reused view shows the newest title.
        text = model.title
    }
}
