package com.calbelor.ui.screen.filters

/**
 * Appends [value] to the rows when [check] holds (FiltersInteractor builds the rows in on-screen order).
 */
fun <T> Sequence<T>.withCondition(value: T, check: Boolean): Sequence<T> =
    if (check) this + sequenceOf(value) else this

fun <T> List<T>.withCondition(value: T, check: Boolean): List<T> =
    if (check) this + listOf(value) else this
