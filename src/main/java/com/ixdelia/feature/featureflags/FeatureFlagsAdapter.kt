/*
 * Shows feature flags in a RecyclerView list and reports when the user flips one. The list is
 * handed over through the public differ, which compares each new list against the current one off
 * the main thread. It matches rows by flag id and redraws a row only when any of its four fields
 * differ. onBindViewHolder copies one item into a Holder's views. The Holder's row click toggles
 * the switch and passes the flag id and new state to the callback given to the adapter.
 */
package com.ixdelia.feature.featureflags

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.item_feature_flag.view.*
import ru.cyvatix.core.R

internal class FeatureFlagsAdapter(
    private val onEnabledChange: (featureId: String, enabled: Boolean) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers must submit lists through this differ, since the item count and binding both read
     * differ.currentList.
     */
    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<FeatureFlagViewModel>() {
        override fun areItemsTheSame(oldItem: FeatureFlagViewModel, newItem: FeatureFlagViewModel): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: FeatureFlagViewModel, newItem: FeatureFlagViewModel): Boolean =
            oldItem == newItem
    })

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast only succeeds because onCreateViewHolder creates a Holder for every view type.
        holder as Holder
        val item = differ.currentList[position]

        // Stores the bound item so that a later row click reports this row's id and not the id of
        // a recycled earlier item.
        holder.model = item
        holder.containerView.idView.text = item.id
        holder.containerView.descriptionView.text = item.description
        holder.containerView.enabledView.isChecked = item.isEnabled
        // An overridden flag gets its own background colour, so a row whose state differs from its
        // default stands out.
        holder.itemView.setBackgroundColor(
            ContextCompat.getColor(
                holder.itemView.context,
                if (item.isOverridden) {
                    R.color.feature_flags_item_background_overridden
                } else {
                    R.color.feature_flags_item_background
                }
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return Holder(
            containerView = LayoutInflater.from(parent.context).inflate(R.layout.item_feature_flag, parent, false),
            onEnabledChange = onEnabledChange,
        )
    }

    private class Holder(
        val containerView: View,
        val onEnabledChange: (featureId: String, enabled: Boolean) -> Unit,
    ) : RecyclerView.ViewHolder(containerView) {

        /**
         * This stays null until the first bind, and clicks in that window toggle the switch
         * without calling the callback.
         */
        var model: FeatureFlagViewModel? = null

        init {
            // The switch ignores direct taps, so the row click listener is the only path that
            // changes it, and each change is reported once.
            containerView.enabledView.isClickable = false
            containerView.setOnClickListener {
                containerView.enabledView.toggle()
                // The switch is read after toggle(), so the callback gets the new value: a checked
                // switch reports false.
                model?.let { onEnabledChange(it.id, containerView.enabledView.isChecked) }
            }
        }
    }
}
