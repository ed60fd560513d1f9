/*
 * Auth reply that carries a jwt or an error; both are nullable and default to "".
 */
package ru.cyvatix.api.authorization.entity

data class AuthResponse(
        val jwt: String? = "",
        val error: String? = ""
)
