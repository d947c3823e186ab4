package androidx.databinding;

/**
 * The app's root mapper, in the shape the data-binding compiler generates: it merges the app
 * module's mapper with the mappers that one depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.valsavio.vpn.DataBinderMapperImpl());
    }
}
