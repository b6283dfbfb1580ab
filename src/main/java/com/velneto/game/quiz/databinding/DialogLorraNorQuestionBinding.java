/*
 * Gives typed access to the dialog_lorra_nor_question layout: views close and invite, a
 * RecyclerView, and a TextView, startTimeText, under a LinearLayout root. bind resolves close,
 * invite, recyclerView and startTimeText in that order. The binding is built only when all four
 * exist; otherwise the exception names the first missing id.
 */
package com.velneto.game.quiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_lorra_nor_question: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogLorraNorQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any kind of view with this id satisfies the lookup, and callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View close;

  @NonNull
  public final View invite;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView startTimeText;

  private DialogLorraNorQuestionBinding(@NonNull LinearLayout rootView, @NonNull View close, @NonNull View invite, @NonNull RecyclerView recyclerView, @NonNull TextView startTimeText) {
    this.rootView = rootView;
    this.close = close;
    this.invite = invite;
    this.recyclerView = recyclerView;
    this.startTimeText = startTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLorraNorQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLorraNorQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so root is the new layout even when a parent is
    // given. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_lorra_nor_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLorraNorQuestionBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.invite;
      View invite = ViewBindings.findChildViewById(rootView, id);
      if (invite == null) {
        break missingId;
      }

      // Reached only when close and invite were both found. A missing invite stops the search
      // before recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.startTimeText;
      TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      return new DialogLorraNorQuestionBinding((LinearLayout) rootView, close, invite, recyclerView, startTimeText);
    }
    // The int id becomes its full resource name here, so a missing startTimeText is reported by a
    // name ending in id/startTimeText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
