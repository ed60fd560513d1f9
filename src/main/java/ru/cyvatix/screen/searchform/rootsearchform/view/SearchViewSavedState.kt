/*
 * Saved view state that stores the selected page as one int after the superclass state, so the
 * form can return to that page after recreation.
 */
package ru.cyvatix.screen.searchform.rootsearchform.view

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import ru.cyvatix.screen.searchform.rootsearchform.adapter.SearchFormPagerAdapter

/**
 * The saved state of the search form: the page it showed.
 */
class SearchViewSavedState : View.BaseSavedState {

    /**
     * A fresh state from the superclass constructor starts on the simple search page.
     */
    var selectedPage: Int = SearchFormPagerAdapter.TAB_POS_SIMPLE

    constructor(superState: Parcelable?) : super(superState)

    /**
     * Private because only CREATOR uses it; it must read the int after super, matching
     * writeToParcel.
     */
    private constructor(parcel: Parcel) : super(parcel) {
        selectedPage = parcel.readInt()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeInt(selectedPage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchViewSavedState> = object : Parcelable.Creator<SearchViewSavedState> {
            override fun createFromParcel(source: Parcel): SearchViewSavedState = SearchViewSavedState(source)
            override fun newArray(size: Int): Array<SearchViewSavedState?> = arrayOfNulls(size)
        }
    }
}
