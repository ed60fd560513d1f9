/*
 * Holds the compiled pattern that finds URL-like text not already preceded by an href attribute.
 */
package cyvatix.shared.travelrestrictions.restrictiondetails.item

import java.util.regex.Pattern

object RestrictionsUrlReplacer {

    val urlPattern: Pattern = Pattern.compile(
        """(?<!href=")(\b[\w]+://[\w-?&;#~=\./@]+[\w/])""",
        Pattern.CASE_INSENSITIVE or Pattern.MULTILINE or Pattern.DOTALL
    )
}
