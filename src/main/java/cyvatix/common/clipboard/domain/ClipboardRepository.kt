package cyvatix.common.clipboard.domain

/**
 * The system clipboard.
 */
interface ClipboardRepository {
    /**
     * Puts [text] on the clipboard; [label] describes it to the user.
     */
    fun copy(label: String, text: String)
}
