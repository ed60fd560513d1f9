/*
 * Describes one gate as a value: its id, icon, name, alternate names, flags for its email, account
 * and data rules, and optional order-number fields, contacts and instruction texts. The three
 * optional lists are nullable, so a gate can lack them entirely, which is distinct from an empty
 * list. As a data class, two items with equal fields are equal.
 */
package cyvatix.profile.findticket.domain.model

data class GateInfoItem(
    val id: Long,
    val iconUrl: String,
    val name: String,
    val aliases: List<String>,
    val orderNumberFields: List<OrderNumberField>?,
    val isEmailMistakeCritical: Boolean,
    val hasAccountFeature: Boolean,
    val isAccountRequired: Boolean,
    val userHasAllData: Boolean,
    val isAssisted: Boolean,
    val additionalDataRequired: Boolean,
    val isEtraveliPartner: Boolean,
    val contacts: List<Contact>?,
    val instructionTexts: List<InstructionText>?
) {

    /**
     * Every argument other than the two renamed ones passes through unchanged. The result
     * therefore equals a direct constructor call with aliases and instructionTexts set. Named
     * arguments such as nativeNames or instructionText select this function instead of the
     * constructor.
     */
    companion object {
        /**
         * The item in the form the gates mapper builds it: [nativeNames] are the aliases and
         * [instructionText] the instruction's texts.
         */
        operator fun invoke(
            id: Long,
            iconUrl: String,
            name: String,
            nativeNames: List<String>,
            orderNumberFields: List<OrderNumberField>?,
            isEmailMistakeCritical: Boolean,
            hasAccountFeature: Boolean,
            isAccountRequired: Boolean,
            userHasAllData: Boolean,
            isAssisted: Boolean,
            additionalDataRequired: Boolean,
            isEtraveliPartner: Boolean,
            contacts: List<Contact>?,
            instructionText: List<InstructionText>?
        ) = GateInfoItem(
            id = id,
            iconUrl = iconUrl,
            name = name,
            aliases = nativeNames,
            orderNumberFields = orderNumberFields,
            isEmailMistakeCritical = isEmailMistakeCritical,
            hasAccountFeature = hasAccountFeature,
            isAccountRequired = isAccountRequired,
            userHasAllData = userHasAllData,
            isAssisted = isAssisted,
            additionalDataRequired = additionalDataRequired,
            isEtraveliPartner = isEtraveliPartner,
            contacts = contacts,
            instructionTexts = instructionText
        )
    }
}
