/*
 * Data-binding mapper for the match module, laid out like the lingxian mapper but with its own
 * dependency list. collectDependencies returns other modules' mappers, while getDataBinder,
 * getLayoutId and convertBrIdToString read three static tables. Of these, the two layout tables
 * are empty and the BR table holds only id 0. As a result, both getDataBinder overloads return
 * null, getLayoutId returns 0 for any tag, and convertBrIdToString names only id 0.
 */
package com.velneto.game.match;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray reads absent keys as 0, and 0 fails the "> 0" test, so an empty table means no
   * tag is ever demanded.
   */
  public static final SparseIntArray LOCALIZED_LAYOUT_IDS = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 28 matches the 28 mappers added, so no reallocation happens. Each call allocates
    // new mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(28);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.core.log.loglib.DataBinderMapperImpl());
    result.add(new com.cydanix.feature.common.bean.DataBinderMapperImpl());
    result.add(new com.cydanix.member.common.DataBinderMapperImpl());
    result.add(new com.cydanix.utils.DataBinderMapperImpl());
    result.add(new com.cydanix.widget.DataBinderMapperImpl());
    result.add(new com.alrivio.base.common.DataBinderMapperImpl());
    result.add(new com.alrivio.base.log.DataBinderMapperImpl());
    result.add(new com.alrivio.base.media.imageloader.DataBinderMapperImpl());
    result.add(new com.alrivio.base.network.DataBinderMapperImpl());
    result.add(new com.alrivio.base.storage.DataBinderMapperImpl());
    result.add(new com.alrivio.business.gift.download.DataBinderMapperImpl());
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
    result.add(new com.velneto.relation.DataBinderMapperImpl());
    result.add(new com.velneto.ui.res.DataBinderMapperImpl());
    return result;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, layoutId 7 reads 0 from the empty table, so the tag check is skipped and the
    // method returns null.
    int localizedLayoutId = LOCALIZED_LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early on null or zero-length input guards the views[0] access below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LOCALIZED_LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined for a tag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  @Override
  public int getLayoutId(String tag) {
    // Null is mapped to 0 before the HashMap lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An absent key comes back null and is replaced by 0, which avoids an unboxing
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }
  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 gives "_all"; any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);
    static {
      // This runs once, at class initialisation.
      sKeys.put(0, "_all");
    }
  }
  public static class InnerLayoutIdLookup {
    /**
     * The map is empty, so getLayoutId finds no tag here.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
