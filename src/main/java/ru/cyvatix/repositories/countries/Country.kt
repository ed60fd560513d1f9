/*
 * A country's code and display name, parsed from JSON by Gson.
 */
package ru.cyvatix.repositories.countries

import androidx.annotation.Keep

@Keep
data class Country(val code: String, val name: String)
