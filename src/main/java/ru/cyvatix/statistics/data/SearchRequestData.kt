package ru.cyvatix.statistics.data

/**
 * Where a search was asked for: source is the screen, sourceItem the item on it (the search
 * params' source mapped to its statistics name). Either is null when unknown.
 */
class SearchRequestData(val source: String?, val sourceItem: String?)
