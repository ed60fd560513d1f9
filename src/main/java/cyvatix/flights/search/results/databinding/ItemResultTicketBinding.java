/*
 * Wraps the item_result_ticket layout, whose root is itself a TicketView, so rootView and
 * ticketView hold the same object. inflate creates the layout without attaching it, adds it to
 * parent only when asked, and hands it to bind. bind casts the root, so a root that is not a
 * TicketView fails with ClassCastException.
 */
package cyvatix.flights.search.results.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cyvatix.flights.search.results.ticket.TicketView;

import ru.cyvatix.core.R;

public final class ItemResultTicketBinding implements ViewBinding {
  @NonNull
  public final TicketView rootView;

  @NonNull
  public final TicketView ticketView;

  public ItemResultTicketBinding(@NonNull TicketView rootView, @NonNull TicketView ticketView) {
    this.rootView = rootView;
    this.ticketView = ticketView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResultTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResultTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take parent's layout params, while the
    // addView below decides whether it is attached.
    View root = inflater.inflate(R.layout.item_result_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResultTicketBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TicketView ticketView = (TicketView) rootView;

    return new ItemResultTicketBinding((TicketView) rootView, ticketView);
  }
}
