/*
 * Shows the FAQ entries of one category. The category id and name travel in the fragment arguments
 * and are read in onCreate. onViewCreated sets the title, attaches the adapter and a divider, and
 * subscribes to the repository load for that id. Loading runs on the IO scheduler, and results
 * arrive on the main thread, replace the adapter's list and trigger a full refresh. Subscriptions
 * are collected in one CompositeDisposable that is disposed only in onDestroy.
 */
package ru.cyvatix.screen.faq.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_faq_category.*
import ru.cyvatix.repositories.faq.FaqRepository
import ru.cyvatix.ui.fragment.BaseFragment
import ru.bruimafia.officialtickets.R

class FaqCategoryFragment : BaseFragment() {
    @Inject
    lateinit var faqRepository: FaqRepository
    /**
     * The adapter is a field, so it lives as long as the fragment instance, which is retained
     * across configuration changes.
     */
    private val adapter = FaqAdapter()
    private val disposables = CompositeDisposable()
    private lateinit var categoryId: String
    private lateinit var categoryName: String

    companion object {
        private const val ARG_CATEGORY_ID = "category_id"
        private const val ARG_CATEGORY_NAME = "category_name"

        @JvmStatic
        fun newInstance(id: String?, name: String?): FaqCategoryFragment = FaqCategoryFragment().apply {
            arguments = bundleOf(
                ARG_CATEGORY_ID to id,
                ARG_CATEGORY_NAME to name
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // orEmpty gives both lateinit fields a value even when the arguments or keys are missing,
        // so later reads never throw.
        categoryId = arguments?.getString(ARG_CATEGORY_ID).orEmpty()
        categoryName = arguments?.getString(ARG_CATEGORY_NAME).orEmpty()
        // A retained instance is not destroyed on a configuration change, so onCreate and
        // onDestroy run once, while onViewCreated runs again for each new view.
        retainInstance = true
        // Injection must happen here, before onViewCreated reads faqRepository, or that read would
        // throw.
        appComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_faq_category, container, false)
    }

    override fun onDestroy() {
        // After dispose, the CompositeDisposable also disposes any subscription added to it later.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(categoryName)
        // If there is no context or the drawable cannot be loaded, the decoration keeps its
        // default divider.
        val dividerItemDecoration = DividerItemDecoration(context, RecyclerView.VERTICAL)
        context?.let {
            ContextCompat.getDrawable(it, ru.cyvatix.core.R.drawable.divider_with_margins_bg)?.let { drawable ->
                dividerItemDecoration.setDrawable(drawable)
            }
        }
        rvFaq.adapter = adapter
        rvFaq.addItemDecoration(dividerItemDecoration)
        // Each call of onViewCreated starts a new load. The error callback is empty, so a failed
        // load leaves the list as it was.
        faqRepository.loadFaq(categoryId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                adapter.faqApiModels = list
                // This full refresh is required because assigning faqApiModels does not notify the
                // adapter by itself.
                adapter.notifyDataSetChanged()
            }, {
            })
            .addTo(disposables)
    }
}
