/*
 * Lets the user pick from a fixed list of airline-info error descriptions and send the picked
 * ones. onCreateView places a RecyclerView in the dialog's custom area, and onViewCreated fills it
 * from a string array wrapped as TypoModel items. The Send button dismisses the dialog and passes
 * the checked texts to sendListener as one string.
 */
package ru.cyvatix.ui.dialogs.airlines

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.cyvatix.ui.dialogs.airlines.model.TypoModel
import ru.cyvatix.ui.dialogs.base.AsAlertDialog
import ru.bruimafia.officialtickets.R
import ru.cyvatix.core.R as CoreR

class AirlineTypoDialog : AsAlertDialog() {

    var sendListener: ((String) -> Unit)? = null

    lateinit var items: List<TypoModel>
    lateinit var recyclerView: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without attaching; setCustomView places it, and recyclerView must be found here
        // because onViewCreated uses it.
        val recyclerViewContentView = inflater.inflate(R.layout.dialog_content_list, container, false)
        setCustomView(recyclerViewContentView)
        recyclerView = recyclerViewContentView.findViewById(R.id.rvItemsRecycler)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(CoreR.string.typo_dialog_title)
        setPositiveBtnText(CoreR.string.btn_send)
        val defaultTypoItems = resources.getStringArray(CoreR.array.airline_info_wrong_description)
        // items is rebuilt on every view creation, and the adapter gets the same list that the
        // Send click later filters by checked.
        items = defaultTypoItems.map { TypoModel(it) }.toList()
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = TypoModelAdapter(items)
        setupRecyclerView(recyclerView)
    }

    /**
     * The list sits in the dialog's own container, which decides the height, so it neither
     * scrolls nested nor shows an overscroll glow.
     */
    private fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
    }

    /**
     * With items A and B checked, this sends "A\nB\n"; with none checked, the listener still runs,
     * with an empty string.
     */
    override fun onPositiveButtonClick() {
        dismiss()
        // Each checked item's text is followed by a line break
        sendListener?.invoke(items.filter { it.checked }.joinToString("") { it.text + "\n" })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
