package androidx.databinding;

/**
 * The app's root mapper, which DataBindingUtil loads by this name. It hands every lookup to the app
 * module's mapper, whose collectDependencies brings in the mappers of all the other modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.cydanix.DataBinderMapperImpl());
  }
}
