/*
 * Declares the typed view fields of the custom text hint dialog and the static ways to obtain a
 * binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.dialog_custom_text_hint, and bind ends in the superclass bind with the same layout id.
 * The constructor only stores views that the subclass has already looked up.
 */
package cn.com.alrivio.login.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydanix.R;

/**
 * Binds R.layout.dialog_custom_text_hint (a data-binding layout). The concrete class, DialogCustomTextHintBindingImpl, comes from the module's
 * DataBinderMapperImpl, chosen by the root's tag.
 */
public abstract class DialogCustomTextHintBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, from views the subclass passes in.
   */
  @NonNull
  public final com.alrivio.core.uikit.view.stateview.StateButton btNegative;

  @NonNull
  public final com.alrivio.core.uikit.view.stateview.StateButton btPositive;

  @NonNull
  public final com.alrivio.core.uikit.view.stateview.StateButton btSingle;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clDialogBase;

  @NonNull
  public final android.widget.ImageView closeImg;

  @NonNull
  public final android.widget.TextView tvBottomText;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields to track; the view arguments
   * arrive in the same order as the fields above.
   */
  protected DialogCustomTextHintBinding(Object _bindingComponent, View _root, int _localFieldCount, com.alrivio.core.uikit.view.stateview.StateButton btNegative, com.alrivio.core.uikit.view.stateview.StateButton btPositive, com.alrivio.core.uikit.view.stateview.StateButton btSingle, androidx.constraintlayout.widget.ConstraintLayout clDialogBase, android.widget.ImageView closeImg, android.widget.TextView tvBottomText, android.widget.TextView tvContent, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btNegative = btNegative;
    this.btPositive = btPositive;
    this.btSingle = btSingle;
    this.clDialogBase = clDialogBase;
    this.closeImg = closeImg;
    this.tvBottomText = tvBottomText;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogCustomTextHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; with attachToRoot true the new view is
    // added to root, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCustomTextHintBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout parameters on the XML root are ignored until the view is
    // added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomTextHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCustomTextHintBinding>inflateInternal(inflater, R.layout.dialog_custom_text_hint, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogCustomTextHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attachToRoot false, the same as the one-argument inflate but with a
    // chosen component.
    return ViewDataBinding.<DialogCustomTextHintBinding>inflateInternal(inflater, R.layout.dialog_custom_text_hint, null, false, component);
  }

  /**
   * The view must be the root inflated from this layout; bind uses the default component.
   */
  public static DialogCustomTextHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCustomTextHintBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the mapper, which checks the root's tag "layout/dialog_custom_text_hint_0".
    return (DialogCustomTextHintBinding)bind(component, view, R.layout.dialog_custom_text_hint);
  }
}
