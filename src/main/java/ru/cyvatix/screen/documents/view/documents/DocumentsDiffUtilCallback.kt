/*
 * Compares two snapshots of the documents list for DiffUtil: items match by row kind (and by id
 * for documents), and contents match by equality.
 */
package ru.cyvatix.screen.documents.view.documents

import androidx.recyclerview.widget.DiffUtil
import ru.cyvatix.screen.documents.view.DocumentsItem

class DocumentsDiffUtilCallback(
    val oldList: List<DocumentsItem>,
    val newList: List<DocumentsItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        if (oldItem::class != newItem::class) return false

        // Two rows of the same non-document kind always count as the same item. Two documents
        // count as the same only when their ids match, so ids 5 and 7 produce a removal plus an
        // insertion.
        return oldItem !is DocumentsItem.Document || newItem !is DocumentsItem.Document || oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
