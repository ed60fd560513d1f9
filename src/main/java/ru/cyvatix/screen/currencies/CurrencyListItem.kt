/*
 * One list row: name, code, and whether it is the saved currency.
 */
package ru.cyvatix.screen.currencies

data class CurrencyListItem(
    val name: String,
    val code: String,
    val isChecked: Boolean
)
