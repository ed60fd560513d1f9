package cyvatix.profile.findticket.domain.model

/**
 * The three nullable lists may be null as well as empty; callers must handle both.
 */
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
)
