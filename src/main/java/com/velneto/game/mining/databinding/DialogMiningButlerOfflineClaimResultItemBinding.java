/*
 * Gives typed access to the icon and label of one row in the butler offline claim result list.
 * Both inflate overloads end in bind, which looks up icon and then label under the root. bind
 * throws naming the first missing id; otherwise it builds the binding from both views.
 */
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_mining_butler_offline_claim_result_item: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogMiningButlerOfflineClaimResultItemBinding implements ViewBinding {
  /**
   * The row's root, returned by getRoot. bind casts it to LinearLayout, so a row layout with
   * another root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  private DialogMiningButlerOfflineClaimResultItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the row root gets no layout params from a container at this point.
   */
  @NonNull
  public static DialogMiningButlerOfflineClaimResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater makes it return the row root rather than parent. addView runs
   * only when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static DialogMiningButlerOfflineClaimResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mining_butler_offline_claim_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMiningButlerOfflineClaimResultItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // icon is checked first, so if both views are missing the message names icon. Either lookup is
    // limited to rootView's children.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new DialogMiningButlerOfflineClaimResultItemBinding((LinearLayout) rootView, icon, label);
    }
    // id is the view whose lookup broke out, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
