/*
 * Binds the dialog_join_game_cost_coin_tip layout: a content text and cancel and join texts under
 * a LinearLayout root. inflate produces the tree and passes it to bind, which finds the three
 * views by id and builds the binding, or throws naming the first one absent. Showing the cost in
 * tvContent and reacting to the two buttons is the caller's work; the binding holds only the view
 * references.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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
 * Binds R.layout.dialog_join_game_cost_coin_tip: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogJoinGameCostCoinTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnJoin;

  @NonNull
  public final TextView tvContent;

  /**
   * Private: instances come only from bind, after each of the three views has been checked for
   * null.
   */
  private DialogJoinGameCostCoinTipBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel, @NonNull TextView btnJoin, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnJoin = btnJoin;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJoinGameCostCoinTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJoinGameCostCoinTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and then added to parent only when attachToParent is true. In
    // that case a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_join_game_cost_coin_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJoinGameCostCoinTipBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Checks btnCancel, then btnJoin, then tvContent. The first null breaks here with id left on
    // that view, so the message names exactly one missing view.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnJoin;
      TextView btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogJoinGameCostCoinTipBinding((LinearLayout) rootView, btnCancel, btnJoin, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
