/*
 * A CardView that, once inflated from XML, attaches a MonkeySafeClickListener to its tvNewDocument
 * text view; the listener's onSafeClick runs no statements.
 */
package ru.cyvatix.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import cyvatix.common.ui.util.MonkeySafeClickListener
import ru.bruimafia.officialtickets.R

class ProfileDocumentsEmptyView constructor(
  context: Context,
  attrs: AttributeSet?,
) : CardView(context, attrs) {

  /**
   * Uses onFinishInflate because tvNewDocument can be found only after XML inflation completes.
   */
  override fun onFinishInflate() {
    super.onFinishInflate()
    findViewById<TextView>(R.id.tvNewDocument).setOnClickListener(object : MonkeySafeClickListener() {
      override fun onSafeClick(v: View) {
      }
    })
  }

}
