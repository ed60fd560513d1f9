/*
 * Holds the auth service passed to the constructor, plus a settable social network that starts
 * null.
 */
package ru.cyvatix.repositories.auth

import com.ixdelia.core.socialauth.api.SocialNetwork
import ru.cyvatix.api.authorization.AuthService

class AuthRepository {
    var socialNetwork: SocialNetwork? = null

     val authService: AuthService

    constructor(authService: AuthService) {
        this.authService = authService
    }
}
