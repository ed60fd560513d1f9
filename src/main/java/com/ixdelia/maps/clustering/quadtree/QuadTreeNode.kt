package com.ixdelia.maps.clustering.quadtree

/**
 * A quad tree over latitude and longitude: a node keeps up to [capacity] points and then splits
 * into four quarters.
 */
class QuadTreeNode<T : QuadTreePoint>(
    top: Double,
    left: Double,
    bottom: Double,
    right: Double,
    private val capacity: Int
) {

    private val bounds = QuadTreeRect(top, left, bottom, right)

    private val points = ArrayList<T>()

    private var children: List<QuadTreeNode<T>>? = null

    /**
     * Returns false for a point with no position or outside this node.
     */
    fun insert(point: T): Boolean {
        val position = point.position ?: return false
        if (!bounds.contains(position.latitude, position.longitude)) return false

        val nodes = children
        if (nodes == null) {
            // A node too small to split keeps every point, so equal positions cannot split forever.
            if (points.size < capacity || bounds.top - bounds.bottom < MIN_SPAN) {
                points.add(point)
                return true
            }
            split().let { quarters -> points.forEach { p -> quarters.any { it.insert(p) } } }
            points.clear()
        }
        return children!!.any { it.insert(point) }
    }

    /**
     * Adds to [result] every point of this node and its children that lies inside [rect].
     */
    fun queryRange(rect: QuadTreeRect, result: MutableList<T>) {
        if (!bounds.intersects(rect)) return
        val nodes = children
        if (nodes == null) {
            points.filterTo(result) { point ->
                val position = point.position!!
                rect.contains(position.latitude, position.longitude)
            }
        } else {
            nodes.forEach { it.queryRange(rect, result) }
        }
    }

    private fun split(): List<QuadTreeNode<T>> {
        val midLatitude = (bounds.top + bounds.bottom) / 2
        val midLongitude = (bounds.left + bounds.right) / 2
        val nodes = listOf(
            QuadTreeNode<T>(bounds.top, bounds.left, midLatitude, midLongitude, capacity),
            QuadTreeNode<T>(bounds.top, midLongitude, midLatitude, bounds.right, capacity),
            QuadTreeNode<T>(midLatitude, bounds.left, bounds.bottom, midLongitude, capacity),
            QuadTreeNode<T>(midLatitude, midLongitude, bounds.bottom, bounds.right, capacity)
        )
        children = nodes
        return nodes
    }

    private companion object {
        const val MIN_SPAN = 1e-7
    }
}
