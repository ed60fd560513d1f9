/*
 * Shows a scrolling list of countries. The caller sets countries and onNationalitySelected before
 * the view is created. A tap passes the chosen country to that callback and then asks the host
 * activity to handle back.
 */
package ru.cyvatix.screen.documents.nationalitypicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.android.synthetic.main.fragment_nationality_picker.*

import ru.cyvatix.repositories.countries.Country
import ru.cyvatix.ui.fragment.BaseFragment
import ru.bruimafia.officialtickets.R

class NationalityPickerFragment : BaseFragment() {

    lateinit var countries: List<Country>
    lateinit var onNationalitySelected: ((Country) -> Unit)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so the two lateinit fields, which are
        // set by the caller and not saved in a bundle, survive rotation.
        retainInstance = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_nationality_picker, container, false)
    }

    /**
     * Reading either lateinit field here throws if the caller never set it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = NationalityAdapter(
                countries,
                onItemClick = {
                    onNationalitySelected(it)
                    baseActivity.onBackPressed()
                }
            )
        }
    }
}
