/*
 * Gives typed access to the three child views of the msg_item_holder_hint layout and to its
 * LinearLayout root. Both inflate overloads end in bind, which checks each id in turn and either
 * constructs the binding or throws naming the first one absent. Fields are final and set once by
 * the private constructor.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.msg_item_holder_hint: each field is a view of that layout, looked up by id once in bind.
 */
public final class MsgItemHolderHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout hintContainer;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; bind is the only caller, and it has null-checked each argument beforehand.
   */
  private MsgItemHolderHintBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout hintContainer, @NonNull TextView tvHint, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.hintContainer = hintContainer;
    this.tvHint = tvHint;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes are not resolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemHolderHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so the inflater returns the inflated root, which bind requires,
    // rather than the parent.
    View root = inflater.inflate(R.layout.msg_item_holder_hint, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemHolderHintBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Any null lookup breaks out of this block; the later lookups are skipped and execution falls
    // to the throw.
    missingId: {
      id = R.id.hintContainer;
      ConstraintLayout hintContainer = ViewBindings.findChildViewById(rootView, id);
      if (hintContainer == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when hintContainer, tvHint and tvTime were all found beneath rootView.
      return new MsgItemHolderHintBinding((LinearLayout) rootView, hintContainer, tvHint, tvTime);
    }
    // e.g. a layout lacking only tvTime reaches here with id equal to R.id.tvTime, and the message
    // ends in id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
