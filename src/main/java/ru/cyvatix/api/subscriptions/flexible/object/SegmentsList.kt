/*
 * Wraps a list of segments so Gson can read a segments array.
 */
package ru.cyvatix.api.subscriptions.flexible.`object`

data class SegmentsList(val segments: List<Segment>)
