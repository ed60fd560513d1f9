/*
 * An empty interface: it declares no members for implementers to provide.
 */
package cyvatix.flights.search.engine.configuration.internal.di

interface SearchResultComponent
