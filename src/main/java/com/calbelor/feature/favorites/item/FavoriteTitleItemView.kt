/*
 * Header row for the favorites list whose only bound state is whether its placeholder icon is
 * shown.
 */
package com.calbelor.feature.favorites.item

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.calbelor.ui.view.recycler.ItemView
import com.calbelor.utils.AndroidUtils
import ru.cyvatix.core.R

class FavoriteTitleItemView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs),
    ItemView<FavoriteItemModel.Title> {

    override fun bindTo(model: FavoriteItemModel.Title) {
        // The icon shows when the list is empty, and on tablets whatever the content; on a phone
        // with favorites it is hidden.
        findViewById<ImageView>(R.id.placeholderIcon).isVisible = model.isEmpty || AndroidUtils.isTablet(context)
    }
}
