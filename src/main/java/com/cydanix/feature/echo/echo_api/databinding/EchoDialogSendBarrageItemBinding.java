/*
 * Holds the twelve required views of R.layout.echo_dialog_send_barrage_item under its LinearLayout
 * root: an EditText, two ImageViews, four SendBarrageTypeView instances from this feature's view
 * package, a plain View, a RelativeLayout and three TextViews. The inflate overloads create the
 * tree and hand it to bind. bind fills every field or throws at the first missing id, so callers
 * can use each field without a null check.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.feature.echo.echo_api.view.SendBarrageTypeView;
import com.cydanix.R;

/**
 * Binds R.layout.echo_dialog_send_barrage_item: each field is a view of that layout, looked up by id once in bind.
 */
public final class EchoDialogSendBarrageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Any EditText subclass under R.id.etInput also passes the cast in bind.
   */
  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  /**
   * llAvg, llLove, llTree and llYuanfen share the type SendBarrageTypeView, so swapping two of
   * them in the constructor call would still compile; only the ids in bind tell them apart.
   */
  @NonNull
  public final SendBarrageTypeView llAvg;

  @NonNull
  public final SendBarrageTypeView llLove;

  @NonNull
  public final SendBarrageTypeView llTree;

  @NonNull
  public final SendBarrageTypeView llYuanfen;

  /**
   * Typed as View, so the layout may use any view class for R.id.loading.
   */
  @NonNull
  public final View loading;

  /**
   * Not the binding's root: getRoot returns the outer LinearLayout, and this RelativeLayout is
   * found below it like any other id.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSend;

  /**
   * Arguments follow the field order, which is also the lookup order in bind; keep the three in
   * step when a view is added.
   */
  private EchoDialogSendBarrageItemBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput, @NonNull ImageView ivAvatar, @NonNull ImageView ivBack, @NonNull SendBarrageTypeView llAvg, @NonNull SendBarrageTypeView llLove, @NonNull SendBarrageTypeView llTree, @NonNull SendBarrageTypeView llYuanfen, @NonNull View loading, @NonNull RelativeLayout rlRoot, @NonNull TextView tvNick, @NonNull TextView tvNum, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.llAvg = llAvg;
    this.llLove = llLove;
    this.llTree = llTree;
    this.llYuanfen = llYuanfen;
    this.loading = loading;
    this.rlRoot = rlRoot;
    this.tvNick = tvNick;
    this.tvNum = tvNum;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EchoDialogSendBarrageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no parent-based LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EchoDialogSendBarrageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching through the inflater yields the root with LayoutParams
    // for that parent; the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.echo_dialog_send_barrage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EchoDialogSendBarrageItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // Lookups run in field order, which decides only which id is named when several are missing;
      // an id used twice resolves to its first match in child order.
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

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llAvg;
      SendBarrageTypeView llAvg = ViewBindings.findChildViewById(rootView, id);
      if (llAvg == null) {
        break missingId;
      }

      id = R.id.llLove;
      SendBarrageTypeView llLove = ViewBindings.findChildViewById(rootView, id);
      if (llLove == null) {
        break missingId;
      }

      id = R.id.llTree;
      SendBarrageTypeView llTree = ViewBindings.findChildViewById(rootView, id);
      if (llTree == null) {
        break missingId;
      }

      id = R.id.llYuanfen;
      SendBarrageTypeView llYuanfen = ViewBindings.findChildViewById(rootView, id);
      if (llYuanfen == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rlRoot;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tvNick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The outer cast to LinearLayout is the last check and runs only after all twelve views were
      // found.
      return new EchoDialogSendBarrageItemBinding((LinearLayout) rootView, etInput, ivAvatar, ivBack, llAvg, llLove, llTree, llYuanfen, loading, rlRoot, tvNick, tvNum, tvSend);
    }
    // Example: if R.id.llTree is missing, the six earlier views are dropped, the message names
    // llTree, and the five lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
