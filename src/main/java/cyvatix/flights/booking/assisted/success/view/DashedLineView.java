/*
 * Draws one dashed line, either horizontal along the top edge or vertical through the centre,
 * chosen by type. The constructor reads colour, stroke width, dash width and type from XML
 * attributes, onSizeChanged builds the Paint with a dash pattern fitted to the current length, and
 * onDraw draws only once that Paint exists.
 */
package cyvatix.flights.booking.assisted.success.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import ru.cyvatix.core.R;
import ru.cyvatix.utils.AndroidUtils;

public class DashedLineView extends View {

    /**
     * These defaults are resolved from resources while the object is constructed, after the View
     * superclass is set up, and the attribute block in the constructor may override them.
     */
    @ColorInt
    public int lineColor = ContextCompat.getColor(getContext(), R.color.ink_400);
    public int strokeWidth = getResources().getDimensionPixelSize(R.dimen.dashed_line_height);
    public int dashWidth = AndroidUtils.convertDPtoPixels(getContext(), 3.0f);

    // 0 draws a horizontal line, 1 a vertical one
    public int type = 0;

    public Paint linePaint;

    public DashedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.DashedLineView);

            // A missing attribute keeps the field default.
            type = a.getInt(R.styleable.DashedLineView_dashedLineType, 0);
            lineColor = a.getColor(R.styleable.DashedLineView_dashedLineColor, lineColor);
            strokeWidth = a.getDimensionPixelSize(R.styleable.DashedLineView_dashedLineStrokeWidth, strokeWidth);
            dashWidth = a.getDimensionPixelSize(R.styleable.DashedLineView_dashedLineDashWidth, dashWidth);

            a.recycle();
        }

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // linePaint is only set by onSizeChanged, so nothing is drawn before the first size
        // change.
        if (linePaint == null) {
            return;
        }

        switch (type) {
            case 0:
                canvas.drawLine(0, 0, getWidth(), 0, linePaint);
                break;
            case 1:
                // Integer division places the line at x = 2 for a width of 5; type values other
                // than 0 and 1 draw nothing.
                canvas.drawLine(getWidth() / 2, 0, getWidth() / 2, getHeight(), linePaint);
                break;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(strokeWidth);

        // Spread the dashes so the line starts and ends with a dash of equal spacing
        float dash = dashWidth;
        float _w = type == 0 ? getMeasuredWidth() : getMeasuredHeight();
        // Example: a length of 100 with dash 3 gives count = (int)(97 / 6) = 16 and gap = (100 -
        // 48) / 17 ≈ 3.06, so 16 dashes and 17 gaps add up to 100.
        int count = (int) ((_w - dash) / (2.0f * dash));
        float dst = (_w - (dash * 1.0f * count)) / (count + 1);
        linePaint.setPathEffect(new DashPathEffect(new float[]{dash, dst}, 0));

        this.linePaint = linePaint;
    }
}
