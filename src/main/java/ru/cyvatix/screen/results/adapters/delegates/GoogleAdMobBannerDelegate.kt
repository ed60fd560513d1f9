/*
 * Places an AdMob banner in the results list. The delegate matches the single banner item, and
 * each bind asks the holder to show or hide its ad container by the flag passed at construction.
 * The first bind with ads on creates a standard-size banner view with the unit id from resources,
 * adds it to the container and requests an ad. Later binds of the same holder find a child already
 * there and leave it.
 */
package ru.cyvatix.screen.results.adapters.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import cyvatix.flights.search.results.baseitem.ResultItem
import ru.bruimafia.officialtickets.R
import ru.cyvatix.screen.results.viewmodel.GoogleAdMobBannerViewModel

/**
 * The Google AdMob banner at the top of the results. With ads off the row is empty. The banner is
 * loaded once per row view and kept while the row is reused.
 */
class GoogleAdMobBannerDelegate(
    private val googleAdMobEnabled: Boolean,
) : AbsListItemAdapterDelegate<GoogleAdMobBannerViewModel, ResultItem, GoogleAdMobBannerDelegate.ViewHolder>() {

    override fun isForViewType(item: ResultItem, items: MutableList<ResultItem>, position: Int): Boolean =
        item is GoogleAdMobBannerViewModel

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_result_admob_banner, parent, false))

    override fun onBindViewHolder(item: GoogleAdMobBannerViewModel, holder: ViewHolder, payloads: MutableList<Any>) {
        holder.bind()
    }

    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        private val adContainer = containerView.findViewById<FrameLayout>(R.id.adContainer)

        fun bind() {
            adContainer.isVisible = googleAdMobEnabled
            // The child count serves as the loaded flag. A rebound holder that already has a
            // banner returns here, so no second view or ad request is made.
            if (!googleAdMobEnabled || adContainer.childCount > 0) return
            val adView = AdView(containerView.context).apply {
                setAdSize(AdSize.BANNER)
                adUnitId = containerView.context.getString(R.string.results_admob_banner_unit_id)
            }
            adContainer.addView(adView)
            adView.loadAd(AdRequest.Builder().build())
        }
    }
}
