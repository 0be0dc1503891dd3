/*
 * Registers the app's generated mapper with the merged data binding mapper, so that the app's own
 * layouts can be looked up.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil asks: the app's own mapper and the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.torvilor.randomvideocall.DataBinderMapperImpl());
    }
}
