package ru.cyvatix.ui;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import ru.cyvatix.ui.activity.BaseActivity;

/**
 * Shows one dialog at a time for an activity. A dialog created while the activity has saved its
 * state is kept pending and shown by BaseActivity.onPostResume.
 */
public class DialogDelegate {

    private static final String DIALOG_TAG = "dialog_delegate_dialog";

    private final BaseActivity activity;

    /**
     * The dialog created last, shown or pending; null when there is none.
     */
    @Nullable
    public DialogFragment dialog;

    /**
     * Set when a dialog was created while the activity could not show it.
     */
    public boolean pendingShowDialog;

    public DialogDelegate(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Replaces any current dialog with this one and shows it, or keeps it pending until the
     * activity is active again.
     */
    public void createDialog(DialogFragment fragment) {
        dismissDialog();
        dialog = fragment;
        if (activity.isActive() && !activity.isFinishing()) {
            showDialog();
        } else {
            pendingShowDialog = true;
        }
    }

    public void showDialog() {
        DialogFragment current = dialog;
        if (current == null || current.isAdded()) {
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager.isStateSaved()) {
            pendingShowDialog = true;
            return;
        }
        current.show(fragmentManager, DIALOG_TAG);
    }

    public void dismissDialog() {
        DialogFragment current = dialog;
        dialog = null;
        pendingShowDialog = false;
        if (current != null && current.isAdded()) {
            current.dismissAllowingStateLoss();
        }
    }

    public boolean isDialogVisible() {
        DialogFragment current = dialog;
        return current != null && current.isAdded() && !current.isRemoving();
    }
}
