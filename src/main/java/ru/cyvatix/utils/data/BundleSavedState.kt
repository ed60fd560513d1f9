/*
 * Keeps a view's own values across state saving by writing a bundle after the superclass state in
 * a parcel and reading both back in the same order. The platform rebuilds instances from a parcel
 * through CREATOR.
 */
package ru.cyvatix.utils.data

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View

/**
 * A view's saved state carrying a bundle of its own values over the state of its superclass.
 */
class BundleSavedState : View.BaseSavedState {

    var savedBundle: Bundle = Bundle()

    constructor(superState: Parcelable?) : super(superState)

    private constructor(source: Parcel) : super(source) {
        // A parcel without a bundle yields an empty one, so savedBundle is never null. The class's
        // own loader lets the bundle's parcelable values be read.
        savedBundle = source.readBundle(BundleSavedState::class.java.classLoader) ?: Bundle()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The superclass state goes first and the bundle second, the order the private constructor
        // reads them back.
        super.writeToParcel(out, flags)
        out.writeBundle(savedBundle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BundleSavedState> = object : Parcelable.Creator<BundleSavedState> {
            override fun createFromParcel(source: Parcel): BundleSavedState = BundleSavedState(source)
            override fun newArray(size: Int): Array<BundleSavedState?> = arrayOfNulls(size)
        }
    }
}
