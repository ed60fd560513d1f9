/*
 * A CoordinatorLayout that inflates an overlay layout holding a LimitedSizeCardView, then routes
 * every child added afterwards into that card rather than into itself. Construction runs in a
 * fixed order. Outside edit mode it first adds status-bar-height top padding when the hosting
 * activity draws under a translucent status bar or lays out fullscreen. It then inflates the
 * overlay while initialized is false, so those views attach to this layout. Last, it reads styled
 * attributes to give the card its width and height bounds, a background color and optional
 * wrap_content sizing.
 */
package ru.cyvatix.ui.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import cyvatix.common.ui.util.extractActivity
import ru.cyvatix.base.R.styleable
import ru.bruimafia.officialtickets.R

class FloatingCardContainerLayout(
  context: Context,
  attrs: AttributeSet?,
) : CoordinatorLayout(context, attrs) {
  private var contentBgColor = Color.WHITE

  /**
   * Zero when the attribute is absent; passed unchanged to the card's setBoundedWidth and
   * setBoundedHeight.
   */
  private var contentWidth = 0
  private var contentHeight = 0

  /**
   * These flags are applied in this order, so a later one overrides an earlier one: with
   * wrapContent and wrapContentHeight both set, the card ends as width MATCH_PARENT, height
   * WRAP_CONTENT.
   */
  private var wrapContent = false
  private var wrapContentWidth = false
  private var wrapContentHeight = false

  /**
   * Stays false only while the overlay layout inflates, so the addView overrides send those views
   * to super; after that, every addView goes into the card.
   */
  private var initialized: Boolean = false

  init {
    /*If the activity draws behind a translucent status bar or lays out fullscreen,
  add top padding of the status bar height */
    if (!isInEditMode) {
      val activity = context.extractActivity()
      val flags = activity.window.attributes.flags
      val decorView = activity.window.decorView
      // True when the decor view asks for SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, meaning content is
      // laid out under the status bar.
      val isLaidOut = (
        (decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
          == View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        )
      val isFullscreen =
        (flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) == WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
      var topPadding = 0
      if (isFullscreen || isLaidOut) {
        val resources = context.resources
        // The id is looked up by name in the android package; a result of 0 means not found, so
        // topPadding stays 0 and setPadding leaves the padding unchanged.
        val statusBarHeightId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (statusBarHeightId > 0) {
          topPadding = resources.getDimensionPixelSize(statusBarHeightId)
        }
        // Adds to the existing top padding instead of replacing it, so padding set in XML is kept.
        setPadding(paddingLeft, paddingTop + topPadding, paddingRight, paddingBottom)
      }
    }

    val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    // Attaches to this layout while initialized is still false, so the inflated views become
    // direct children rather than being redirected.
    layoutInflater.inflate(R.layout.floating_card_overlay_container_layout, this, true)

    initialized = true
    // Attributes are read by their index in the styleable array; when the color is absent, the
    // theme's window_background color is used instead of the white default.
    val styledAttributes: TypedArray = context.obtainStyledAttributes(attrs, styleable.FloatingCardContainerLayout)
    try {
      contentWidth = styledAttributes.getDimensionPixelSize(2, 0)
      contentHeight = styledAttributes.getDimensionPixelSize(1, 0)
      contentBgColor = styledAttributes.getColor(
        0,
        ContextCompat.getColor(getContext(), ru.cyvatix.core.R.color.window_background)
      )
      wrapContent = styledAttributes.getBoolean(3, false)
      wrapContentWidth = styledAttributes.getBoolean(5, false)
      wrapContentHeight = styledAttributes.getBoolean(4, false)
    } finally {
      // Recycling in finally returns the TypedArray even if a read throws.
      styledAttributes.recycle()
    }

    val cardView = findViewById<LimitedSizeCardView>(R.id.floatingContainerCardView)
    cardView.setBoundedWidth(contentWidth)
    cardView.setBoundedHeight(contentHeight)
    cardView.setCardBackgroundColor(contentBgColor)
    if (wrapContent) {
      cardView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
      cardView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
      cardView.requestLayout()
    }
    if (wrapContentWidth) {
      cardView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
      cardView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
      cardView.requestLayout()
    }
    if (wrapContentHeight) {
      cardView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
      cardView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
      cardView.requestLayout()
    }
    // consume clicks on the card
    cardView.isClickable = true
  }

  /**
   * Every overload looks the card up again on each call and forwards the same arguments, so XML
   * children declared inside this layout end up inside the card.
   */
  override fun addView(child: View) {
    if (initialized) {
      findViewById<LimitedSizeCardView>(R.id.floatingContainerCardView).addView(child)
    } else {
      super.addView(child)
    }
  }

  override fun addView(child: View, index: Int) {
    if (initialized) {
      findViewById<LimitedSizeCardView>(R.id.floatingContainerCardView).addView(child, index)
    } else {
      super.addView(child, index)
    }
  }

  override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
    if (initialized) {
      findViewById<LimitedSizeCardView>(R.id.floatingContainerCardView).addView(child, index, params)
    } else {
      super.addView(child, index, params)
    }
  }

  override fun addView(child: View, params: ViewGroup.LayoutParams) {
    if (initialized) {
      findViewById<LimitedSizeCardView>(R.id.floatingContainerCardView).addView(child, params)
    } else {
      super.addView(child, params)
    }
  }

  override fun addView(child: View, width: Int, height: Int) {
    if (initialized) {
      findViewById<LimitedSizeCardView>(R.id.floatingContainerCardView).addView(child, width, height)
    } else {
      super.addView(child, width, height)
    }
  }
}
