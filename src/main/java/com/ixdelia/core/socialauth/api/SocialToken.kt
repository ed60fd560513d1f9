/*
 * Holds a social login's token plus optional details. Fields other than token and networkCode
 * default to empty strings rather than null.
 */
package com.ixdelia.core.socialauth.api

data class SocialToken(val token: String,
                       val networkCode: String?,
                       val secret: String = "",
                       val userId: String = "",
                       val userName: String = "",
                       val email: String = "",
                       val openid: String = "")
