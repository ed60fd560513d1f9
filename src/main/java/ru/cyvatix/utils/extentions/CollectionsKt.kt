/*
 * Tells whether any element equals value, optionally ignoring case; a null value never matches.
 */
package ru.cyvatix.utils.extentions

public fun Iterable<String>.contains(value: String?, ignoreCase: Boolean): Boolean = 
    any { it?.equals(value, ignoreCase = ignoreCase) == true }
