// Stand-in for the Groupie RecyclerView library (com.xwray.groupie, not served here), written
// from the app's calls: items bound through generated view binding classes.
package com.xwray.groupie.viewbinding

import androidx.viewbinding.ViewBinding

/**
 * A view holder that keeps the binding of its view.
 */
open class GroupieViewHolder<T : ViewBinding>(val binding: T) :
    com.xwray.groupie.GroupieViewHolder(binding.root)
