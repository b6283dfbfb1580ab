/*
 * Registers this module with the data binding framework. It lists sixteen dependency mappers for
 * the framework to consult alongside this one. Its own tables hold almost nothing. bindingFlags
 * and layoutIds are empty, and BrIds knows only id 0 as "_all". Because of this, getLayoutId
 * answers 0 for every tag, and neither getDataBinder overload ever produces a binding.
 */
package com.velneto.feature.login.huawei;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The type Data binder mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized to 16, exactly the count of mapper instances added after it.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.alrivio.login.common.DataBinderMapperImpl());
    result.add(new com.core.log.loglib.DataBinderMapperImpl());
    result.add(new com.cydanix.utils.DataBinderMapperImpl());
    result.add(new com.alrivio.apm.core.DataBinderMapperImpl());
    result.add(new com.alrivio.base.log.DataBinderMapperImpl());
    result.add(new com.alrivio.base.network.DataBinderMapperImpl());
    result.add(new com.alrivio.core.common.DataBinderMapperImpl());
    result.add(new com.alrivio.core.common.bean.DataBinderMapperImpl());
    result.add(new com.alrivio.core.common.data.DataBinderMapperImpl());
    result.add(new com.alrivio.core.navigation.DataBinderMapperImpl());
    result.add(new com.alrivio.core.uikit.DataBinderMapperImpl());
    result.add(new com.alrivio.feature.config.config_api.DataBinderMapperImpl());
    result.add(new com.alrivio.language.update.DataBinderMapperImpl());
    result.add(new com.velneto.language_api.DataBinderMapperImpl());
    result.add(new com.velneto.ui.res.DataBinderMapperImpl());
    return result;
  }
  
  @Override
  public String convertBrIdToString(int localId) {
    // Only 0 is registered, so for example an id of 5 gives null.
    return BrIds.brIdNames.get(localId);
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // With no entries in bindingFlags, the lookup always gives 0, so the tag check below never
    // runs for any layoutId.
    int localizedLayoutId = bindingFlags.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  
  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0 before the HashMap is queried.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    // A missing key returns null from the map. The null is turned into 0 here, so the Integer is
    // never unboxed while null.
    return tmpVal == null ? 0 : tmpVal;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read. Only the first view's tag would
    // be examined.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = bindingFlags.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  
  public static final SparseIntArray bindingFlags;
  
  static  {
    bindingFlags = new SparseIntArray(0);
  }
  
  public static class BrIds {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);
    static  {
      brIdNames.put(0, "_all");
    }
  }
  
  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
  }
}
