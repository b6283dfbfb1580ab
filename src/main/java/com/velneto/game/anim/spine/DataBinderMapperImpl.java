/*
 * Connects this module to the data binding framework by naming 27 dependency mappers for it to
 * query. Its own tables are nearly empty. bindingFlags and layoutIds have no entries, and BrIds
 * holds only id 0 as "_all". Every getLayoutId call therefore gives 0, and each getDataBinder
 * overload returns null, either after the empty flag lookup or earlier for a null or empty view
 * array.
 */
package com.velneto.game.anim.spine;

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
    // An initial capacity of 27 matches the number of add calls that follow, so the list is filled
    // without resizing.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(27);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.core.log.loglib.DataBinderMapperImpl());
    result.add(new com.cydanix.feature.common.bean.DataBinderMapperImpl());
    result.add(new com.cydanix.utils.DataBinderMapperImpl());
    result.add(new com.cydanix.widget.DataBinderMapperImpl());
    result.add(new com.alrivio.apm.core.DataBinderMapperImpl());
    result.add(new com.alrivio.base.common.DataBinderMapperImpl());
    result.add(new com.alrivio.base.component.DataBinderMapperImpl());
    result.add(new com.alrivio.base.log.DataBinderMapperImpl());
    result.add(new com.alrivio.base.media.imageloader.DataBinderMapperImpl());
    result.add(new com.alrivio.base.network.DataBinderMapperImpl());
    result.add(new com.alrivio.base.storage.DataBinderMapperImpl());
    result.add(new com.alrivio.core.common.DataBinderMapperImpl());
    result.add(new com.alrivio.core.common.bean.DataBinderMapperImpl());
    result.add(new com.alrivio.core.common.data.DataBinderMapperImpl());
    result.add(new com.alrivio.core.member.DataBinderMapperImpl());
    result.add(new com.alrivio.core.navigation.DataBinderMapperImpl());
    result.add(new com.alrivio.core.permission.DataBinderMapperImpl());
    result.add(new com.alrivio.core.rtc.DataBinderMapperImpl());
    result.add(new com.alrivio.core.uikit.DataBinderMapperImpl());
    result.add(new com.alrivio.core.uikit.selector.DataBinderMapperImpl());
    result.add(new com.alrivio.core.wss.DataBinderMapperImpl());
    result.add(new com.alrivio.feature.config.config_api.DataBinderMapperImpl());
    result.add(new com.alrivio.language.update.DataBinderMapperImpl());
    result.add(new com.alrivio.sdk.analysis.DataBinderMapperImpl());
    result.add(new com.velneto.language_api.DataBinderMapperImpl());
    result.add(new com.velneto.ui.res.DataBinderMapperImpl());
    return result;
  }
  
  @Override
  public String convertBrIdToString(int localId) {
    // For localId 0 the result is "_all". Any other value, such as 1, misses the SparseArray and
    // returns null.
    return BrIds.brIdNames.get(localId);
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get with a missing key returns 0. Since bindingFlags is empty, localizedLayoutId is 0 for
    // every input and the tag check is bypassed.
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
    // Guarding null first gives 0 without passing null into the HashMap lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    // The ternary avoids unboxing a null Integer. Any tag absent from the map, which here means
    // every tag, gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Stops views[0] below from throwing on a null or zero-length array, and returns null in those
    // cases.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = bindingFlags.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view of the array is checked for a tag. The other views are not consulted.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  
  public static final SparseIntArray bindingFlags;
  
  static  {
    // Created with capacity 0 and filled nowhere in this class, so every key falls back to the
    // default value of 0.
    bindingFlags = new SparseIntArray(0);
  }
  
  public static class BrIds {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);
    static  {
      // Id 0 is the only entry, so convertBrIdToString can name nothing else.
      brIdNames.put(0, "_all");
    }
  }
  
  public static class LayoutIds {
    /**
     * Holds no entries, so getLayoutId finds no tag in it.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
  }
}
