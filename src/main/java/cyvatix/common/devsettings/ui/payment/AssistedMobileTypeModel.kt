/*
 * Holds one choice for the assisted-type radio list: a numeric id and its label.
 */
package cyvatix.common.devsettings.ui.payment

data class AssistedMobileTypeModel(
    val id: Int,
    val title: String
)
