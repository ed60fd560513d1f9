/*
 * Binds the search progress section: a LinearLayout root holding a dotted progress bar and a
 * ticketsFound TextView. bind looks up progressBar, then casts the root, then looks up
 * ticketsFound, and throws NullPointerException with the resource name of the first id not found.
 * inflate creates the layout detached and attaches it to parent only on request.
 */
package cyvatix.flights.search.results.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cyvatix.flights.search.results.ui.view.HorizontalLineOfDotsProgressBar;

import ru.cyvatix.core.R;

public final class SideMenuProgressViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HorizontalLineOfDotsProgressBar progressBar;

  @NonNull
  public final TextView ticketsFound;

  public SideMenuProgressViewBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalLineOfDotsProgressBar progressBar,
      @NonNull LinearLayout rightMenuProgressContainer, @NonNull TextView ticketsFound) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.ticketsFound = ticketsFound;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SideMenuProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideMenuProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the root receive parent's layout
    // params, while the addView below controls attachment.
    View root = inflater.inflate(R.layout.side_menu_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideMenuProgressViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.progressBar;
      HorizontalLineOfDotsProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The progress container is the root itself, so this cast also fixes the root type; a root
      // that is not a LinearLayout throws ClassCastException here, after progressBar was found but
      // before ticketsFound is checked.
      LinearLayout rightMenuProgressContainer = (LinearLayout) rootView;

      id = R.id.ticketsFound;
      TextView ticketsFound = rootView.findViewById(id);
      if (ticketsFound == null) {
        break missingId;
      }

      return new SideMenuProgressViewBinding((LinearLayout) rootView, progressBar,
          rightMenuProgressContainer, ticketsFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
