/*
 * Gives typed access to a dialog's close control, countdown view and RecyclerView. inflate builds
 * the layout and defers to bind, which looks up close, countDownView and rvRank in that order.
 * When several are missing, only the first in that order is reported. A binding is returned only
 * once all three are found.
 */
package com.velneto.monopoly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;
import com.velneto.game.mining.view.FarmGameCountdownView;

/**
 * Binds R.layout.dialog_monopoly_rank: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogMonopolyRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View close;

  /**
   * Custom view type; the lookup's generic result is cast to it on assignment, so a view of a
   * different class under this id throws ClassCastException in bind.
   */
  @NonNull
  public final FarmGameCountdownView countDownView;

  @NonNull
  public final RecyclerView rvRank;

  private DialogMonopolyRankBinding(@NonNull LinearLayout rootView, @NonNull View close, @NonNull FarmGameCountdownView countDownView, @NonNull RecyclerView rvRank) {
    this.rootView = rootView;
    this.close = close;
    this.countDownView = countDownView;
    this.rvRank = rvRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMonopolyRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMonopolyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only supplies layout params at this point.
    View root = inflater.inflate(R.layout.dialog_monopoly_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMonopolyRankBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.countDownView;
      // The generic return type is cast here; a view of another class with this id fails with
      // ClassCastException rather than the missing-id exception.
      FarmGameCountdownView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.rvRank;
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      return new DialogMonopolyRankBinding((LinearLayout) rootView, close, countDownView, rvRank);
    }
    // getResourceName turns the numeric id into its package:id/name text, so the message names the
    // view, e.g. the rvRank entry when only the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
