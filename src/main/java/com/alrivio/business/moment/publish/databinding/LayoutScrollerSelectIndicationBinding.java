/*
 * View binding for layout_scroller_select_indication. The inflate overloads inflate the layout and
 * pass its root to bind, which looks up the one required child and wraps it with the root. A
 * missing child ends in a NullPointerException naming its resource.
 */
package com.alrivio.business.moment.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.business.moment.publish.ui.view.ScrollerSelectIndication;
import com.cydanix.R;

/**
 * Binds R.layout.layout_scroller_select_indication: each field is a view of that layout, looked up by id once in bind.
 */
public final class LayoutScrollerSelectIndicationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollerSelectIndication scrollerSelectIndication;

  private LayoutScrollerSelectIndicationBinding(@NonNull LinearLayout rootView, @NonNull ScrollerSelectIndication scrollerSelectIndication) {
    this.rootView = rootView;
    this.scrollerSelectIndication = scrollerSelectIndication;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScrollerSelectIndicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScrollerSelectIndicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the parent only supplies
    // LayoutParams and addView does the attaching; a null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.layout_scroller_select_indication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScrollerSelectIndicationBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Labeled block: a failed lookup breaks to the exception below, with id still holding the
    // missing view's id.
    missingId: {
      id = R.id.scrollerSelectIndication;
      ScrollerSelectIndication scrollerSelectIndication = ViewBindings.findChildViewById(rootView, id);
      if (scrollerSelectIndication == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new LayoutScrollerSelectIndicationBinding((LinearLayout) rootView, scrollerSelectIndication);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
