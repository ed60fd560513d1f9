package cyvatix.shared.travelrestrictions.restrictiondetails.item

import java.util.regex.Pattern

object RestrictionsEmailReplacer {

    /**
     * An e-mail address standing on its own: one right after "mailto:", a slash or a word
     * character, as inside a link already made, is not matched.
     */
    val emailPattern: Pattern = Pattern.compile(
        """(?<![\w.+\-:/])[\w.+\-]+@[\w\-]+(\.[\w\-]+)+""",
        Pattern.CASE_INSENSITIVE
    )
}
