/*
 * Builds random letter-and-digit strings from one shared SecureRandom.
 */
package app.session2

import java.security.SecureRandom

object RandomIds {

    private const val ALPHABET = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
    private val random = SecureRandom()

    /**
     * A random id of [length] letters and digits.
     */
    fun generate(length: Int): String {
        val builder = StringBuilder(length)
        // Each character is drawn with equal chance from the 62-character alphabet; a length of 0
        // yields an empty string.
        repeat(length) { builder.append(ALPHABET[random.nextInt(ALPHABET.length)]) }
        return builder.toString()
    }
}
