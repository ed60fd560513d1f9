/*
 * Identifies a card's payment system from the leading digits of its number and keeps the total
 * lengths each system allows. Each pattern checks only a prefix followed by digits, so the length
 * must be checked against cardNumberLengths separately.
 */
package cyvatix.flights.booking.assisted.domain.model

enum class PaymentSystem(
    val cardNumberRegex: Regex,
    val cardNumberLengths: IntArray
) {

    AMERICAN_EXPRESS(
        cardNumberRegex = Regex("^(34|37)[0-9]*$"),
        cardNumberLengths = intArrayOf(15)
    ),
    DANKORT(
        cardNumberRegex = Regex("^(5019)[0-9]*$"),
        cardNumberLengths = intArrayOf(16)
    ),
    DINERS_CLUB(
        cardNumberRegex = Regex("^(36|30[0-5]|3095|38|39)[0-9]*$"),
        cardNumberLengths = (14..19).toList().toIntArray()
    ),
    /**
     * The lookahead rejects 6521 and 6522, which leaves them to RU_PAY.
     */
    DISCOVER(
        cardNumberRegex = Regex("^(6011|64|65(?!2[12]))[0-9]*$"),
        cardNumberLengths = (16..19).toList().toIntArray()
    ),
    JCB(
        cardNumberRegex = Regex("^(352[89]|35[3-8])[0-9]*$"),
        cardNumberLengths = (16..19).toList().toIntArray()
    ),
    /**
     * Comes after DANKORT and DISCOVER, so 5019, 64 and 65 resolve to those first; the lookahead
     * leaves 60, 62, 6521 and 6522 to RU_PAY and UNION_PAY.
     */
    MAESTRO(
        cardNumberRegex = Regex("^(50|5[6-9]|6(?!0|2|52[12]))[0-9]*$"),
        cardNumberLengths = (12..19).toList().toIntArray()
    ),
    MASTER_CARD(
        cardNumberRegex = Regex("^(222[1-9]|22[3-9]|2[3-6]|27[01]|2720|5[1-5])[0-9]*$"),
        cardNumberLengths = intArrayOf(16)
    ),
    MIR(
        cardNumberRegex = Regex("^(220[0-4])[0-9]*$"),
        cardNumberLengths = intArrayOf(16)
    ),
    RU_PAY(
        cardNumberRegex = Regex("^(60|6521|6522)[0-9]*$"),
        cardNumberLengths = intArrayOf(16)
    ),
    UNION_PAY(
        cardNumberRegex = Regex("^(62|81)[0-9]*$"),
        cardNumberLengths = (16..19).toList().toIntArray()
    ),
    /**
     * Must stay before VISA, which also matches these numbers.
     */
    VISA_ELECTRON(
        cardNumberRegex = Regex("^(4026|417500|4405|4508|4844|4913|4917)[0-9]*$"),
        cardNumberLengths = intArrayOf(16)
    ),
    VISA(
        cardNumberRegex = Regex("^(4)[0-9]*$"),
        cardNumberLengths = intArrayOf(16)
    );

    companion object {
        // First system in declaration order whose prefix pattern matches, or null
        fun fromCardNumber(cardNumber: String): PaymentSystem? {
            // Matching covers the whole string, so spaces, dashes or an empty string match nothing
            // and give null.
            return values().find { it.cardNumberRegex.matches(cardNumber) }
        }
    }
}
