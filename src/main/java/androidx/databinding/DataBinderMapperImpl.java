package androidx.databinding;

/**
 * The class that DataBindingUtil loads by name: it hands every layout on to the app's mapper,
 * com.fenvetro.worksschememonitoring.DataBinderMapperImpl, which it looks up by its package when
 * a layout is first asked for.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.fenvetro.worksschememonitoring");
  }
}
