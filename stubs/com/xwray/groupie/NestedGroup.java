// Stand-in for the Groupie RecyclerView library (com.xwray.groupie, not served here), written
// from the app's calls: items and groups of items shown by one adapter.
package com.xwray.groupie;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * A group made of child groups, one after the other. Changes of the children reach the parent
 * with positions counted within this group.
 */
public abstract class NestedGroup implements Group, GroupDataObserver {

    @Nullable
    private GroupDataObserver parentDataObserver;

    public abstract int getGroupCount();

    @NonNull
    public abstract Group getGroup(int position);

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            count += getGroup(i).getItemCount();
        }
        return count;
    }

    @NonNull
    @Override
    public Item getItem(int position) {
        int offset = position;
        for (int i = 0; i < getGroupCount(); i++) {
            Group group = getGroup(i);
            int size = group.getItemCount();
            if (offset < size) {
                return group.getItem(offset);
            }
            offset -= size;
        }
        throw new IndexOutOfBoundsException("Wanted item at " + position + " but there are only " + getItemCount() + " items");
    }

    @Override
    public int getPosition(@NonNull Item item) {
        int offset = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            Group group = getGroup(i);
            int position = group.getPosition(item);
            if (position >= 0) {
                return offset + position;
            }
            offset += group.getItemCount();
        }
        return -1;
    }

    /**
     * The position of the group's first item within this group.
     */
    protected int getItemCountBeforeGroup(@NonNull Group group) {
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            Group current = getGroup(i);
            if (current == group) {
                return count;
            }
            count += current.getItemCount();
        }
        return count;
    }

    protected List<Item> snapshot() {
        List<Item> items = new ArrayList<>();
        for (int i = 0; i < getItemCount(); i++) {
            items.add(getItem(i));
        }
        return items;
    }

    /**
     * Tells the parent how this group's items changed from oldItems to the present ones.
     */
    protected void dispatchChanges(List<Item> oldItems) {
        ItemDiff.diff(oldItems, snapshot(), true).dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                notifyItemRangeInserted(position, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                notifyItemRangeRemoved(position, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                notifyItemMoved(fromPosition, toPosition);
            }

            @Override
            public void onChanged(int position, int count, @Nullable Object payload) {
                notifyItemRangeChanged(position, count, payload);
            }
        });
    }

    @Override
    public void registerGroupDataObserver(@NonNull GroupDataObserver groupDataObserver) {
        // Only one observer is kept, and a second registration replaces the first, unlike Groupie,
        // whose groups keep a list of observers and notify each of them.
        parentDataObserver = groupDataObserver;
    }

    @Override
    public void unregisterGroupDataObserver(@NonNull GroupDataObserver groupDataObserver) {
        // Clears the observer whatever the argument is, where Groupie removes only the observer
        // passed in.
        parentDataObserver = null;
    }

    // Notifications to the parent, with positions within this group.

    protected void notifyChanged() {
        if (parentDataObserver != null) parentDataObserver.onChanged(this);
    }

    protected void notifyItemRangeInserted(int positionStart, int itemCount) {
        if (parentDataObserver != null) parentDataObserver.onItemRangeInserted(this, positionStart, itemCount);
    }

    protected void notifyItemRangeRemoved(int positionStart, int itemCount) {
        if (parentDataObserver != null) parentDataObserver.onItemRangeRemoved(this, positionStart, itemCount);
    }

    protected void notifyItemMoved(int fromPosition, int toPosition) {
        if (parentDataObserver != null) parentDataObserver.onItemMoved(this, fromPosition, toPosition);
    }

    protected void notifyItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
        if (parentDataObserver != null) parentDataObserver.onItemRangeChanged(this, positionStart, itemCount, payload);
    }

    // Changes of a child group, passed on with this group's offset.

    @Override
    public void onChanged(@NonNull Group group) {
        notifyChanged();
    }

    @Override
    public void onItemInserted(@NonNull Group group, int position) {
        notifyItemRangeInserted(getItemCountBeforeGroup(group) + position, 1);
    }

    @Override
    public void onItemChanged(@NonNull Group group, int position) {
        notifyItemRangeChanged(getItemCountBeforeGroup(group) + position, 1, null);
    }

    @Override
    public void onItemChanged(@NonNull Group group, int position, @Nullable Object payload) {
        notifyItemRangeChanged(getItemCountBeforeGroup(group) + position, 1, payload);
    }

    @Override
    public void onItemRemoved(@NonNull Group group, int position) {
        notifyItemRangeRemoved(getItemCountBeforeGroup(group) + position, 1);
    }

    @Override
    public void onItemRangeChanged(@NonNull Group group, int positionStart, int itemCount) {
        notifyItemRangeChanged(getItemCountBeforeGroup(group) + positionStart, itemCount, null);
    }

    @Override
    public void onItemRangeChanged(@NonNull Group group, int positionStart, int itemCount, @Nullable Object payload) {
        notifyItemRangeChanged(getItemCountBeforeGroup(group) + positionStart, itemCount, payload);
    }

    @Override
    public void onItemRangeInserted(@NonNull Group group, int positionStart, int itemCount) {
        notifyItemRangeInserted(getItemCountBeforeGroup(group) + positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(@NonNull Group group, int positionStart, int itemCount) {
        notifyItemRangeRemoved(getItemCountBeforeGroup(group) + positionStart, itemCount);
    }

    @Override
    public void onItemMoved(@NonNull Group group, int fromPosition, int toPosition) {
        int offset = getItemCountBeforeGroup(group);
        notifyItemMoved(offset + fromPosition, offset + toPosition);
    }
}
