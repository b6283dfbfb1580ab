/*
 * Binds the item_room_level_card layout: a LinearLayout root and thirty-three child views, among
 * them a ProgressBar, eighteen numbered TextViews taskText1 to taskText18, a ShadowTextView and a
 * StateTextView. inflate builds the tree and passes it to bind, which looks up every child by id
 * in alphabetical order of the id names. bind calls the private constructor only after all
 * thirty-three are found. Any lookup that returns null ends binding with a NullPointerException
 * naming that id, so each public field of a returned binding is non-null. Adding or removing a
 * view means changing the field list, the constructor and the lookup chain together.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.stateview.StateTextView;
import com.cydanix.R;
import com.velneto.ui.res.textview.ShadowTextView;

/**
 * Binds R.layout.item_room_level_card: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemRoomLevelCardBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * When several views are missing, the message names only the earliest in bind's order, so a
   * report about abgImage can hide later gaps.
   */
  @NonNull
  public final ImageView abgImage;

  @NonNull
  public final TextView expText;

  @NonNull
  public final ImageView imgRoomAvatar;

  @NonNull
  public final ImageView ivExp;

  @NonNull
  public final ImageView ivFire;

  @NonNull
  public final ImageView ivHelp;

  /**
   * Typed ProgressBar; bind casts the looked-up view to this class, so a different class under
   * this id throws ClassCastException.
   */
  @NonNull
  public final ProgressBar progressbarExp;

  /**
   * The task text fields are declared and looked up in string order of their names, so taskText10
   * to taskText18 sit between taskText1 and taskText2.
   */
  @NonNull
  public final TextView taskText1;

  @NonNull
  public final TextView taskText10;

  @NonNull
  public final TextView taskText11;

  @NonNull
  public final TextView taskText12;

  @NonNull
  public final TextView taskText13;

  @NonNull
  public final TextView taskText14;

  @NonNull
  public final TextView taskText15;

  @NonNull
  public final TextView taskText16;

  @NonNull
  public final TextView taskText17;

  @NonNull
  public final TextView taskText18;

  @NonNull
  public final TextView taskText2;

  @NonNull
  public final TextView taskText3;

  @NonNull
  public final TextView taskText4;

  @NonNull
  public final TextView taskText5;

  @NonNull
  public final TextView taskText6;

  @NonNull
  public final TextView taskText7;

  @NonNull
  public final TextView taskText8;

  @NonNull
  public final TextView taskText9;

  /**
   * textFirst and textSecond come after taskText9 because their names sort after every taskText
   * name.
   */
  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  /**
   * Typed ShadowTextView from the imported library; bind assigns its lookup to this type, so any
   * view not of this class under this id fails with ClassCastException there.
   */
  @NonNull
  public final ShadowTextView tvFire;

  /**
   * Typed StateTextView rather than TextView, so callers can use that class's methods without a
   * cast; the lookup in bind enforces the type.
   */
  @NonNull
  public final StateTextView tvLevel;

  @NonNull
  public final TextView tvNextLevel;

  @NonNull
  public final TextView tvRoomId;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView valueText;

  /**
   * Takes the root and all thirty-three views positionally, in field order. Many share a type, so
   * swapping two TextView arguments would still compile and bind the wrong views; keep the call in
   * bind in the same order.
   */
  private ItemRoomLevelCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView abgImage, @NonNull TextView expText, @NonNull ImageView imgRoomAvatar, @NonNull ImageView ivExp, @NonNull ImageView ivFire, @NonNull ImageView ivHelp, @NonNull ProgressBar progressbarExp, @NonNull TextView taskText1, @NonNull TextView taskText10, @NonNull TextView taskText11, @NonNull TextView taskText12, @NonNull TextView taskText13, @NonNull TextView taskText14, @NonNull TextView taskText15, @NonNull TextView taskText16, @NonNull TextView taskText17, @NonNull TextView taskText18, @NonNull TextView taskText2, @NonNull TextView taskText3, @NonNull TextView taskText4, @NonNull TextView taskText5, @NonNull TextView taskText6, @NonNull TextView taskText7, @NonNull TextView taskText8, @NonNull TextView taskText9, @NonNull TextView textFirst, @NonNull TextView textSecond, @NonNull ShadowTextView tvFire, @NonNull StateTextView tvLevel, @NonNull TextView tvNextLevel, @NonNull TextView tvRoomId, @NonNull TextView tvRoomName, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.abgImage = abgImage;
    this.expText = expText;
    this.imgRoomAvatar = imgRoomAvatar;
    this.ivExp = ivExp;
    this.ivFire = ivFire;
    this.ivHelp = ivHelp;
    this.progressbarExp = progressbarExp;
    this.taskText1 = taskText1;
    this.taskText10 = taskText10;
    this.taskText11 = taskText11;
    this.taskText12 = taskText12;
    this.taskText13 = taskText13;
    this.taskText14 = taskText14;
    this.taskText15 = taskText15;
    this.taskText16 = taskText16;
    this.taskText17 = taskText17;
    this.taskText18 = taskText18;
    this.taskText2 = taskText2;
    this.taskText3 = taskText3;
    this.taskText4 = taskText4;
    this.taskText5 = taskText5;
    this.taskText6 = taskText6;
    this.taskText7 = taskText7;
    this.taskText8 = taskText8;
    this.taskText9 = taskText9;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.tvFire = tvFire;
    this.tvLevel = tvLevel;
    this.tvNextLevel = tvNextLevel;
    this.tvRoomId = tvRoomId;
    this.tvRoomName = tvRoomName;
    this.valueText = valueText;
  }

  /**
   * Returns the stored LinearLayout; the narrowed return type saves callers a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomLevelCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the root are not turned into layout
    // params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomLevelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false, so the inflater uses the parent only for layout params.
    // addView then attaches the root when requested, and a true flag with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.item_room_level_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomLevelCardBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each failed lookup breaks past the return to the throw, with id holding the id that failed;
    // later ids are not searched.
    missingId: {
      id = R.id.abgImage;
      ImageView abgImage = ViewBindings.findChildViewById(rootView, id);
      if (abgImage == null) {
        break missingId;
      }

      id = R.id.expText;
      TextView expText = ViewBindings.findChildViewById(rootView, id);
      if (expText == null) {
        break missingId;
      }

      id = R.id.imgRoomAvatar;
      ImageView imgRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgRoomAvatar == null) {
        break missingId;
      }

      id = R.id.ivExp;
      ImageView ivExp = ViewBindings.findChildViewById(rootView, id);
      if (ivExp == null) {
        break missingId;
      }

      id = R.id.ivFire;
      ImageView ivFire = ViewBindings.findChildViewById(rootView, id);
      if (ivFire == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.progressbarExp;
      ProgressBar progressbarExp = ViewBindings.findChildViewById(rootView, id);
      if (progressbarExp == null) {
        break missingId;
      }

      // From here the order is string order: if taskText2 and taskText10 are both absent,
      // taskText10 is checked first and is the one reported.
      id = R.id.taskText1;
      TextView taskText1 = ViewBindings.findChildViewById(rootView, id);
      if (taskText1 == null) {
        break missingId;
      }

      id = R.id.taskText10;
      TextView taskText10 = ViewBindings.findChildViewById(rootView, id);
      if (taskText10 == null) {
        break missingId;
      }

      id = R.id.taskText11;
      TextView taskText11 = ViewBindings.findChildViewById(rootView, id);
      if (taskText11 == null) {
        break missingId;
      }

      id = R.id.taskText12;
      TextView taskText12 = ViewBindings.findChildViewById(rootView, id);
      if (taskText12 == null) {
        break missingId;
      }

      id = R.id.taskText13;
      TextView taskText13 = ViewBindings.findChildViewById(rootView, id);
      if (taskText13 == null) {
        break missingId;
      }

      id = R.id.taskText14;
      TextView taskText14 = ViewBindings.findChildViewById(rootView, id);
      if (taskText14 == null) {
        break missingId;
      }

      id = R.id.taskText15;
      TextView taskText15 = ViewBindings.findChildViewById(rootView, id);
      if (taskText15 == null) {
        break missingId;
      }

      id = R.id.taskText16;
      TextView taskText16 = ViewBindings.findChildViewById(rootView, id);
      if (taskText16 == null) {
        break missingId;
      }

      id = R.id.taskText17;
      TextView taskText17 = ViewBindings.findChildViewById(rootView, id);
      if (taskText17 == null) {
        break missingId;
      }

      id = R.id.taskText18;
      TextView taskText18 = ViewBindings.findChildViewById(rootView, id);
      if (taskText18 == null) {
        break missingId;
      }

      id = R.id.taskText2;
      TextView taskText2 = ViewBindings.findChildViewById(rootView, id);
      if (taskText2 == null) {
        break missingId;
      }

      id = R.id.taskText3;
      TextView taskText3 = ViewBindings.findChildViewById(rootView, id);
      if (taskText3 == null) {
        break missingId;
      }

      id = R.id.taskText4;
      TextView taskText4 = ViewBindings.findChildViewById(rootView, id);
      if (taskText4 == null) {
        break missingId;
      }

      id = R.id.taskText5;
      TextView taskText5 = ViewBindings.findChildViewById(rootView, id);
      if (taskText5 == null) {
        break missingId;
      }

      id = R.id.taskText6;
      TextView taskText6 = ViewBindings.findChildViewById(rootView, id);
      if (taskText6 == null) {
        break missingId;
      }

      id = R.id.taskText7;
      TextView taskText7 = ViewBindings.findChildViewById(rootView, id);
      if (taskText7 == null) {
        break missingId;
      }

      id = R.id.taskText8;
      TextView taskText8 = ViewBindings.findChildViewById(rootView, id);
      if (taskText8 == null) {
        break missingId;
      }

      id = R.id.taskText9;
      TextView taskText9 = ViewBindings.findChildViewById(rootView, id);
      if (taskText9 == null) {
        break missingId;
      }

      id = R.id.textFirst;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.textSecond;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      // The lookup is assigned to ShadowTextView, so the runtime cast happens on this line.
      id = R.id.tvFire;
      ShadowTextView tvFire = ViewBindings.findChildViewById(rootView, id);
      if (tvFire == null) {
        break missingId;
      }

      // Same runtime cast as for tvFire, here to StateTextView.
      id = R.id.tvLevel;
      StateTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvNextLevel;
      TextView tvNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvNextLevel == null) {
        break missingId;
      }

      id = R.id.tvRoomId;
      TextView tvRoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomId == null) {
        break missingId;
      }

      id = R.id.tvRoomName;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      // valueText is last in the order, so it is reported only when every other view was found.
      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Reached only after all thirty-three lookups succeed; the arguments follow the
      // constructor's parameter order.
      return new ItemRoomLevelCardBinding((LinearLayout) rootView, abgImage, expText, imgRoomAvatar, ivExp, ivFire, ivHelp, progressbarExp, taskText1, taskText10, taskText11, taskText12, taskText13, taskText14, taskText15, taskText16, taskText17, taskText18, taskText2, taskText3, taskText4, taskText5, taskText6, taskText7, taskText8, taskText9, textFirst, textSecond, tvFire, tvLevel, tvNextLevel, tvRoomId, tvRoomName, valueText);
    }
    // getResourceName maps the int id back to its package:id/name string; it throws
    // Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus that name, so in the taskText10 example above it ends
    // in :id/taskText10.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
