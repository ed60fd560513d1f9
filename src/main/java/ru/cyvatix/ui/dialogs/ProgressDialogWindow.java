/*
 * Shows a non-cancellable progress dialog with an optional message taken from the "arg_message"
 * argument. onCreate reads that argument into the message field before onCreateView puts it on the
 * text view. Because the instance is retained, the field survives configuration changes without
 * being saved to a bundle.
 */
package ru.cyvatix.ui.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import ru.cyvatix.core.R;
import ru.cyvatix.ui.views.ActivityIndicator;

public class ProgressDialogWindow extends DialogFragment {

    public String message;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRetainInstance(true);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Alert);
        setCancelable(false);

        // With no arguments or no "arg_message" key, the message stays null and the layout's own
        // text is kept.
        Bundle args = getArguments();
        if (args != null) {
            message = args.getString("arg_message");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(ru.bruimafia.officialtickets.R.layout.dialog_progress, container, false);

        TextView tvMessage = v.findViewById(ru.bruimafia.officialtickets.R.id.tvMessage);
        if (message != null) {
            tvMessage.setText(message);
        }

        ActivityIndicator indicator = v.findViewById(R.id.progressBar);

        // Consume all key events so the dialog can't be closed by the user
        getDialog().setOnKeyListener((dialog, keyCode, event) -> true);
        return v;
    }

    @Override
    public void onDestroyView() {
        // For a retained instance, clearing the dismiss message keeps the dialog from reporting a
        // dismissal when its view is torn down during a configuration change.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Nothing is saved; the instance is retained instead
    }


}
