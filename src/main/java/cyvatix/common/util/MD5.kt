/*
 * Returns the lowercase hex MD5 of a string's UTF-8 bytes, using one shared digest created when
 * the object initializes; hash is synchronized because that instance keeps state between calls.
 */
package cyvatix.common.util

import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object MD5 {

    @JvmField
    var md5: MessageDigest

    @JvmStatic
    @Synchronized
    fun hash(value: String): String {
        md5.reset()
        val digest = md5.digest(value.toByteArray(StandardCharsets.UTF_8))
        var hashText = BigInteger(1, digest).toString(16).toLowerCase()
        // Pads with leading zeros to 32 digits, since BigInteger drops them.
        while (32 - hashText.length > 0) {
            hashText = "0$hashText"
        }
        return hashText
    }

    init {
        try {
            md5 = MessageDigest.getInstance("MD5")
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }
}
