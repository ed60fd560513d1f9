package cyvatix.common.navigation.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.cyvatix.core.R;

/**
 * A modal bottom sheet over a dimmed screen. Tapping the dimmed part or calling
 * {@link BottomSheetLayout#hide()} closes it, and then {@link #getOnClosed()} runs.
 *
 * A Java class so that Kotlin callers may both assign {@code onClosed} and call
 * {@code setOnClosed { }}.
 */
public class BottomSheetView extends FrameLayout {

    private static final long ANIMATION_DURATION_MS = 250L;

    private final View dimView;
    private final BottomSheetLayout bottomSheetLayout;

    @Nullable private Function0<Unit> onClosed;
    private boolean bottomSheetOpened;
    private boolean collapsed;

    public BottomSheetView(Context context) {
        this(context, null);
    }

    public BottomSheetView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);

        dimView = new View(context);
        dimView.setBackgroundResource(R.color.bottom_sheet_dim);
        dimView.setOnClickListener(v -> getBottomSheetLayout().hide());
        addView(dimView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        bottomSheetLayout = new BottomSheetLayout(context);
        bottomSheetLayout.setOnHideRequested(this::hide);
        addView(bottomSheetLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public BottomSheetLayout getBottomSheetLayout() {
        return bottomSheetLayout;
    }

    public boolean isBottomSheetOpened() {
        return bottomSheetOpened;
    }

    @Nullable
    public Function0<Unit> getOnClosed() {
        return onClosed;
    }

    public void setOnClosed(@Nullable Function0<Unit> onClosed) {
        this.onClosed = onClosed;
    }

    public void showHeader(boolean show) {
        bottomSheetLayout.showHeader(show);
    }

    public void show() {
        show(true);
    }

    /**
     * Slides the sheet in, fully or (not [expanded]) up to half this view's height until it is touched.
     * Showing an open sheet again brings it to that height.
     */
    public void show(boolean expanded) {
        collapsed = !expanded;
        boolean wasHidden = getVisibility() != VISIBLE;
        bottomSheetOpened = true;
        setVisibility(VISIBLE);
        if (wasHidden) dimView.setAlpha(0f);
        dimView.animate().alpha(1f).setDuration(ANIMATION_DURATION_MS).start();
        // Posted so that the sheet has its height when it starts below the screen's edge.
        bottomSheetLayout.post(() -> {
            if (!bottomSheetOpened) return;
            if (wasHidden) bottomSheetLayout.setTranslationY(bottomSheetLayout.getHeight());
            float target = collapsed ? Math.max(0f, bottomSheetLayout.getHeight() - getHeight() / 2f) : 0f;
            bottomSheetLayout.animate().translationY(target).setDuration(ANIMATION_DURATION_MS).start();
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // A touch on a collapsed sheet expands it; the touch still goes on to the sheet.
        if (collapsed && event.getActionMasked() == MotionEvent.ACTION_DOWN
                && event.getY() >= bottomSheetLayout.getTop() + bottomSheetLayout.getTranslationY()) {
            collapsed = false;
            bottomSheetLayout.animate().translationY(0f).setDuration(ANIMATION_DURATION_MS).start();
        }
        return super.onInterceptTouchEvent(event);
    }

    private void hide() {
        if (!bottomSheetOpened) return;
        bottomSheetOpened = false;
        dimView.animate().alpha(0f).setDuration(ANIMATION_DURATION_MS).start();
        bottomSheetLayout.animate()
                .translationY(bottomSheetLayout.getHeight())
                .setDuration(ANIMATION_DURATION_MS)
                .withEndAction(() -> {
                    if (bottomSheetOpened) return;
                    setVisibility(GONE);
                    Function0<Unit> callback = onClosed;
                    if (callback != null) callback.invoke();
                })
                .start();
    }

    /**
     * Hands a result of an activity started from the sheet's fragment on to that fragment.
     */
    @SuppressWarnings("deprecation")
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        View container = findViewById(R.id.bottomSheetViewContainer);
        if (!(container instanceof FrameLayout) || ((FrameLayout) container).getChildCount() == 0) return;
        try {
            Fragment fragment = FragmentManager.findFragment(((FrameLayout) container).getChildAt(0));
            fragment.onActivityResult(requestCode, resultCode, data);
        } catch (IllegalStateException noFragment) {
            // The container holds no fragment's view: there is nobody to hand the result to.
        }
    }
}
