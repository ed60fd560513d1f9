package cyvatix.profile.domain

import cyvatix.profile.old.screen.faq.FaqInteractor
import io.reactivex.Single
import javax.inject.Inject

class GetCountOfFAQUseCase @Inject constructor(private val faqInteractor: FaqInteractor) {

    /**
     * Emits 0 for an empty list, otherwise its item count.
     */
    operator fun invoke(): Single<Int> {
        return faqInteractor
            .rxFaq
            .map { faq -> faq.takeIf { it.isNotEmpty() }?.count() ?: 0 }
    }
}
