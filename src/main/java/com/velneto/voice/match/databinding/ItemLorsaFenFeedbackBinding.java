/*
 * Gives typed access to the two text views of one small layout. inflate builds the tree and passes
 * the root to bind, which requires both children by id, text first, and then constructs the
 * binding. If either is absent it throws, naming the first absent one.
 */
package com.velneto.voice.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.item_lorsa_fen_feedback: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemLorsaFenFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textContainer;

  private ItemLorsaFenFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView text, @NonNull TextView textContainer) {
    this.rootView = rootView;
    this.text = text;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLorsaFenFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLorsaFenFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and then added by hand, so bind always gets the layout's own
    // root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_lorsa_fen_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLorsaFenFeedbackBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // If text is missing, id stays at R.id.text and textContainer is never looked up.
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textContainer;
      TextView textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // Both fields are TextViews, and the root must be a LinearLayout for this cast.
      return new ItemLorsaFenFeedbackBinding((LinearLayout) rootView, text, textContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
