package com.calbelor.ui.view.option

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.calbelor.ui.view.recycler.ItemView
import ru.cyvatix.core.R

/**
 * A text chip showing one offer option; positive options use the primary text colour, negative
 * ones the secondary colour.
 */
class OptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs), ItemView<OptionModel> {

    override fun bindTo(model: OptionModel) {
        text = model.text
        val color = when (model) {
            is OptionModel.Positive -> R.color.hl_text_primary
            is OptionModel.Negative -> R.color.hl_text_secondary
        }
        setTextColor(ContextCompat.getColor(context, color))
        alpha = if (model is OptionModel.Positive) 1f else 0.6f
    }

    companion object {
        /** Makes a chip to be added to [parent]; the caller adds it. */
        fun create(parent: ViewGroup): OptionView {
            val view = OptionView(parent.context)
            val padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 4f, parent.resources.displayMetrics
            ).toInt()
            view.setPadding(padding, padding / 2, padding, padding / 2)
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            view.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return view
        }
    }
}
