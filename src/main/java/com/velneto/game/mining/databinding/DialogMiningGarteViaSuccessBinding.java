/*
 * Holds typed references to the close, rewardRecycler and successImage views of the
 * dialog_mining_garte_via_success layout, which has a LinearLayout root. The inflate overloads
 * inflate that layout and hand its root to bind. bind resolves the three ids in order and either
 * constructs the binding or throws an exception that names the first id it could not find.
 */
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_mining_garte_via_success: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogMiningGarteViaSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as View, so its concrete widget class is not fixed by this binding.
   */
  @NonNull
  public final View close;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView rewardRecycler;

  @NonNull
  public final ImageView successImage;

  private DialogMiningGarteViaSuccessBinding(@NonNull LinearLayout rootView, @NonNull View close, @NonNull RecyclerView rewardRecycler, @NonNull ImageView successImage) {
    this.rootView = rootView;
    this.close = close;
    this.rewardRecycler = rewardRecycler;
    this.successImage = successImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMiningGarteViaSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMiningGarteViaSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null. The root is added before bind, which does
    // not change what bind finds under it.
    View root = inflater.inflate(R.layout.dialog_mining_garte_via_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMiningGarteViaSuccessBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.rewardRecycler;
      RecyclerView rewardRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rewardRecycler == null) {
        break missingId;
      }

      id = R.id.successImage;
      ImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }

      // All three ids were found. The cast needs the layout root to be a LinearLayout.
      return new DialogMiningGarteViaSuccessBinding((LinearLayout) rootView, close, rewardRecycler, successImage);
    }
    // Reached only through a break. For example, if close and rewardRecycler resolve but
    // successImage does not, the message ends with a name of the form package:id/successImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
