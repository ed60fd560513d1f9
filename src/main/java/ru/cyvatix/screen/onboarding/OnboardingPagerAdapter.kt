/*
 * Supplies ViewPager pages from pagesData. Each OnboardingItemView is built once and cached in
 * views by position, so a page that is destroyed and instantiated again reuses the filled view.
 */
package ru.cyvatix.screen.onboarding

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class OnboardingPagerAdapter(
    val pagesData: List<OnboardingItemViewModel>,
) : PagerAdapter() {

    val views = arrayOfNulls<OnboardingItemView?>(pagesData.size)

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun getCount(): Int = pagesData.size

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Only a missing cache entry creates a view and fills it, so setData runs once per
        // position.
        val view = views[position] ?: run {
            OnboardingItemView(container.context)
                .also {
                    views[position] = it
                    it.setData(pagesData[position])
                }
        }
        container.addView(view)
        return view
    }
}
