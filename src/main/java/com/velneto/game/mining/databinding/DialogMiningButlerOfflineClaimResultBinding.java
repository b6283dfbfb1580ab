/*
 * Gives typed access to the views of the butler offline claim result dialog layout. These are a
 * background image, a close view, a list and a Lottie animation. Both inflate overloads end in
 * bind, which looks up the four ids in order under the root. bind throws naming the first one
 * missing, or otherwise builds the binding.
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
import com.airbnb.lottie.LottieAnimationView;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_mining_butler_offline_claim_result: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogMiningButlerOfflineClaimResultBinding implements ViewBinding {
  /**
   * Same object passed to bind. The cast to LinearLayout there fails for any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgImage;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View close;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LottieAnimationView svgaButler;

  private DialogMiningButlerOfflineClaimResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView bgImage, @NonNull View close, @NonNull RecyclerView recyclerView, @NonNull LottieAnimationView svgaButler) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.close = close;
    this.recyclerView = recyclerView;
    this.svgaButler = svgaButler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMiningButlerOfflineClaimResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns this layout's root. The manual addView needs
   * a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static DialogMiningButlerOfflineClaimResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mining_butler_offline_claim_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMiningButlerOfflineClaimResultBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups search only rootView's children. If rootView is not a ViewGroup, every lookup is
    // null and bgImage is named in the exception.
    missingId: {
      id = R.id.bgImage;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Assigning to LottieAnimationView casts the generic result, so a different view class under
      // this id throws ClassCastException here.
      id = R.id.svgaButler;
      LottieAnimationView svgaButler = ViewBindings.findChildViewById(rootView, id);
      if (svgaButler == null) {
        break missingId;
      }

      // Reached only after all four lookups returned views. They are passed in the constructor's
      // parameter order.
      return new DialogMiningButlerOfflineClaimResultBinding((LinearLayout) rootView, bgImage, close, recyclerView, svgaButler);
    }
    // Only reached by a break, so id names the first missing view of bgImage, close, recyclerView
    // and svgaButler, in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
