/*
 * Declares what the FAQ presenter can tell its screen to display.
 */
package cyvatix.profile.old.screen.faq

import com.hannesdorfmann.mosby.mvp.MvpView
import ru.cyvatix.db.faq.FaqCategoryItem

interface FaqMvpView : MvpView {
    fun showCategories(categories: List<FaqCategoryItem>)
    fun showInfoCopiedToast()
}
