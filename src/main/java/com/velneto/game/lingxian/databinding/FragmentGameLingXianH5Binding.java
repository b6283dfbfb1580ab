/*
 * Holds typed references to the views of the fragment layout
 * LingXianLayoutIds.fragmentGameLingXianH5. These are a web view, a token display, a jackpot view,
 * a status label, a background image, a spacer and a linear container, all under a
 * ConstraintLayout root. inflate builds the view tree and hands it to bind. bind finds each child
 * by its LingXianViewIds id, throws NullPointerException naming the first one not found, and then
 * passes everything to the constructor. The root is stored twice, as root and as containerLayout,
 * so both fields point at the same object.
 */
package com.velneto.game.lingxian.databinding;

import gamelingxian.LingXianViewIds;
import gamelingxian.LingXianLayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velneto.ui.res.jackpot.GameTokenDisplayView;
import com.velneto.ui.res.jackpot.JackpotView;

/**
 * 对应布局文件：fragment_game_ling_xian_h5.xml
 */
public final class FragmentGameLingXianH5Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  // 主容器布局
  @NonNull
  public final ConstraintLayout containerLayout;

  // 主要容器
  @NonNull
  public final LinearLayout linearContainer;

  // 背景与装饰
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final View spacerView;

  // 游戏组件
  @NonNull
  public final GameTokenDisplayView gameTokenDisplay;

  @NonNull
  public final JackpotView jackpotView;

  // 文本与状态
  @NonNull
  public final TextView statusText;

  // WebView
  @NonNull
  public final WebView h5WebView;

  /**
   * Parameter order differs from field declaration order: gameTokenDisplay and spacerView come
   * before backgroundImage here. Callers must match this signature, not the field list.
   */
  public FragmentGameLingXianH5Binding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout,
      @NonNull LinearLayout linearContainer,
      @NonNull GameTokenDisplayView gameTokenDisplay,
      @NonNull View spacerView,
      @NonNull ImageView backgroundImage,
      @NonNull JackpotView jackpotView,
      @NonNull TextView statusText,
      @NonNull WebView h5WebView) {
    this.root = rootView;
    this.containerLayout = containerLayout;
    this.linearContainer = linearContainer;
    this.gameTokenDisplay = gameTokenDisplay;
    this.spacerView = spacerView;
    this.backgroundImage = backgroundImage;
    this.jackpotView = jackpotView;
    this.statusText = statusText;
    this.h5WebView = h5WebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout passed as rootView, which is also containerLayout.
    return root;
  }

  /**
   * 静态工厂方法：从 ViewGroup 中 inflate 并绑定到根视图
   */
  @NonNull
  public static FragmentGameLingXianH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent. A non-null parent still supplies layout params, and the root is then added by hand
    // below.
    View root = inflater.inflate(LingXianLayoutIds.fragmentGameLingXianH5, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 静态工厂方法：绑定已存在的 View
   */
  @NonNull
  public static FragmentGameLingXianH5Binding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout, or this cast throws ClassCastException before any child
    // lookup runs.
    ConstraintLayout root = (ConstraintLayout) rootView;

    // 主容器
    LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, LingXianViewIds.linearContainer);
    // findChildViewById searches the descendants of rootView, not rootView itself. If the id is
    // not found, binding stops here and the message carries the resource name from getResourceName
    // rather than the raw number.
    if (linearContainer == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(LingXianViewIds.linearContainer));
    }

    // 游戏组件
    GameTokenDisplayView gameTokenDisplay = ViewBindings.findChildViewById(rootView, LingXianViewIds.gameTokenDisplay);
    if (gameTokenDisplay == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(LingXianViewIds.gameTokenDisplay));
    }

    View spacerView = ViewBindings.findChildViewById(rootView, LingXianViewIds.spacerView);
    if (spacerView == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(LingXianViewIds.spacerView));
    }

    // 背景与装饰
    ImageView backgroundImage = ViewBindings.findChildViewById(rootView, LingXianViewIds.backgroundImage);
    if (backgroundImage == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(LingXianViewIds.backgroundImage));
    }

    // 游戏组件
    JackpotView jackpotView = ViewBindings.findChildViewById(rootView, LingXianViewIds.jackpotView);
    if (jackpotView == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(LingXianViewIds.jackpotView));
    }

    // 文本与状态
    TextView statusText = ViewBindings.findChildViewById(rootView, LingXianViewIds.statusText);
    if (statusText == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(LingXianViewIds.statusText));
    }

    // WebView
    WebView h5WebView = ViewBindings.findChildViewById(rootView, LingXianViewIds.h5WebView);
    if (h5WebView == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(LingXianViewIds.h5WebView));
    }

    // Arguments follow the constructor's order, in which gameTokenDisplay and spacerView precede
    // backgroundImage.
    return new FragmentGameLingXianH5Binding(
        root,
        root, // containerLayout == root
        linearContainer,
        gameTokenDisplay,
        spacerView,
        backgroundImage,
        jackpotView,
        statusText,
        h5WebView
    );
  }
}
