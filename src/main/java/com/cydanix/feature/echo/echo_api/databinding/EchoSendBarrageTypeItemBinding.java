package com.cydanix.feature.echo.echo_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.echo_send_barrage_type_item: each field is a view of that layout, looked up by id once in bind.
 */
public final class EchoSendBarrageTypeItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View viewBg;

  private EchoSendBarrageTypeItemBinding(@NonNull View rootView, @NonNull ImageView ivType, @NonNull TextView tvType, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.tvType = tvType;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EchoSendBarrageTypeItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views are added straight to parent, which becomes the root.
    inflater.inflate(R.layout.echo_send_barrage_type_item, parent);
    return bind(parent);
  }

  @NonNull
  public static EchoSendBarrageTypeItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new EchoSendBarrageTypeItemBinding(rootView, ivType, tvType, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
