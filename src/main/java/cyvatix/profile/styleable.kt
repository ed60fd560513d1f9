/*
 * Declares styleable attribute arrays under R.styleable; @JvmField exposes each as a plain static
 * field to Java callers, with one to five entries per array.
 */
package cyvatix.profile

object R {
    object styleable {
        @JvmField
        val OpenJawInfoBlockView = intArrayOf(2130970043)

        @JvmField
        val ProfileMenuItemView = intArrayOf(
            2130969652,
            2130969653,
            2130969654,
            2130969655,
            2130969656
        )

        @JvmField
        val RightSideRadioButton = intArrayOf(2130969687, 2130969688)
    }
}
