/*
 * Inflates or wraps the fragment_telnolio_game layout and hands back its views as typed fields.
 * Both inflate overloads end in bind, which resolves each required child id in a fixed order and
 * builds the binding only when all are found, or else throws naming the first id it cannot find.
 * The root must be a ConstraintLayout, and it is exposed twice: through getRoot and as rootLayout.
 */
package com.velneto.telnolio.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;
import com.velneto.ui.res.jackpot.GameTokenDisplayView;
import com.velneto.ui.res.jackpot.JackpotView;

/**
 * Binds R.layout.fragment_telnolio_game: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentTelnolioGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout gameContainer;

  @NonNull
  public final JackpotView jackpotView;

  /**
   * The same object as the root returned by getRoot, not a separate child. bind takes it from
   * rootView by a cast, because ViewBindings.findChildViewById searches only below rootView and
   * would never match the root itself.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final GameTokenDisplayView tokenDisplayView;

  private FragmentTelnolioGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout gameContainer, @NonNull JackpotView jackpotView,
      @NonNull ConstraintLayout rootLayout, @NonNull GameTokenDisplayView tokenDisplayView) {
    this.rootView = rootView;
    this.gameContainer = gameContainer;
    this.jackpotView = jackpotView;
    this.rootLayout = rootLayout;
    this.tokenDisplayView = tokenDisplayView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTelnolioGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTelnolioGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_telnolio_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTelnolioGameBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.gameContainer;
      FrameLayout gameContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameContainer == null) {
        break missingId;
      }

      id = R.id.jackpotView;
      JackpotView jackpotView = ViewBindings.findChildViewById(rootView, id);
      if (jackpotView == null) {
        break missingId;
      }

      // If rootView is not a ConstraintLayout, this cast throws ClassCastException here, before
      // tokenDisplayView is even looked up.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tokenDisplayView;
      GameTokenDisplayView tokenDisplayView = ViewBindings.findChildViewById(rootView, id);
      if (tokenDisplayView == null) {
        break missingId;
      }

      return new FragmentTelnolioGameBinding((ConstraintLayout) rootView, gameContainer,
          jackpotView, rootLayout, tokenDisplayView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
