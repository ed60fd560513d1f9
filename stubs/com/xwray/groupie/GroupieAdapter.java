// Stand-in for the Groupie RecyclerView library (com.xwray.groupie, not served here), written
// from the app's calls: items and groups of items shown by one adapter.
package com.xwray.groupie;

/**
 * A GroupAdapter over plain view holders.
 */
public class GroupieAdapter extends GroupAdapter<GroupieViewHolder> {
}
