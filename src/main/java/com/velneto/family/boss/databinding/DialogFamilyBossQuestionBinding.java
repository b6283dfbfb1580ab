/*
 * Wraps a dialog_family_boss_question tree, exposing its LinearLayout root and one required
 * descendant, c, held as a plain View. bind throws a NullPointerException naming that id when the
 * lookup finds nothing.
 */
package com.velneto.family.boss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_family_boss_question: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogFamilyBossQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View c;

  private DialogFamilyBossQuestionBinding(@NonNull LinearLayout rootView, @NonNull View c) {
    this.rootView = rootView;
    this.c = c;
  }

  /**
   * Returns the stored root typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyBossQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyBossQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets the layout root; addView below throws NullPointerException when
    // attaching is requested with a null parent.
    View root = inflater.inflate(R.layout.dialog_family_boss_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyBossQuestionBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.c;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      // The root cast is unchecked: a non-LinearLayout root throws ClassCastException even though
      // the lookup succeeded.
      return new DialogFamilyBossQuestionBinding((LinearLayout) rootView, c);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
