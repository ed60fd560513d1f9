/*
 * A FrameLayout subclass built from a Context and optional AttributeSet, adding no behaviour.
 */
package ru.cyvatix.screen.ticket.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class TechnicalStopView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
