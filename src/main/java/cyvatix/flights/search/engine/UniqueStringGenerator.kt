package cyvatix.flights.search.engine

/**
 * Source of strings that are never handed out twice (search signs, result ids).
 */
interface UniqueStringGenerator {
    fun generate(): String
}
