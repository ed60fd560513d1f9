/*
 * Shows a list of BulletListItem rows in a RecyclerView, each inflated from item_bullet with a
 * bullet and a body text. ListAdapter diffs each submitted list using DiffCallback, and both
 * callbacks use full equality, so an edited item is treated as a removal plus an insertion rather
 * than an in-place change.
 */
package cyvatix.common.bulletlist.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bruimafia.officialtickets.R

internal class BulletListAdapter : ListAdapter<BulletListItem, BulletListAdapter.ViewHolder>(DiffCallback) {
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder(
      (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        .inflate(R.layout.item_bullet, parent, false),
    )
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val item = getItem(position)
    // bullet is nullable, and a null value leaves the bullet TextView empty.
    holder.containerView.findViewById<TextView>(R.id.bulletItemBulletTextView).text = item.bullet
    holder.containerView.findViewById<TextView>(R.id.bulletItemTextTextView).text = item.text
  }

  /**
   * Keeps only the row root, so both TextViews are looked up again on every bind.
   */
  internal class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView)

  object DiffCallback : DiffUtil.ItemCallback<BulletListItem>() {
    override fun areItemsTheSame(oldModel: BulletListItem, newModel: BulletListItem) = oldModel == newModel
    override fun areContentsTheSame(oldModel: BulletListItem, newModel: BulletListItem) = oldModel == newModel
  }
}
