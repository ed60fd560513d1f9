/*
 * Declares an empty interface with no members, visible only inside its own module.
 */
package cyvatix.flights.inappupdates.di

internal interface InAppUpdatesComponent
