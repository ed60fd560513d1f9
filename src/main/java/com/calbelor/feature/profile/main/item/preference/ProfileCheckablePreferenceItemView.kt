/*
 * Binds one checkable profile preference row. It sets the row's title, hint and check state from
 * the item model, then reports each check change to the viewActions relay as a click action
 * carrying an updated copy of the model. Each bind replaces the single subscription kept in
 * checkedChangesDisposable.
 */
package com.calbelor.feature.profile.main.item.preference

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cyvatix.common.ui.util.getString
import com.calbelor.feature.profile.main.ProfileItemModel
import com.calbelor.feature.profile.main.ProfileMvpView
import com.calbelor.ui.view.CheckableTextView
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.Relay
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.EmptyDisposable
import io.reactivex.rxkotlin.subscribeBy
import ru.cyvatix.core.R
import timber.log.Timber

internal class ProfileCheckablePreferenceItemView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs), ItemView<Any> {

    /**
     * Must be assigned before bindTo runs, because the check-change handler reads it.
     */
    lateinit var viewActions: Relay<ProfileMvpView.ViewAction>
    var checkedChangesDisposable: Disposable = EmptyDisposable.INSTANCE

    override fun bindTo(data: Any) {
        // Any other type fails this cast with ClassCastException.
        val itemModel = data as ProfileItemModel.CheckablePreferenceItemModel
        when (itemModel) {
            is ProfileItemModel.CheckablePreferenceItemModel.ShowDormitoryRoomsAndSharedBathroomsItemModel -> {
                findViewById<CheckableTextView>(R.id.preferenceView).setText(getString(R.string.hl_show_dormitory_rooms_and_shared_bathrooms_title))
                findViewById<TextView>(R.id.preferenceHintView).setText(getString(R.string.hl_show_dormitory_rooms_and_shared_bathrooms_summary))
            }
        }
        // Disposing first keeps the previous binding's subscription from reporting the isChecked
        // assignment below as a user change for an older model.
        checkedChangesDisposable.dispose()
        findViewById<CheckableTextView>(R.id.preferenceView).isChecked = itemModel.isEnabled
        // The handler captures the model bound now: unchecking a row bound with isEnabled = true
        // sends a copy with isEnabled = false. An error ends the subscription after it is logged,
        // so later toggles of this row go unreported until the next bind.
        checkedChangesDisposable = findViewById<CheckableTextView>(R.id.preferenceView)
            .checkedChanges()
            .subscribeBy(
                onNext = {
                    viewActions.accept(
                        when (itemModel) {
                            is ProfileItemModel.CheckablePreferenceItemModel.ShowDormitoryRoomsAndSharedBathroomsItemModel ->
                                ProfileMvpView.ViewAction.OnCheckablePreferenceItemClicked(itemModel.copy(isEnabled = it))
                        }
                    )
                },
                onError = {
                    Timber.w(it)
                }
            )
    }
}
