package android.databinding;

/**
 * The mapper DataBindingUtil instantiates; it delegates to this app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.quavero.mobile.DataBinderMapperImpl());
  }
}
