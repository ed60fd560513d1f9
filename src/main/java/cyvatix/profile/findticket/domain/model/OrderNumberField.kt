package cyvatix.profile.findticket.domain.model

/**
 * The booking number a partner asks for to find a ticket, matched by name against the response.
 */
enum class OrderNumberField {
    PNR,
    ORDER_NUMBER,
}
