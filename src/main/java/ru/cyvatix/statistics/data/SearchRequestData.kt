package ru.cyvatix.statistics.data

/**
 * Both source and sourceItem are required and cannot be null.
 */
class SearchRequestData(val source: String, val sourceItem: String)
