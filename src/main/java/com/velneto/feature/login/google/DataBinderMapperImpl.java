/*
 * Gives the data binding framework this module's lookup tables and a list of other modules'
 * mappers to consult. collectDependencies creates ten mapper instances. The module's own tables
 * are almost empty: bindingFlags and layoutIds have no entries, and BrIds maps only 0 to "_all".
 * So every layout lookup here yields 0, and both getDataBinder overloads return null.
 */
package com.velneto.feature.login.google;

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
    // The capacity of 10 equals the number of mappers added below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.alrivio.login.common.DataBinderMapperImpl());
    result.add(new com.alrivio.apm.core.DataBinderMapperImpl());
    result.add(new com.alrivio.base.common.DataBinderMapperImpl());
    result.add(new com.alrivio.base.log.DataBinderMapperImpl());
    result.add(new com.alrivio.base.network.DataBinderMapperImpl());
    result.add(new com.alrivio.core.common.DataBinderMapperImpl());
    result.add(new com.alrivio.core.common.bean.DataBinderMapperImpl());
    result.add(new com.alrivio.language.update.DataBinderMapperImpl());
    result.add(new com.velneto.language_api.DataBinderMapperImpl());
    return result;
  }
  
  @Override
  public String convertBrIdToString(int localId) {
    // Returns "_all" for 0 and null for any other id, because SparseArray yields null for a
    // missing key.
    return BrIds.brIdNames.get(localId);
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // bindingFlags is empty, so get returns its default of 0 for any layoutId. The tag check is
    // therefore skipped and the method returns null.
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
    if (tag == null) {
      return 0;
    }
    // layoutIds has no entries, so a non-null tag also maps to 0, the same result as a null tag.
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early stops views[0] from throwing on a null or empty array.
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
