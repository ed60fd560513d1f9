package ru.cyvatix.base;

public final class R$styleable {
    /**
     * Attribute ids for ru.cyvatix.ui.views.TextInputLayout; entry order sets each attribute's index, as its code
     * reads them: 3 all caps, 4 background, 22 cursor, 23 icon, 24 icon tint, 37 error text colour, 43 hint,
     * 45 hint colour, 49 text, 50 font, 51 mask, 52 next focus, 66 text shadow, 76 text colour, 77 text size.
     * The mask and the text shadow have no attribute (0), nor have the indexes the code does not read.
     */
    public static final int[] TextInputLayout = {
        0, 0, 0, android.R.attr.textAllCaps, android.R.attr.background, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, android.R.attr.textCursorDrawable, android.R.attr.drawableEnd, android.R.attr.drawableTint, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, R.attr.errorTextColor, 0, 0,
        0, 0, 0, android.R.attr.hint, 0, android.R.attr.textColorHint, 0, 0, 0, android.R.attr.text,
        android.R.attr.fontFamily, 0, android.R.attr.nextFocusForward, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, android.R.attr.textColor, android.R.attr.textSize,
    };
}
