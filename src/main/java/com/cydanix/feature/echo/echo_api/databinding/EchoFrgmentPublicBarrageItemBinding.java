/*
 * Holds direct references to the ten id-bearing views of the public barrage item layout, so
 * callers reach them without repeated id lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind resolves every id in a fixed order and then either builds the
 * binding through the private constructor or throws, naming the first id it could not find. The
 * root must be a LinearLayout, because bind casts it, and every field is final and set only once
 * by the constructor.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.echo_frgment_public_barrage_item: each field is a view of that layout, looked up by id once in bind.
 */
public final class EchoFrgmentPublicBarrageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnReport;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBackground;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View loadingView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSend;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private EchoFrgmentPublicBarrageItemBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack, @NonNull TextView btnReport, @NonNull EditText etInput, @NonNull ImageView ivAvatar, @NonNull ImageView ivBackground, @NonNull View loadingView, @NonNull TextView tvContent, @NonNull TextView tvInfo, @NonNull TextView tvNickname, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnReport = btnReport;
    this.etInput = etInput;
    this.ivAvatar = ivAvatar;
    this.ivBackground = ivBackground;
    this.loadingView = loadingView;
    this.tvContent = tvContent;
    this.tvInfo = tvInfo;
    this.tvNickname = tvNickname;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and the view is left unattached.
   */
  @NonNull
  public static EchoFrgmentPublicBarrageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EchoFrgmentPublicBarrageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, using parent only to build layout params, so the returned
    // view is the layout root rather than parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.echo_frgment_public_barrage_item, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EchoFrgmentPublicBarrageItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A failed lookup breaks out of this block to the throw below; only a run in which every
    // lookup succeeds reaches the return.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that
      // failed.
      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnReport;
      TextView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new EchoFrgmentPublicBarrageItemBinding((LinearLayout) rootView, btnBack, btnReport, etInput, ivAvatar, ivBackground, loadingView, tvContent, tvInfo, tvNickname, tvSend);
    }
    // getResourceName gives a package:type/entry name. For example, if tvInfo is the first view
    // not found, the name ends in id/tvInfo, and tvNickname and tvSend are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, never returned as null, so callers
    // never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
