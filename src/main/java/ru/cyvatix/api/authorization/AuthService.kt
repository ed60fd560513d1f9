package ru.cyvatix.api.authorization

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import ru.cyvatix.api.authorization.entity.AuthResponse
import ru.cyvatix.api.authorization.entity.AuthorizationParams

/**
 * Login with a social network: the network's token is traded for the app's JWT.
 */
interface AuthService {

    @POST("auth")
    fun authorize(@Body params: AuthorizationParams): Single<AuthResponse>
}
