/*
 * Reads the cached FAQ rows of one category and turns each back into an FaqApiModel; loadFaq wraps
 * it in Single.fromCallable.
 */
package ru.cyvatix.repositories.faq

import ru.cyvatix.api.mobileinfo.model.FaqApiModel
import java.sql.SQLException
import java.util.concurrent.Callable

class LoadFaqCallable(
    private val repository: FaqRepository,
    private val category: String
) : Callable<List<FaqApiModel>> {
    override fun call(): List<FaqApiModel> {
        val commonDao = repository.faqDatabase.commonDao
        val models = try {
            // Exact match on the category column; an unknown category yields an empty list.
            commonDao.dao.queryBuilder().where().eq("category", category).query()
        } catch (e: SQLException) {
            commonDao.handleSqlError(e)
        }
        return models.map { model ->
            FaqApiModel(
                model.category,
                model.categoryName,
                model.categoryPosition,
                model.question,
                model.answer,
                model.hasButton,
                model.buttonType
            )
        }
    }
}
