/*
 * Action for a tapped quick-FAQ category, carrying its model.
 */
package cyvatix.profile.home.support

data class QuickFaqCategoryClicked(
    val quickFaqCategoryModel: QuickFaqCategoryModel
) : SupportViewAction()
