/*
 * A CardView that inflates view_charter_info into itself when it is constructed.
 */
package cyvatix.common.charterwarning

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import ru.bruimafia.officialtickets.R

class CharterInfoView(
  context: Context,
  attrs: AttributeSet?,
) : CardView(context, attrs) {

  /**
   * With attachToRoot true, inflate returns the root it attached to, which is this view, so the
   * cast succeeds.
   */
  init {
    (this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
      .inflate(R.layout.view_charter_info, this, true) as CharterInfoView
  }
}
