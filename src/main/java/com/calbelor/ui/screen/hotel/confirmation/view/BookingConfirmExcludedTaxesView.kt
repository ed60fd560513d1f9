/*
 * Renders the excluded-taxes block in one of three states chosen by the model's subtype. Taxes
 * shows a title and one inflated row per tax on a card background. InfoNotFound shows only a hint
 * naming the agency on a transparent background. Empty hides everything. Each branch sets the
 * visibility of all three children and the background, so a view rebound from one state to another
 * keeps nothing from the previous one.
 */
package com.calbelor.ui.screen.hotel.confirmation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import cyvatix.common.ui.util.getString
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmViewModel
import com.calbelor.ui.view.recycler.ItemView
import ru.cyvatix.core.R

class BookingConfirmExcludedTaxesView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs),
    ItemView<BookingConfirmViewModel.ExcludedTaxesViewModel> {

    override fun bindTo(model: BookingConfirmViewModel.ExcludedTaxesViewModel) {
        when (model) {
            is BookingConfirmViewModel.ExcludedTaxesViewModel.Taxes -> {
                findViewById<TextView>(R.id.titleTextView).isVisible = true
                findViewById<TextView>(R.id.hintTextView).isVisible = false
                findViewById<LinearLayout>(R.id.taxesContainer).isVisible = true

                // Old rows are removed first, otherwise rebinding appends to them: binding a model
                // with two taxes twice would show four rows.
                findViewById<LinearLayout>(R.id.taxesContainer).removeAllViews()
                // A null tax list adds no rows, which leaves the title visible above an empty
                // container.
                model.excludedTaxes.orEmpty().forEach { excludedTax ->
                    val taxesContainer = findViewById<LinearLayout>(R.id.taxesContainer)
                    // Inflated with this view as layout parent, then added to the taxes container
                    val taxView: View = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                        .inflate(R.layout.hl_booking_confirm_excluded_tax_item_layout, this, false)
                    taxView.findViewById<TextView>(R.id.titleTextView).text = excludedTax.title
                    taxView.findViewById<TextView>(R.id.priceTextView).text = excludedTax.price
                    // Rows are added in list order, so they display in the order the model gives.
                    taxesContainer.addView(taxView)
                }

                // Only this state uses the card background; the other two reset it to transparent.
                setBackgroundResource(R.color.card_background)
            }
            is BookingConfirmViewModel.ExcludedTaxesViewModel.InfoNotFound -> {
                findViewById<TextView>(R.id.titleTextView).isVisible = false
                findViewById<TextView>(R.id.hintTextView).isVisible = true
                findViewById<LinearLayout>(R.id.taxesContainer).isVisible = false

                // The agency name fills the placeholder in the not-found hint string.
                findViewById<TextView>(R.id.hintTextView).text = getString(R.string.hl_booking_confirm_excluded_taxes_info_not_found, model.agencyName)

                setBackgroundResource(android.R.color.transparent)
            }
            // Nothing to tell: the whole block stays empty.
            BookingConfirmViewModel.ExcludedTaxesViewModel.Empty -> {
                findViewById<TextView>(R.id.titleTextView).isVisible = false
                findViewById<TextView>(R.id.hintTextView).isVisible = false
                findViewById<LinearLayout>(R.id.taxesContainer).isVisible = false
                setBackgroundResource(android.R.color.transparent)
            }
        }
    }
}
