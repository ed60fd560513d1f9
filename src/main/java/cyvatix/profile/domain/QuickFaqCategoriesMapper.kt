/*
 * Reduces the FAQ category list to at most one quick entry. That entry is the first category whose
 * id is ticket_process, keeping its id and name, and with no such category the result is an empty
 * list.
 */
package cyvatix.profile.domain

import cyvatix.profile.home.support.QuickFaqCategoryModel
import io.reactivex.functions.Function
import ru.cyvatix.db.faq.FaqCategoryItem

object QuickFaqCategoriesMapper : Function<List<FaqCategoryItem>, List<QuickFaqCategoryModel>> {
    override fun apply(faq: List<FaqCategoryItem>): List<QuickFaqCategoryModel> {
        return ArrayList<QuickFaqCategoryModel>()
            .apply {
                faq.firstOrNull { it.id == "ticket_process" }
                    ?.also { item -> add(QuickFaqCategoryModel(item.id, item.name)) }
            }
    }
}
