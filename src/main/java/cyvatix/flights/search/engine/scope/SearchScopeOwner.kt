package cyvatix.flights.search.engine.scope

/**
 * Keeps the observers that follow the life of every search.
 */
interface SearchScopeOwner {
    fun addObserver(observer: SearchScopeObserver)
}
