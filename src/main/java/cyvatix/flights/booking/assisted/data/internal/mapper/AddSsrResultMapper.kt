/*
 * Declares a public class with no body, members or constructor parameters.
 */
package cyvatix.flights.booking.assisted.data.internal.mapper

public class AddSsrResultMapper
