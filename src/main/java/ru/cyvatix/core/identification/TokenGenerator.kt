package ru.cyvatix.core.identification

import android.content.Context
import java.util.UUID

/**
 * Makes the random token that identifies this installation (32 lowercase hex digits).
 */
object TokenGenerator {

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun generateToken(context: Context?): String = UUID.randomUUID().toString().replace("-", "")
}
