/*
 * Renders one share-target row by filling its icon and name child views from an AppInfo; a null
 * icon or name leaves that child empty.
 */
package com.calbelor.ui.screen.hotel.sharing.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.calbelor.ui.view.recycler.ItemView
import ru.cyvatix.core.R

class SharingAppItemView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs),
    ItemView<SharingBottomSheetMvpView.AppInfo> {

    /**
     * The children are looked up by id on every call, so the inflated layout must contain
     * appIconView and appNameView or this throws.
     */
    override fun bindTo(model: SharingBottomSheetMvpView.AppInfo) {
        findViewById<ImageView>(R.id.appIconView).setImageDrawable(model.icon)
        findViewById<TextView>(R.id.appNameView).text = model.name
    }
}
