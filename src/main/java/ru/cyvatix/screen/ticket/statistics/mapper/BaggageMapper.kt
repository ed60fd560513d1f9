/*
 * Declares an empty class with no members and a no-argument constructor.
 */
package ru.cyvatix.screen.ticket.statistics.mapper

class BaggageMapper
