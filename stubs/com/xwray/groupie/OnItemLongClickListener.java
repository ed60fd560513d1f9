// Stand-in for the Groupie RecyclerView library (com.xwray.groupie, not served here), written
// from the app's calls: items and groups of items shown by one adapter.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;

public interface OnItemLongClickListener {

    /**
     * True when the long click was consumed.
     */
    boolean onItemLongClick(@NonNull Item item, @NonNull View view);
}
