package cyvatix.common.util

import android.util.Patterns
import java.util.regex.Pattern

/**
 * Checks of the contact details a user types.
 */
object ContactsUtil {

    /**
     * A phone number: an optional "+", then 7 to 20 characters that begin and end with a digit,
     * with spaces, dashes and brackets allowed between the digits.
     */
    @JvmField
    val PHONE_NUMBER: Pattern = Pattern.compile("^\\+?[0-9][0-9 ()-]{5,18}[0-9]$")

    /**
     * No email (null) is not a valid one.
     */
    @JvmStatic
    fun isValidEmail(email: CharSequence?): Boolean = email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
