/*
 * Gives typed access to the icon, text and progress bar of the family level layout. The inflate
 * overloads create the layout and pass its root to bind. bind finds the three views by id in order
 * and throws on the first one that is absent. Called alone, bind works on any already inflated
 * tree whose root is a LinearLayout.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.view_family_level: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewFamilyLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final ProgressBar progressBar;

  private ViewFamilyLevelBinding(@NonNull LinearLayout rootView, @NonNull ImageView levelIcon, @NonNull TextView levelText, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.levelIcon = levelIcon;
    this.levelText = levelText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFamilyLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFamilyLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the returned view is the layout root; parent, if given, only
    // supplies layout params until the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_family_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFamilyLevelBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.levelIcon;
      ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.levelText;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // All three views exist at this point; a root that is not a LinearLayout fails this cast
      // with ClassCastException.
      return new ViewFamilyLevelBinding((LinearLayout) rootView, levelIcon, levelText, progressBar);
    }
    // id names the lookup that failed, for example R.id.progressBar when only levelIcon and
    // levelText were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
