/*
 * Maps this module's layout ids and view tags to binding classes for the data binding library. A
 * layout resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local
 * constant. getDataBinder then checks the root view's tag against the one string that layout
 * accepts and builds the matching Impl class. getLayoutId runs the reverse path from tag string to
 * layout id, and convertBrIdToString turns binding ids back into names. collectDependencies lists
 * the mappers of other modules, which serve the layouts for which this one returns null or 0.
 */
package cn.com.alrivio.login.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.alrivio.login.common.databinding.DialogCustomTextHintBindingImpl;
import cn.com.alrivio.login.common.databinding.ItemRegionPartitionBindingImpl;
import cn.com.alrivio.login.common.databinding.LoginDaltaviaItemLoadingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 must
   * mean "not one of this module's layouts".
   */
  private static final int LAYOUT_DIALOGCUSTOMTEXTHINT = 1;

  private static final int LAYOUT_ITEMREGIONPARTITION = 2;

  private static final int LAYOUT_LOGINYIDUIITEMLOADING = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R_2.layout.dialog_custom_text_hint, LAYOUT_DIALOGCUSTOMTEXTHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R_2.layout.item_region_partition, LAYOUT_ITEMREGIONPARTITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R_2.layout.login_daltavia_item_loading, LAYOUT_LOGINYIDUIITEMLOADING);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 16 matches the sixteen mappers added below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.alrivio.base.common.DataBinderMapperImpl());
    result.add(new com.alrivio.base.log.DataBinderMapperImpl());
    result.add(new com.alrivio.base.media.imageloader.DataBinderMapperImpl());
    result.add(new com.alrivio.base.storage.DataBinderMapperImpl());
    result.add(new com.alrivio.core.common.DataBinderMapperImpl());
    result.add(new com.alrivio.core.common.bean.DataBinderMapperImpl());
    result.add(new com.alrivio.core.common.data.DataBinderMapperImpl());
    result.add(new com.alrivio.core.navigation.DataBinderMapperImpl());
    result.add(new com.alrivio.core.uikit.DataBinderMapperImpl());
    result.add(new com.alrivio.feature.config.config_api.DataBinderMapperImpl());
    result.add(new com.alrivio.language.update.DataBinderMapperImpl());
    result.add(new com.alrivio.sdk.analysis.DataBinderMapperImpl());
    result.add(new com.velneto.language_api.DataBinderMapperImpl());
    result.add(new com.velneto.ui.res.DataBinderMapperImpl());
    result.add(new com.yalantis.ucrop.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Returns "_all" for id 0 and null for any other id, since SparseArray.get yields null for
    // absent keys.
    return InnerBrLookup.sKeys.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id not registered above yields 0, fails the > 0 test and falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a binding class, so this throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGCUSTOMTEXTHINT: {
          // The tag must match exactly; any other string, including one with a different numeric
          // suffix, reaches the throw below.
          if ("layout/dialog_custom_text_hint_0".equals(tag)) {
            return new DialogCustomTextHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custom_text_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREGIONPARTITION: {
          if ("layout/item_region_partition_0".equals(tag)) {
            return new ItemRegionPartitionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_region_partition is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINYIDUIITEMLOADING: {
          if ("layout/login_daltavia_item_loading_0".equals(tag)) {
            return new LoginDaltaviaItemLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_daltavia_item_loading is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value used for unknown tags, so callers only need to test for
    // 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; once that check passes, the method returns null for
      // every layout here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * Inverse of INTERNAL_LAYOUT_ID_LOOKUP's keys, used by getLayoutId; each string equals the tag
     * getDataBinder accepts for the same layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/dialog_custom_text_hint_0", R_2.layout.dialog_custom_text_hint);
      sKeys.put("layout/item_region_partition_0", R_2.layout.item_region_partition);
      sKeys.put("layout/login_daltavia_item_loading_0", R_2.layout.login_daltavia_item_loading);
    }

    private InnerLayoutIdLookup() {}
  }
}
