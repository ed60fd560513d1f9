package cyvatix.profile.findticket.ui.chooseseller

/**
 * Whether the user said they know the seller (KNOWN_SELLER) or asked to be helped recall it
 * (UNKNOWN_SELLER). Passed to the seller screen as its "screen_type_arg" argument.
 */
enum class ChooseSellerScreenType {
    KNOWN_SELLER,
    UNKNOWN_SELLER,
}
