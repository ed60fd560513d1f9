package cyvatix.profile.domain

import cyvatix.profile.home.support.QuickFaqCategoryModel
import cyvatix.profile.old.screen.faq.FaqInteractor
import io.reactivex.Observable

/**
 * The FAQ categories the support screen offers as quick links, updated whenever the FAQ changes.
 */
class GetQuickFaqCategoriesUseCase(private val faqInteractor: FaqInteractor) {

    operator fun invoke(): Observable<List<QuickFaqCategoryModel>> =
        faqInteractor.observeFaqCategories().map(QuickFaqCategoriesMapper)
}
