/*
 * A quick-FAQ category, identified by id and carrying a name.
 */
package cyvatix.profile.home.support

data class QuickFaqCategoryModel(
    val id: String,
    val name: String
)
