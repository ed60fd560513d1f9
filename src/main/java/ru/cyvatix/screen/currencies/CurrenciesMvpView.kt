package ru.cyvatix.screen.currencies

import com.hannesdorfmann.mosby.mvp.MvpView

/**
 * The currency picker: the currencies to choose from, the confirmation a change may need, and
 * the chosen currency applied.
 */
interface CurrenciesMvpView : MvpView {
    fun displayItems(items: List<CurrencyListItem>)
    fun requestConfirmation(listener: () -> Unit)
    fun applyChanges(currency: String)
}
