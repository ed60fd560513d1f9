package ru.cyvatix.repositories.auth

import cyvatix.shared.auth.domain.repository.AuthRepository
import ru.cyvatix.repositories.profile.ProfileStorage

/**
 * Whether the user is logged in, as the stored profile says.
 */
class AuthRepositoryImpl(private val profileStorage: ProfileStorage) : AuthRepository {

    override fun isUserLoggedIn(): Boolean = profileStorage.isLoggedIn
}
