/*
 * Shows the single list row that, when tapped, calls removeOutdatedClickListener; any list item of
 * type ShowOutdatedSubscriptionsListItem is drawn by this delegate. The row takes no data from its
 * item, so binding does nothing. The click listener is attached once, when the ViewHolder is
 * created, rather than on each bind.
 */
package ru.cyvatix.screen.subscriptionsall.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.cyvatix.screen.subscriptionsall.model.items.AllSubscriptionsListItem
import ru.cyvatix.screen.subscriptionsall.model.items.ShowOutdatedSubscriptionsListItem
import ru.bruimafia.officialtickets.R

class ShowOutdatedSubscriptionsAdapterDelegate(
    val removeOutdatedClickListener: () -> Unit
) : AbsListItemAdapterDelegate<
    ShowOutdatedSubscriptionsListItem,
    AllSubscriptionsListItem,
    ShowOutdatedSubscriptionsAdapterDelegate.ViewHolder
>() {

    override fun isForViewType(
        item: AllSubscriptionsListItem,
        items: MutableList<AllSubscriptionsListItem>,
        position: Int
    ): Boolean {
        return item is ShowOutdatedSubscriptionsListItem
    }

    // There is nothing to bind, because the layout and its click action are the same for every
    // instance of this item.
    override fun onBindViewHolder(
        item: ShowOutdatedSubscriptionsListItem,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return ViewHolder(inflater.inflate(R.layout.item_subscription_show_outdated, parent, false))
    }

    inner class ViewHolder(
        val containerView: View
    ) : RecyclerView.ViewHolder(containerView) {

        /**
         * The listener does not depend on the item, so setting it once in init is enough for every
         * bind of a recycled holder. The content id comes from the core R, unlike the layout id.
         */
        init {
            containerView.findViewById<ConstraintLayout>(ru.cyvatix.core.R.id.content)
                .setOnClickListener(ContentClickListener(this))
        }
    }

    private inner class ContentClickListener(
        val holder: ShowOutdatedSubscriptionsAdapterDelegate.ViewHolder
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            removeOutdatedClickListener.invoke()
        }
    }
}
