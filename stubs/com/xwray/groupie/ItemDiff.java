// Stand-in for the Groupie RecyclerView library (com.xwray.groupie, not served here), written
// from the app's calls: items and groups of items shown by one adapter.
package com.xwray.groupie;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Compares two runs of items the way the adapter shows them.
 */
final class ItemDiff extends DiffUtil.Callback {

    /**
     * Flattens groups into one row list per snapshot and feeds two of them to DiffUtil, asking the
     * new item for identity and content and the old item for a change payload.
     */
    private final List<Item> oldItems;
    private final List<Item> newItems;

    ItemDiff(List<Item> oldItems, List<Item> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    static List<Item> flatten(Collection<? extends Group> groups) {
        List<Item> items = new ArrayList<>();
        for (Group group : groups) {
            for (int i = 0; i < group.getItemCount(); i++) {
                items.add(group.getItem(i));
            }
        }
        return items;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return newItems.get(newItemPosition).isSameAs(oldItems.get(oldItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return newItems.get(newItemPosition).hasSameContentAs(oldItems.get(oldItemPosition));
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return oldItems.get(oldItemPosition).getChangePayload(newItems.get(newItemPosition));
    }

    @NonNull
    static DiffUtil.DiffResult diff(List<Item> oldItems, List<Item> newItems, boolean detectMoves) {
        return DiffUtil.calculateDiff(new ItemDiff(oldItems, newItems), detectMoves);
    }
}
