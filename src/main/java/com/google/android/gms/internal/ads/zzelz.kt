package com.google.android.gms.internal.ads

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import ru.cyvatix.screen.results.factory.CachedResultsInfo
import ru.cyvatix.screen.results.fragment.RealtimeResultsFragment
import ru.cyvatix.screen.results.fragment.ResultsFragment
import java.text.NumberFormat

object zzelz {

    /**
     * The search results screen: the one shown while the search runs when realtime search is on,
     * else the one for a finished search. cachedResultsInfo goes to the screen's arguments.
     */
    @JvmStatic
    @JvmOverloads
    fun createResultsFragment(cachedResultsInfo: CachedResultsInfo? = null): Fragment {
        val fragment: Fragment = if (SearchUtils.isRealtimeSearchEnabled()) RealtimeResultsFragment() else ResultsFragment()
        fragment.arguments = bundleOf("cachedResultsInfo" to cachedResultsInfo)
        return fragment
    }

    /**
     * The number in the device locale, with its digit grouping, e.g. "12,345".
     */
    @JvmStatic
    fun format(value: Int): String = NumberFormat.getIntegerInstance().format(value.toLong())
}
