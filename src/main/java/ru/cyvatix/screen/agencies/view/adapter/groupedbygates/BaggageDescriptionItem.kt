/*
 * A ConstraintLayout with no behaviour of its own, built by the two-argument inflation
 * constructor, where attrs may be null.
 */
package ru.cyvatix.screen.agencies.view.adapter.groupedbygates

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class BaggageDescriptionItem(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs)
