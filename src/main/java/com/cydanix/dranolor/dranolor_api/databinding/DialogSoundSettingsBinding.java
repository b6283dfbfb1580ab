/*
 * Binds the sound-settings dialog: an icon, an inner frame, six setting rows, five switches of two
 * different custom types and two texts, all under a FrameLayout root. inflate builds the tree from
 * LiveResourceIds.dialog_sound_settings and passes it to bind. bind resolves the fifteen children
 * in order and constructs the binding only when every one is present; otherwise it throws a
 * NullPointerException naming the first missing ID. Music, effect and voice switches are
 * SwitchButton while the two sound switches are UiKitSwitchButton, so each layout element must be
 * of the class its field expects.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.cydanix.view.SwitchButton;
import com.alrivio.core.uikit.view.UiKitSwitchButton;

public final class DialogSoundSettingsBinding implements ViewBinding {
  /**
   * Root view, which bind casts to FrameLayout, so the layout must have a FrameLayout at the top.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final SwitchButton musicSwitch;

  @NonNull
  public final TextView descText;

  @NonNull
  public final SwitchButton effectSwitch;

  /**
   * Typed as UiKitSwitchButton, unlike the three SwitchButton fields, so code driving the switches
   * cannot treat all five as one type.
   */
  @NonNull
  public final UiKitSwitchButton soundSwitch1;

  @NonNull
  public final UiKitSwitchButton soundSwitch2;

  @NonNull
  public final LinearLayout settingRow1;

  @NonNull
  public final LinearLayout settingRow2;

  @NonNull
  public final LinearLayout settingRow3;

  @NonNull
  public final LinearLayout settingRow4;

  @NonNull
  public final LinearLayout settingRow5;

  @NonNull
  public final LinearLayout settingRow6;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SwitchButton voiceSwitch;

  /**
   * Parameter order matches bind's lookups: icon, frame, rows 1 to 6, the two UiKitSwitchButton
   * views, the three SwitchButton views, then the two texts. Same-typed neighbours can be swapped
   * without a compile error.
   */
  public DialogSoundSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView iconImage, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout settingRow1, @NonNull LinearLayout settingRow2,
      @NonNull LinearLayout settingRow3, @NonNull LinearLayout settingRow4,
      @NonNull LinearLayout settingRow5, @NonNull LinearLayout settingRow6,
      @NonNull UiKitSwitchButton soundSwitch1, @NonNull UiKitSwitchButton soundSwitch2,
      @NonNull SwitchButton musicSwitch, @NonNull SwitchButton effectSwitch,
      @NonNull SwitchButton voiceSwitch, @NonNull TextView titleText,
      @NonNull TextView descText) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.iconImage = iconImage;
    this.musicSwitch = musicSwitch;
    this.descText = descText;
    this.effectSwitch = effectSwitch;
    this.soundSwitch1 = soundSwitch1;
    this.soundSwitch2 = soundSwitch2;
    this.settingRow1 = settingRow1;
    this.settingRow2 = settingRow2;
    this.settingRow3 = settingRow3;
    this.settingRow4 = settingRow4;
    this.settingRow5 = settingRow5;
    this.settingRow6 = settingRow6;
    this.titleText = titleText;
    this.voiceSwitch = voiceSwitch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passing true for attachToParent needs a non-null parent, which receives the root through
   * addView.
   */
  @NonNull
  public static DialogSoundSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the layout's own root is returned and handed to
    // bind.
    View root = inflater.inflate(LiveResourceIds.dialog_sound_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's top view. Children are searched under it and it is stored as
   * the root.
   */
  @NonNull
  public static DialogSoundSettingsBinding bind(@NonNull View rootView) {
    // Stops at the first view that is missing from the layout.
    int id;
    // A missing view breaks out of this block with id still set to its ID. The return inside is
    // reached only when all fifteen lookups succeed.
    missingId: {
      id = ViewIds2.settings_icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds2.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ViewIds2.setting_row_1;
      LinearLayout settingRow1 = ViewBindings.findChildViewById(rootView, id);
      if (settingRow1 == null) {
        break missingId;
      }

      id = ViewIds2.setting_row_2;
      LinearLayout settingRow2 = ViewBindings.findChildViewById(rootView, id);
      if (settingRow2 == null) {
        break missingId;
      }

      id = ViewIds2.setting_row_3;
      LinearLayout settingRow3 = ViewBindings.findChildViewById(rootView, id);
      if (settingRow3 == null) {
        break missingId;
      }

      id = ViewIds2.setting_row_4;
      LinearLayout settingRow4 = ViewBindings.findChildViewById(rootView, id);
      if (settingRow4 == null) {
        break missingId;
      }

      id = ViewIds2.setting_row_5;
      LinearLayout settingRow5 = ViewBindings.findChildViewById(rootView, id);
      if (settingRow5 == null) {
        break missingId;
      }

      id = ViewIds2.setting_row_6;
      LinearLayout settingRow6 = ViewBindings.findChildViewById(rootView, id);
      if (settingRow6 == null) {
        break missingId;
      }

      // findChildViewById hands back its result as the assigned type without checking it. A view
      // of the other switch class under this ID therefore fails with ClassCastException here, not
      // with the missing-view message.
      id = ViewIds2.sound_switch_1;
      UiKitSwitchButton soundSwitch1 = ViewBindings.findChildViewById(rootView, id);
      if (soundSwitch1 == null) {
        break missingId;
      }

      id = ViewIds2.sound_switch_2;
      UiKitSwitchButton soundSwitch2 = ViewBindings.findChildViewById(rootView, id);
      if (soundSwitch2 == null) {
        break missingId;
      }

      id = ViewIds2.music_switch;
      SwitchButton musicSwitch = ViewBindings.findChildViewById(rootView, id);
      if (musicSwitch == null) {
        break missingId;
      }

      id = ViewIds2.effect_switch;
      SwitchButton effectSwitch = ViewBindings.findChildViewById(rootView, id);
      if (effectSwitch == null) {
        break missingId;
      }

      id = ViewIds2.voice_switch;
      SwitchButton voiceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (voiceSwitch == null) {
        break missingId;
      }

      id = ViewIds2.sound_settings_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // desc_text is also the ID the mic-management binding uses for its sixth label. Lookups are
      // confined to each root, so the two layouts do not clash.
      id = ViewIds2.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the root has a different type.
      return new DialogSoundSettingsBinding((FrameLayout) rootView, iconImage, frameLayout,
          settingRow1, settingRow2, settingRow3, settingRow4, settingRow5, settingRow6,
          soundSwitch1, soundSwitch2, musicSwitch, effectSwitch, voiceSwitch, titleText, descText);
    }
    // Converts the numeric ID of the failed lookup into its resource name, so the exception says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
