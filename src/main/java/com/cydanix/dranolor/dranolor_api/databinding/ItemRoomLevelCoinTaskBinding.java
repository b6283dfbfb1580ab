/*
 * Gives typed, final references to the twenty-eight views of the item_room_level_coin_task layout
 * so callers skip repeated id lookups. Both inflate overloads create the layout and hand its root
 * to bind, and bind can also wrap a root that was inflated elsewhere. bind searches for every
 * child id in a fixed order and builds the binding only when all of them are found. Otherwise it
 * throws, naming the first id that was not found. The constructor sets each field exactly once, so
 * a binding keeps pointing at the same views for its whole life.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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
import com.velneto.ui.res.textview.ShadowTextView;

/**
 * Binds R.layout.item_room_level_coin_task: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemRoomLevelCoinTaskBinding implements ViewBinding {
  /**
   * The root view that bind received, kept private and handed out through getRoot; callers attach
   * this view to the screen, not one of the child fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expText;

  @NonNull
  public final ImageView ivCoinIcon;

  @NonNull
  public final ImageView ivFire;

  /**
   * The taskText fields are sorted by the text of their names, so taskText10 to taskText18 sit
   * between taskText1 and taskText2; the constructor and bind use the same order.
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

  @NonNull
  public final TextView tvCoinDesc;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvCoinSubDesc;

  @NonNull
  public final TextView tvCoinTodayTotal;

  @NonNull
  public final TextView tvCoinTotal;

  /**
   * This field is typed as ShadowTextView rather than TextView, so the view in the layout with
   * this id must be of that class or a subclass of it.
   */
  @NonNull
  public final ShadowTextView tvFire;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are matched by position, and most of them are TextView. A swapped pair in the call
   * from bind would still compile but would attach the wrong view to a field, so keep this list
   * and that call in the same order.
   */
  private ItemRoomLevelCoinTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView expText, @NonNull ImageView ivCoinIcon, @NonNull ImageView ivFire, @NonNull TextView taskText1, @NonNull TextView taskText10, @NonNull TextView taskText11, @NonNull TextView taskText12, @NonNull TextView taskText13, @NonNull TextView taskText14, @NonNull TextView taskText15, @NonNull TextView taskText16, @NonNull TextView taskText17, @NonNull TextView taskText18, @NonNull TextView taskText2, @NonNull TextView taskText3, @NonNull TextView taskText4, @NonNull TextView taskText5, @NonNull TextView taskText6, @NonNull TextView taskText7, @NonNull TextView taskText8, @NonNull TextView taskText9, @NonNull TextView tvCoinDesc, @NonNull TextView tvCoinName, @NonNull TextView tvCoinSubDesc, @NonNull TextView tvCoinTodayTotal, @NonNull TextView tvCoinTotal, @NonNull ShadowTextView tvFire, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.expText = expText;
    this.ivCoinIcon = ivCoinIcon;
    this.ivFire = ivFire;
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
    this.tvCoinDesc = tvCoinDesc;
    this.tvCoinName = tvCoinName;
    this.tvCoinSubDesc = tvCoinSubDesc;
    this.tvCoinTodayTotal = tvCoinTodayTotal;
    this.tvCoinTotal = tvCoinTotal;
    this.tvFire = tvFire;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the LinearLayout given to bind, the one view that holds every field's view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root's layout_ attributes are not turned into
   * LayoutParams until the caller adds the root somewhere.
   */
  @NonNull
  public static ItemRoomLevelCoinTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root by hand when asked. Inflating with
   * attach true would return the parent instead of the root, and bind would then search the wrong
   * view. parent may be null only when attachToParent is false; otherwise addView is called on
   * null and throws NullPointerException.
   */
  @NonNull
  public static ItemRoomLevelCoinTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent still supplies LayoutParams built from the root's layout_ attributes, even
    // though the root is not attached yet.
    View root = inflater.inflate(R.layout.item_room_level_coin_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id first and then searches. When a search returns null, the break leaves id
   * holding that view's id for the message below.
   */
  @NonNull
  public static ItemRoomLevelCoinTaskBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Labeled block: every failed lookup breaks out to the throw after it, and only a pass that
    // finds all views reaches the return inside. If both ivFire and tvTitle are missing, only
    // ivFire is reported, because it is searched first.
    missingId: {
      id = R.id.expText;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // of an unrelated class throws ClassCastException here instead of giving null.
      TextView expText = ViewBindings.findChildViewById(rootView, id);
      if (expText == null) {
        break missingId;
      }

      id = R.id.ivCoinIcon;
      ImageView ivCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinIcon == null) {
        break missingId;
      }

      id = R.id.ivFire;
      ImageView ivFire = ViewBindings.findChildViewById(rootView, id);
      if (ivFire == null) {
        break missingId;
      }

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

      id = R.id.tvCoinDesc;
      TextView tvCoinDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinDesc == null) {
        break missingId;
      }

      id = R.id.tvCoinName;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tvCoinSubDesc;
      TextView tvCoinSubDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinSubDesc == null) {
        break missingId;
      }

      id = R.id.tvCoinTodayTotal;
      TextView tvCoinTodayTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinTodayTotal == null) {
        break missingId;
      }

      id = R.id.tvCoinTotal;
      TextView tvCoinTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinTotal == null) {
        break missingId;
      }

      id = R.id.tvFire;
      ShadowTextView tvFire = ViewBindings.findChildViewById(rootView, id);
      if (tvFire == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException even when every child is found.
      return new ItemRoomLevelCoinTaskBinding((LinearLayout) rootView, expText, ivCoinIcon, ivFire, taskText1, taskText10, taskText11, taskText12, taskText13, taskText14, taskText15, taskText16, taskText17, taskText18, taskText2, taskText3, taskText4, taskText5, taskText6, taskText7, taskText8, taskText9, tvCoinDesc, tvCoinName, tvCoinSubDesc, tvCoinTodayTotal, tvCoinTotal, tvFire, tvTitle);
    }
    // getResourceName returns the package:type/entry form, so a missing tvFire gives a message
    // ending in ":id/tvFire".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a binding with a missing
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
