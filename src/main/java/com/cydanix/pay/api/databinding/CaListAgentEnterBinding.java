/*
 * Binds the ca_list_agent_enter layout, whose only required child is a ConstraintLayout, to a
 * typed holder with a LinearLayout root. inflate creates the tree, adds it to the parent only when
 * asked, and hands it to bind. bind finds the child by id and calls the private constructor, or
 * throws a NullPointerException naming the id when the child is absent.
 */
package com.cydanix.pay.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.ca_list_agent_enter: each field is a view of that layout, looked up by id once in bind.
 */
public final class CaListAgentEnterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layoutAgentEnter;

  private CaListAgentEnterBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout layoutAgentEnter) {
    this.rootView = rootView;
    this.layoutAgentEnter = layoutAgentEnter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaListAgentEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaListAgentEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from that parent
    // type without being added to it; attaching is done separately below.
    View root = inflater.inflate(R.layout.ca_list_agent_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaListAgentEnterBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.layoutAgentEnter;
      ConstraintLayout layoutAgentEnter = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgentEnter == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other class throws ClassCastException.
      return new CaListAgentEnterBinding((LinearLayout) rootView, layoutAgentEnter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
