/*
 * A TextView subclass with no behaviour of its own, created from XML layouts.
 */
package ru.cyvatix.screen.subscriptions.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class PriceDiffTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
}
