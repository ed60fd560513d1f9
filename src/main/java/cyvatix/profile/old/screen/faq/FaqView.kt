/*
 * Shows the profile's support screen: a scrollable list of FAQ categories, plus buttons for
 * mailing a question and for copying technical info. On construction it builds its own presenter
 * by hand from application-wide services, so whoever inflates it supplies no dependencies. The
 * presenter pushes the category list into showCategories. That method builds one text row per
 * category, with dividers between rows, and then fades in the scroll view that was hidden at
 * inflation. Button taps go straight to the presenter's router and interactor rather than to
 * presenter methods.
 */
package cyvatix.profile.old.screen.faq

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.animation.fadeIn
import cyvatix.profile.old.BaseProfileViewCallbacks
import cyvatix.profile.old.ProfileFragment
import com.hannesdorfmann.mosby.mvp.layout.MvpRelativeLayout
import ru.cyvatix.core.R
import ru.cyvatix.db.faq.FaqCategoryItem
import ru.cyvatix.di.AppComponent
import ru.cyvatix.repositories.faq.FaqRepository
import ru.cyvatix.screen.common.activityprovider.ViewBaseActivityProvider
import ru.cyvatix.screen.faq.view.FaqCategoryFragment
import ru.bruimafia.officialtickets.R as AppR

class FaqView(context: Context, attrs: AttributeSet?) : MvpRelativeLayout<FaqMvpView, FaqPresenter>(context, attrs), FaqMvpView, BaseProfileViewCallbacks {

    companion object {
        /**
         * Kept from code shrinking and exposed as a static method. It inflates with attachToRoot
         * false, so the caller must add the view itself, and the cast fails unless view_faq has
         * this class as its root.
         */
        @Keep
        @JvmStatic
        fun create(parent: ViewGroup): FaqView {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            return inflater.inflate(AppR.layout.view_faq, parent, false) as FaqView
        }
    }

    /**
     * Sets the presenter during construction, so createPresenter only hands back this instance.
     * The router gets a provider tied to this view so it can find the hosting activity.
     */
    init {
        val cyvatixDbManager = AppComponent.appComponent.cyvatixDbManager()
        val mobileInfoService = AppComponent.appComponent.mobileInfoService()
        val faqRepository = FaqRepository(cyvatixDbManager, mobileInfoService)
        val deviceDataProvider = AppComponent.appComponent.deviceDataProvider()
        val userIdentificationPrefs = AppComponent.appComponent.userIdentificationPrefs()
        val faqInteractor = FaqInteractor(faqRepository, deviceDataProvider, userIdentificationPrefs)

        val faqRouter = FaqRouter(
            provider = ViewBaseActivityProvider(this),
            appRouter = AppComponent.appComponent.appRouter(),
            emailComposer = AppComponent.appComponent.emailComposer(),
        )
        val presenter = FaqPresenter(faqInteractor, faqRouter)
        setPresenter(presenter)
    }

    override fun createPresenter(): FaqPresenter = getPresenter()

    override fun getLandscapeMenuItemId(): Int = AppR.id.btnSupport

    override fun getTitle(): String = resources.getString(R.string.label_support)

    override fun saveState(): Parcelable? = onSaveInstanceState()

    override fun restoreState(state: Parcelable?) {
        onRestoreInstanceState(state)
    }

    /**
     * An empty list hides both headers and the container, but the scroll view is still faded in
     * below.
     */
    override fun showCategories(categoryItems: List<FaqCategoryItem>) {
        val isCategoriesAvailable = categoryItems.isNotEmpty()

        findViewById<TextView>(AppR.id.tvNothingHelpedHeader).isVisible = isCategoriesAvailable

        findViewById<TextView>(AppR.id.tvFaqHeader).isVisible = isCategoriesAvailable

        findViewById<LinearLayout>(AppR.id.categoriesContainer).isVisible = isCategoriesAvailable

        if (isCategoriesAvailable) {
            categoryItems.forEachIndexed { index, categoryItem ->
                val isNotLastIndex = index != categoryItems.size - 1
                // Each row is inflated without attaching, so it can be given its text and listener
                // before addView.
                val categoryView = (findViewById<LinearLayout>(AppR.id.categoriesContainer).context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                    AppR.layout.item_faq_category,
                    findViewById<LinearLayout>(AppR.id.categoriesContainer),
                    false,
                ) as TextView

                categoryView.text = categoryItem.name

                categoryView.setOnClickListener(object : MonkeySafeClickListener() {
                    override fun onSafeClick(v: View) {
                        // Opens the category screen as an overlay through the app router, passing
                        // the category's id and name.
                        presenter.faqRouter.appRouter.openOverlay(
                            FaqCategoryFragment.newInstance(categoryItem.id, categoryItem.name),
                        )
                    }
                })

                findViewById<LinearLayout>(AppR.id.categoriesContainer).addView(categoryView)

                if (isNotLastIndex) {
                    findViewById<LinearLayout>(AppR.id.categoriesContainer).addView(
                        View(context).apply {
                            // A full-width line of divider_height, indented on the left by the
                            // standard margin and colored with the support divider color.
                            this.layoutParams = ViewGroup.MarginLayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                resources.getDimensionPixelSize(R.dimen.divider_height),
                            ).apply {
                                leftMargin = resources.getDimensionPixelSize(R.dimen.guides_standard_margin)
                            }
                            this.setBackgroundColor(
                                ContextCompat.getColor(context, R.color.profile_support_divider),
                            )
                        },
                    )
                }
            }
        }
        // The scroll view starts out GONE from onFinishInflate, so the content appears only once
        // this call arrives.
        findViewById<ScrollView>(R.id.scrollView).fadeIn()
    }

    override fun showInfoCopiedToast() {
        Toast.makeText(context, R.string.tech_info_copied, Toast.LENGTH_LONG).show()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Stays hidden until showCategories fades it in.
        findViewById<ScrollView>(R.id.scrollView).visibility = View.GONE

        // на двух кнопках одинаковые листнеры
        findViewById<TextView>(AppR.id.btnMail).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                presenter.faqRouter.sendQuestion()
            }
        })
        findViewById<TextView>(AppR.id.btnNetworkTroubles).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                presenter.faqRouter.sendQuestion()
            }
        })

        // Copies the token first, then shows the confirmation through the presenter's view
        // reference instead of calling this view directly.
        findViewById<TextView>(AppR.id.btnCopyTechInfo).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                presenter.faqInteractor.copyTokenToClipboard()
                presenter.view.showInfoCopiedToast()
            }
        })
    }

    /**
     * Both profile lifecycle callbacks do nothing for this screen.
     */
    override fun onViewAttached(view: ProfileFragment?) {}

    override fun onViewDetached(view: ProfileFragment?) {}
}
