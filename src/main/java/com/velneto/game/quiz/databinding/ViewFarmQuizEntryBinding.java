/*
 * Gives typed access to the view_farm_quiz_entry layout: an ImageView, a
 * UiKitSVGARecycledImageView, a TextView and a ConstraintLayout under a LinearLayout root. bind
 * looks up quizEntryImage, quizEntrySvga, quizEntryTime and quizEntryTimeLayout in that order and
 * returns a binding only when all four are found. Both inflate overloads delegate to bind after
 * creating the views.
 */
package com.velneto.game.quiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitSVGARecycledImageView;
import com.cydanix.R;

/**
 * Binds R.layout.view_farm_quiz_entry: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewFarmQuizEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView quizEntryImage;

  @NonNull
  public final UiKitSVGARecycledImageView quizEntrySvga;

  @NonNull
  public final TextView quizEntryTime;

  @NonNull
  public final ConstraintLayout quizEntryTimeLayout;

  /**
   * Private, so every instance comes from bind with all four views already found.
   */
  private ViewFarmQuizEntryBinding(@NonNull LinearLayout rootView, @NonNull ImageView quizEntryImage, @NonNull UiKitSVGARecycledImageView quizEntrySvga, @NonNull TextView quizEntryTime, @NonNull ConstraintLayout quizEntryTimeLayout) {
    this.rootView = rootView;
    this.quizEntryImage = quizEntryImage;
    this.quizEntrySvga = quizEntrySvga;
    this.quizEntryTime = quizEntryTime;
    this.quizEntryTimeLayout = quizEntryTimeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFarmQuizEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFarmQuizEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. Attaching is done by hand below so that bind receives the
    // inflated root and not parent.
    View root = inflater.inflate(R.layout.view_farm_quiz_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFarmQuizEntryBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.quizEntryImage;
      ImageView quizEntryImage = ViewBindings.findChildViewById(rootView, id);
      if (quizEntryImage == null) {
        break missingId;
      }

      id = R.id.quizEntrySvga;
      // The generic lookup result is cast to the declared type. A view with this id that is not a
      // UiKitSVGARecycledImageView throws ClassCastException here.
      UiKitSVGARecycledImageView quizEntrySvga = ViewBindings.findChildViewById(rootView, id);
      if (quizEntrySvga == null) {
        break missingId;
      }

      id = R.id.quizEntryTime;
      TextView quizEntryTime = ViewBindings.findChildViewById(rootView, id);
      if (quizEntryTime == null) {
        break missingId;
      }

      // Reached only after the three earlier lookups succeeded. If quizEntryTime is missing, this
      // lookup is skipped and the exception names quizEntryTime.
      id = R.id.quizEntryTimeLayout;
      ConstraintLayout quizEntryTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (quizEntryTimeLayout == null) {
        break missingId;
      }

      return new ViewFarmQuizEntryBinding((LinearLayout) rootView, quizEntryImage, quizEntrySvga, quizEntryTime, quizEntryTimeLayout);
    }
    // getResourceName gives the full name of the failed id, so the message names the view rather
    // than giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
