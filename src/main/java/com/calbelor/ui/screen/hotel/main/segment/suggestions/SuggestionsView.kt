package com.calbelor.ui.screen.hotel.main.segment.suggestions

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.calbelor.ui.view.hotel.HotelListItemDecoration
import com.calbelor.ui.view.hotel.HotelListItemDelegate
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.PublishRelay
import ru.cyvatix.core.R

/**
 * The suggested hotels block of the hotel screen: a horizontal list of hotel cards whose actions
 * go to uiActions. The hotel opened last is marked as selected.
 */
class SuggestionsView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs), ItemView<SuggestionsModel> {

    /** Set before the first bind. */
    lateinit var uiActions: PublishRelay<Any>

    private var delegate: HotelListItemDelegate? = null
    private var adapter: ListDelegationAdapter<List<Any>>? = null

    override fun bindTo(model: SuggestionsModel) {
        val list = findViewById<RecyclerView>(R.id.suggestionsList)
        val adapter = adapter ?: HotelListItemDelegate(uiActions).let { newDelegate ->
            delegate = newDelegate
            ListDelegationAdapter<List<Any>>(newDelegate)
        }.also { newAdapter ->
            list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            list.addItemDecoration(HotelListItemDecoration(resources))
            list.adapter = newAdapter
            adapter = newAdapter
        }
        val loaded = model as? SuggestionsModel.SuggestionsLoaded
        delegate?.selectedHotelId = loaded?.lastOpenedHotel
        adapter.items = loaded?.hotels.orEmpty()
        adapter.notifyDataSetChanged()
        visibility = if (loaded == null) GONE else VISIBLE
    }

    /** What the block sends to the screen; OnRetryAfterError has the suggestions loaded again. */
    sealed class Actions {
        object OnRetryAfterError : Actions()
    }
}
