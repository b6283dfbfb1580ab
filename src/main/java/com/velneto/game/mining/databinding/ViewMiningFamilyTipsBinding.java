package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.view_mining_family_tips: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMiningFamilyTipsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView tipsImage;

  @NonNull
  public final View tipsStealPlaymate;

  private ViewMiningFamilyTipsBinding(@NonNull View rootView, @NonNull ImageView tipsImage, @NonNull View tipsStealPlaymate) {
    this.rootView = rootView;
    this.tipsImage = tipsImage;
    this.tipsStealPlaymate = tipsStealPlaymate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiningFamilyTipsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views are added straight to parent, which becomes the root.
    inflater.inflate(R.layout.view_mining_family_tips, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMiningFamilyTipsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.tipsImage;
      ImageView tipsImage = ViewBindings.findChildViewById(rootView, id);
      if (tipsImage == null) {
        break missingId;
      }

      id = R.id.tipsStealPlaymate;
      View tipsStealPlaymate = ViewBindings.findChildViewById(rootView, id);
      if (tipsStealPlaymate == null) {
        break missingId;
      }

      return new ViewMiningFamilyTipsBinding(rootView, tipsImage, tipsStealPlaymate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
