// Stand-in for the Groupie RecyclerView library (com.xwray.groupie, not served here), written
// from the app's calls: items and groups of items shown by one adapter.
package com.xwray.groupie;

import androidx.annotation.NonNull;

/**
 * A run of adapter items: one item, or a group of groups.
 */
public interface Group {

    int getItemCount();

    @NonNull
    Item getItem(int position);

    /**
     * The item's position within this group, or -1 when the group does not hold it.
     */
    int getPosition(@NonNull Item item);

    void registerGroupDataObserver(@NonNull GroupDataObserver groupDataObserver);

    void unregisterGroupDataObserver(@NonNull GroupDataObserver groupDataObserver);
}
