/*
 * Binds dialog_app_rate_support_contacts, a LinearLayout root with three required children:
 * contactsContainer, laterButton and title. Their ids come from three R classes: the app's, the
 * core module's and androidx.work's. bind checks them in that order and throws with the resource
 * name of the first absent one.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class DialogAppRateSupportContactsBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  public DialogAppRateSupportContactsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contactsContainer, @NonNull AppCompatButton laterButton,
      @NonNull TextView title) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppRateSupportContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppRateSupportContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; addView below needs it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_app_rate_support_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppRateSupportContactsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contactsContainer;
      LinearLayout contactsContainer = (LinearLayout) rootView.findViewById(id);
      if (contactsContainer == null) {
        break missingId;
      }

      // laterButton's id is taken from ru.cyvatix.core.R, while contactsContainer's comes from
      // the app's R.
      id = ru.cyvatix.core.R.id.laterButton;
      AppCompatButton laterButton = (AppCompatButton) rootView.findViewById(id);
      if (laterButton == null) {
        break missingId;
      }

      // The title id is read through androidx.work's R class, so the layout's title view must
      // carry that id for the lookup to match.
      id = androidx.work.R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs last, after all three children are found, so a wrong root type shows up
      // as ClassCastException only when every child is present.
      return new DialogAppRateSupportContactsBinding((LinearLayout) rootView, contactsContainer,
          laterButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
