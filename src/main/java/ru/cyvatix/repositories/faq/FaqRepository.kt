/*
 * Keeps a local database copy of the FAQ and exposes it reactively. updateFaq downloads the FAQ,
 * replaces the stored rows and then pushes updateCategoriesRelay. observeCategories re-runs the
 * category query through ObserveCategoriesFunction on each push, so subscribers get fresh
 * categories after every update. LoadFaqCallable and ObserveCategoriesFunction read faqDatabase
 * through this repository.
 */
package ru.cyvatix.repositories.faq

import cyvatix.common.locale.LocaleUtil
import com.j256.ormlite.table.TableUtils
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.sql.SQLException
import ru.cyvatix.api.mobileinfo.MobileInfoApi
import ru.cyvatix.api.mobileinfo.model.FaqApiModel
import ru.cyvatix.db.CyvatixDbManager
import ru.cyvatix.db.faq.FaqCategoryItem
import ru.cyvatix.db.faq.FaqDatabaseDao
import ru.cyvatix.db.faq.FaqDbModel

class FaqRepository(
    cyvatixDbManager: CyvatixDbManager,
    private val mobileInfoService: MobileInfoApi.Service
) {
    /**
     * Resolved once at construction, so a later locale change affects no requests from this
     * instance.
     */
    private val locale = LocaleUtil.getServerSupportedLocale()
     val disposables = CompositeDisposable()
    val faqDatabase: FaqDatabaseDao = cyvatixDbManager.faqDatabase

    /**
     * Fires once a new FAQ is stored; it starts with a value, so observers read the cached
     * categories at once.
     */
    private val updateCategoriesRelay = BehaviorRelay.createDefault(Unit)

    /** The cached FAQ categories, ordered by position; again after every FAQ update. */
    fun observeCategories(): Observable<List<FaqCategoryItem>> =
        updateCategoriesRelay.switchMapSingle(ObserveCategoriesFunction(this))

    /** The cached FAQ categories, ordered by position. */
    fun loadCategories(): Single<List<FaqCategoryItem>> = ObserveCategoriesFunction(this).apply(Unit)

    /** The cached questions and answers of one category. */
    fun loadFaq(category: String): Single<List<FaqApiModel>> = Single.fromCallable(LoadFaqCallable(this, category))

    /**
     * Runs the request on the io scheduler, rewrites the table as a side effect of success, and
     * completes without a value.
     */
    fun updateFaq(): Completable {
        return mobileInfoService
            .getFaq(locale).subscribeOn(Schedulers.io())
            .doOnSuccess { response ->
                val commonDao = faqDatabase.commonDao
                try {
                    // The table is emptied before inserting, so questions dropped on the server do
                    // not remain in the cache.
                    TableUtils.clearTable(commonDao.helper.connectionSource, commonDao.klass)
                } catch (e: SQLException) {
                    commonDao.handleSqlError(e)
                }

                // Entries lacking category, categoryName, question or answer are skipped; e.g.
                // five received with one null answer store four rows.
                faqDatabase.commonDao.addAll(response.mapNotNull { apiModel ->
                    if (apiModel.category != null && apiModel.categoryName != null && apiModel.question != null && apiModel.answer != null) {
                        FaqDbModel(
                            category = apiModel.category,
                            categoryName = apiModel.categoryName,
                            categoryPosition = apiModel.categoryPosition,
                            question = apiModel.question,
                            answer = apiModel.answer,
                            buttonType = apiModel.buttonType,
                            hasButton = apiModel.hasButton

                        )
                    } else null
                })

                // Pushed only after the insert, so the re-query in observeCategories sees the new
                // rows.
                updateCategoriesRelay.accept(Unit)
            }
            .ignoreElement()
    }

}
