/*
 * Shows a list of provider keys as full-width styled buttons in a RecyclerView and reports the
 * tapped key through the callback given at construction. setItems diffs the new list against the
 * current one, swaps it in, then dispatches the changes. onCreateViewHolder builds every button in
 * code, and onBindViewHolder turns the key into an AuthVariant to style it. A key with no matching
 * variant leaves its row unclickable.
 */
package cyvatix.profile.auth.impl.variants

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.widget.iconizedbutton.IconizedButton
import ru.cyvatix.core.R

class AuthVariantsAdapter(val onSocialNetworkSelected: (String) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the current provider keys. It is replaced only in setItems and starts empty, so the
     * count starts at zero.
     */
    private var items: List<String> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context: Context = parent.context
        val button = IconizedButton(context, null)
        // Side margins are the full indent and vertical margins are half of it. With an 8px
        // indent, each button gets 8px left and right and 4px top and bottom, so two stacked
        // buttons end up 8px apart.
        val marginPixelSize = button.resources.getDimensionPixelSize(R.dimen.indent_xs)
        val halfMarginPixelSize = marginPixelSize / 2
        val buttonHeight =
            button.resources.getDimensionPixelSize(ru.bruimafia.officialtickets.R.dimen.auth_variant_button_height)
        button.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            buttonHeight
        ).apply {
            setMargins(marginPixelSize, halfMarginPixelSize, marginPixelSize, halfMarginPixelSize)
        }
        button.iconMargin = marginPixelSize
        button.elevation = button.resources.getDimensionPixelSize(
            R.dimen.elevation_xs
        ).toFloat()
        // There is a single view type. The callback is handed to the holder so that binding can
        // invoke it.
        return ViewHolder(button, onSocialNetworkSelected)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, which only builds ViewHolder.
        holder as ViewHolder
        val socialNetwork = items[position]
        // Keys are matched exactly and case-sensitively, so "Google" falls to the else branch.
        val variant =
            when (socialNetwork) {
                "google" ->
                    AuthVariant.GOOGLE
                "facebook" ->
                    AuthVariant.FACEBOOK
                "twitter" ->
                    AuthVariant.TWITTER
                "vk" ->
                    AuthVariant.VK
                "ok" ->
                    AuthVariant.OK
                "mail_ru" ->
                    AuthVariant.MAIL_RU
                "line" ->
                    AuthVariant.LINE
                "wechat" ->
                    AuthVariant.WE_CHAT
                else -> {
                    // Recycled views keep the listener from their previous binding. Clearing it
                    // means a tap on an unknown key reports nothing.
                    holder.itemView.setOnClickListener(null)
                    return
                }
            }
        val text = variant.titleRes
        val iconRes = variant.iconRes
        val backgroundRes = variant.backgroundRes
        // Constants without a text colour fall back to white.
        val textColor = variant.textColorRes ?: R.color.white
        holder.itemView.apply {
            // The item view is always the IconizedButton created in onCreateViewHolder.
            this as IconizedButton
            isAllCaps = true
            setBackgroundResource(backgroundRes)
            setTextColor(ContextCompat.getColor(context, textColor))
            setText(text)
            setIconResource(iconRes)
            // Each bind replaces the previous listener with one that captures this position's key.
            // A recycled button therefore never reports the key it showed before.
            setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    holder.onSocialNetworkSelected(socialNetwork)
                }
            })
        }
    }

    class ViewHolder(
        view: View,
        val onSocialNetworkSelected: (String) -> Unit,
    ) : RecyclerView.ViewHolder(view)

    /**
     * Plain string equality decides both identity and contents. A renamed key therefore shows up
     * as a removal plus an insertion rather than a change.
     */
    class AuthVariantsDiffCallback(
        val oldList: List<String>,
        val newList: List<String>,
    ) : DiffUtil.Callback() {

        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList[oldItemPosition] == newList[newItemPosition]

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList[oldItemPosition] == newList[newItemPosition]
    }

    fun setItems(items: List<String>) {
        // The diff must be taken against the old list before it is replaced. Dispatching after the
        // swap keeps getItemCount consistent with the notifications. For example, going from
        // [google, vk] to [google, ok, vk] yields one insertion at position 1.
        val diffResult = DiffUtil.calculateDiff(AuthVariantsDiffCallback(this.items, items))
        this.items = items
        diffResult.dispatchUpdatesTo(this)
    }
}
