/*
 * Binds the four views of dialog_tramcar_full (cvGo, ivBg, tvConfirm and tvContent) to final
 * fields of one object rooted at a LinearLayout. Both inflate paths end in bind, which does the id
 * lookups. A layout change that drops one of these ids, or changes its view class, therefore
 * surfaces at bind time rather than when the field is later used.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_tramcar_full: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogTramcarFullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvGo;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  private DialogTramcarFullBinding(@NonNull LinearLayout rootView, @NonNull CardView cvGo, @NonNull ImageView ivBg, @NonNull TextView tvConfirm, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.cvGo = cvGo;
    this.ivBg = ivBg;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTramcarFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the view tree and always binds it, whether or not it was attached; attachToParent only
   * decides the addView call.
   */
  @NonNull
  public static DialogTramcarFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tramcar_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order, starting with cvGo. The first null stops the search, so later ids
   * are not checked.
   */
  @NonNull
  public static DialogTramcarFullBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.cvGo;
      CardView cvGo = ViewBindings.findChildViewById(rootView, id);
      if (cvGo == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogTramcarFullBinding((LinearLayout) rootView, cvGo, ivBg, tvConfirm, tvContent);
    }
    // Reached only by a break, so id is the first lookup that returned null. getResourceName turns
    // it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
