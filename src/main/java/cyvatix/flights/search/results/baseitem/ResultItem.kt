package cyvatix.flights.search.results.baseitem

/**
 * Common type of the rows of the search results list (tickets, placeholders, banners, tips); the
 * list's adapter delegates tell them apart by their classes.
 */
interface ResultItem
