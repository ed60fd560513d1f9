/*
 * Reads the category columns of all cached FAQ rows, sorted by position, and reduces them to
 * distinct category items.
 */
package ru.cyvatix.repositories.faq

import io.reactivex.Single
import io.reactivex.functions.Function
import ru.cyvatix.db.faq.FaqCategoryItem
import java.sql.SQLException

class ObserveCategoriesFunction(
    private val repository: FaqRepository,
) : Function<Unit, Single<List<FaqCategoryItem>>> {
    override fun apply(ignore: Unit): Single<List<FaqCategoryItem>> {
        // Through onErrorReturnItem, any failure in this callable becomes an empty list, so
        // observers get no error.
        return Single.fromCallable {
            val commonDao = repository.faqDatabase.commonDao
            val models = try {
                commonDao.dao.queryBuilder()
                    .selectColumns("categoryName", "category", "categoryPosition")
                    .orderBy("categoryPosition", true)
                    .query()
            } catch (e: SQLException) {
                commonDao.handleSqlError(e)
            }
            // Each question row gives one item, so distinct merges them; e.g. three "cards" rows
            // at position 1 become one item, and null names become empty strings.
            models.map { model ->
                FaqCategoryItem(model.category.orEmpty(), model.categoryName.orEmpty(), model.categoryPosition)
            }.distinct()
        }.onErrorReturnItem(emptyList())
    }
}
