/*
 * Declares the views of item_region_partition that ItemRegionPartitionBindingImpl fills, and
 * offers static entry points that inflate or bind through ViewDataBinding. Every inflate overload
 * ends in inflateInternal with this layout id. bind goes through the mapper, which builds the Impl
 * when the root's tag matches.
 */
package cn.com.alrivio.login.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.alrivio.login.common.R_2;

public abstract class ItemRegionPartitionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvRegionName;

  /**
   * Views arrive in the order itemRoot, ivChecked, tvRegionName; ItemRegionPartitionBindingImpl
   * fills them from binding slots 0, 2 and 1.
   */
  public ItemRegionPartitionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemRoot, ImageView ivChecked, TextView tvRegionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
    this.ivChecked = ivChecked;
    this.tvRegionName = tvRegionName;
  }

  @NonNull
  public static ItemRegionPartitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads fill in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRegionPartitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRegionPartitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRegionPartitionBinding>inflateInternal(inflater, R_2.layout.item_region_partition, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRegionPartitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<ItemRegionPartitionBinding>inflateInternal(inflater, R_2.layout.item_region_partition, null, false, component);
  }

  public static ItemRegionPartitionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRegionPartitionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the mapper returns this layout's binding; a root with no tag throws
    // RuntimeException and a wrong tag throws IllegalArgumentException.
    return (ItemRegionPartitionBinding)bind(component, view, R_2.layout.item_region_partition);
  }
}
