/*
 * Closed set of one-off notifications the instruction screen reacts to: a network error, copy
 * confirmations and a sent instruction.
 */
package cyvatix.profile.findticket.ui.instruction

sealed class InstructionEvent {
    object NetworkError : InstructionEvent()

    object PhoneNumberIsCopied : InstructionEvent()

    object OrderNumberIsCopied : InstructionEvent()

    data class CodeIsCopied(val orderNumber: String?) : InstructionEvent()

    // Carries no email, so all instances are equal.
    class InstructionIsSent : InstructionEvent() {
        val email: String? = null

        override fun equals(other: Any?): Boolean = other is InstructionIsSent

        /**
         * A constant hash keeps hashCode consistent with an equals that matches every instance.
         */
        override fun hashCode(): Int = 0

        override fun toString(): String = "InstructionIsSent(email=null)"
    }
}
