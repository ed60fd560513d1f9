package com.calbelor.ui.view.image

/**
 * Photos of a hotel for ImageRecyclerView, and the one to show first.
 */
data class ImageListData(
    val photoIds: List<Long>,
    val initialPosition: Int,
)
