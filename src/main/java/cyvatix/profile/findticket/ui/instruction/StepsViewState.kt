/*
 * Holds the state of the steps section: its text, a required website, email input with optional
 * error resource, plus button, expansion and loading flags.
 */
package cyvatix.profile.findticket.ui.instruction

import androidx.annotation.StringRes
import cyvatix.profile.findticket.domain.model.Contact

data class StepsViewState(
    val stepsText: String,
    val website: Contact.Website,
    val email: String?,
    val isCopyOrderNumberButtonVisible: Boolean,
    val isRequestInstructionButtonVisible: Boolean,
    val isRequestInstructionViewGroupExpanded: Boolean,
    @StringRes val emailErrorStringRes: Int?,
    val isLoading: Boolean
)
