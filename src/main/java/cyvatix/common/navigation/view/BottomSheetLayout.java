/*
 * Builds the sheet's views in code: a vertical layout with a padded header of two text lines, then
 * a frame that a fragment transaction can target by its id. setTitle hides empty lines and
 * showHeader hides the whole header. hide() only runs the callback its owner installs, so the
 * layout itself never animates or removes itself.
 */
package cyvatix.common.navigation.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ru.cyvatix.core.R;

/**
 * The sheet of a {@link BottomSheetView}: a header with a title and a subtitle above the container
 * (id bottomSheetViewContainer) that holds the sheet's fragment.
 */
public class BottomSheetLayout extends LinearLayout {

    private final LinearLayout header;
    private final TextView titleView;
    private final TextView subtitleView;

    /**
     * Stays null until the owner sets it, and hide() does nothing while it is null.
     */
    @Nullable private Runnable onHideRequested;

    public BottomSheetLayout(Context context) {
        this(context, null);
    }

    public BottomSheetLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Clickable so that taps on empty parts of the sheet are consumed and do not reach the dim
        // view behind it, whose click closes the sheet.
        setClickable(true);
        setBackgroundResource(R.drawable.bottom_sheet_background);

        int padding = getResources().getDimensionPixelSize(R.dimen.bottom_sheet_header_padding);
        header = new LinearLayout(context);
        header.setOrientation(VERTICAL);
        header.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setTextAppearance(context, R.style.BottomSheetTitle);
        subtitleView = new TextView(context);
        subtitleView.setTextAppearance(context, R.style.BottomSheetSubtitle);
        header.addView(titleView);
        header.addView(subtitleView);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        FrameLayout container = new FrameLayout(context);
        // This fixed id is how BottomSheetView.onActivityResult, and any fragment transaction,
        // find the container.
        container.setId(R.id.bottomSheetViewContainer);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * A null or empty text hides its line.
     */
    public void setTitle(@Nullable String title, @Nullable String subtitle) {
        titleView.setText(title);
        // TextUtils.isEmpty treats null and empty alike, so setTitle(null, "Prices") shows only
        // the subtitle line.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        subtitleView.setText(subtitle);
        subtitleView.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
    }

    /**
     * Package-private, reached through BottomSheetView.showHeader.
     */
    void showHeader(boolean show) {
        header.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Closes the sheet; the owning {@link BottomSheetView} hides it and reports the close.
     */
    public void hide() {
        if (onHideRequested != null) onHideRequested.run();
    }

    /**
     * Package-private. BottomSheetView installs its own hide here in its constructor.
     */
    void setOnHideRequested(@Nullable Runnable onHideRequested) {
        this.onHideRequested = onHideRequested;
    }
}
