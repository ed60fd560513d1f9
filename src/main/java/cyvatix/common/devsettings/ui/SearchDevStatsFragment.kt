/*
 * Shows the search debug statistics collected by the SearchDebug singleton as a list. onCreateView
 * inflates fragment_search_stats. onViewCreated then reads the metadata list and binds it to the
 * RecyclerView through SearchDevAdapter, using a vertical LinearLayoutManager.
 */
package cyvatix.common.devsettings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.android.synthetic.main.fragment_search_stats.*

import ru.cyvatix.core.debug.SearchDebug
import ru.bruimafia.officialtickets.R

class SearchDevStatsFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The fragment instance is kept across configuration changes, so onCreate runs once while
        // the view itself is rebuilt.
        retainInstance = true
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search_stats, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is read each time the view is created, and nothing here tells the adapter about
        // later changes.
        val metaInfList = SearchDebug.getInstance().metaData
        val adapter = SearchDevAdapter(
            metaInfList
        )
        rvSearchStats.layoutManager = LinearLayoutManager(activity)
        rvSearchStats.adapter = adapter
        btnSendCsv.setOnClickListener { }
    }
}
