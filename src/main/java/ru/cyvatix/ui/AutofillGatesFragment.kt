/*
 * Developer screen that lists autofill deeplinks from the autofill service, sorted by agent name,
 * and opens each one in the in-app browser. The list is loaded once in onViewCreated and kept in
 * autofillDataList; because the fragment is retained, a recreated view reuses that list and only
 * rebuilds the adapter. Taps come back through onAutofillCheckClick, which passes the deeplink,
 * agent name and logo to openBrowser.
 */
package ru.cyvatix.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.cyvatix.BusProvider
import ru.cyvatix.api.autofill.AutofillApi
import ru.cyvatix.api.autofill.AutofillData
import ru.cyvatix.screen.browser.BrowserActivity
import ru.cyvatix.screen.devsettings.view.AutofillAdapter
import ru.cyvatix.ui.fragment.BaseFragment
import ru.bruimafia.officialtickets.R

open class AutofillGatesFragment : BaseFragment(), AutofillAdapter.AutofillClickListener {

    /**
     * Registered in onCreateView and unregistered in onDestroyView, so the bus subscription lasts
     * exactly as long as the view.
     */
    private val eventBus = BusProvider.BUS

    @Inject
    lateinit var autofillService: AutofillApi.Service

    private var autofillDataList: List<AutofillData>? = null

    private lateinit var recyclerView: RecyclerView
    private lateinit var progressBar: ProgressBar

    /**
     * Holds the load subscription so onDestroyView can dispose it and no result arrives on a
     * destroyed view.
     */
    private var disposable: Disposable? = null

    private val nameComparator = Comparator { o1: AutofillData, o2: AutofillData -> o1.agentName.compareTo(o2.agentName) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent().inject(this)
        // Retaining the instance keeps autofillDataList across configuration changes, which is
        // what lets onViewCreated skip the network load.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        eventBus.register(this)
        val view = inflater.inflate(R.layout.fragment_autofill, container, false) as ViewGroup
        requireActivity().title = "Autofill"
        recyclerView = view.findViewById<RecyclerView>(R.id.rv_list)
        progressBar = view.findViewById<View>(ru.cyvatix.core.R.id.progress_bar) as ProgressBar
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        return view
    }

    override fun onDestroyView() {
        eventBus.unregister(this)
        if (disposable != null) {
            disposable!!.dispose()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (autofillDataList == null) {
            progressBar.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
            // Sorting runs in doOnSuccess, upstream of observeOn, so it happens on the io thread
            // and the main thread gets an already sorted list; on error the stack trace is printed
            // and the views are left as they are.
            disposable = autofillService.loadDeeplinks()
                .doOnSuccess { list: MutableList<AutofillData> ->
                    list.sortWith(
                        nameComparator
                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { list: MutableList<AutofillData> ->
                        autofillDataList = list
                        progressBar.visibility = View.GONE
                        recyclerView.visibility = View.VISIBLE
                        setUpAdapter()
                    },
                    { throwable: Throwable -> throwable.printStackTrace() })
        } else {
            setUpAdapter()
        }
    }

    protected fun openBrowser(urlAutofill: String, title: String, logoUrl: String) {
        var urlAutofill = urlAutofill
        if (!urlAutofill.startsWith("http://") && !urlAutofill.startsWith("https://")) {
            urlAutofill = "http://$urlAutofill"
        }
        val context = requireActivity()
        // Opens the in-app browser in developer purchase mode
        val intent = Intent(context, BrowserActivity::class.java)
        intent.putExtra("url", Uri.parse(urlAutofill).toString())
        intent.putExtra("agency", title)
        intent.putExtra("gate", logoUrl)
        intent.putExtra("is_purchase", true)
        intent.putExtra("dev_browser", true)
        context.startActivity(intent)
        // The transition is applied right after startActivity, so the browser opens with the
        // overlay animations.
        context.overridePendingTransition(ru.cyvatix.core.R.anim.overlay_open_enter, ru.cyvatix.core.R.anim.overlay_open_exit)
    }

    /**
     * All three fields are asserted non-null, so an item missing its deeplink, agent name or logo
     * URL throws here.
     */
    override fun onAutofillCheckClick(autofillData: AutofillData) {
        openBrowser(
            autofillData.deeplink!!,
            autofillData.agentName!!,
            autofillData.agentLogoUrl!!
        )
    }

    private fun setUpAdapter() {
        // Called both after a fresh load and on view recreation, each time with the stored list.
        val adapter = AutofillAdapter(
            autofillDataList, this
        )
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
    }
}
