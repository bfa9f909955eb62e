package androidx.databinding;

/**
 * The mapper DataBindingUtil creates. It hands on to the app's mapper, which adds the library's
 * base adapters mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zenrolix.urbanactive.cityone.DataBinderMapperImpl());
  }
}
