/*
 * Handles a click on a history row by passing that row's databaseItemId to the adapter's
 * onItemSelected callback.
 */
package ru.cyvatix.screen.history.view.list

import android.view.View

import cyvatix.common.ui.util.MonkeySafeClickListener

class HistoryItemSafeClickListener(private val holder: HistoryAdapter.HistoryItemViewHolder) : MonkeySafeClickListener() {

    override fun onSafeClick(v: View) {
        holder.adapter.onItemSelected.invoke(holder.historyItem.databaseItemId)
    }
}
