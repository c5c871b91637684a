// Stand-in for the generated androidx.databinding.DataBinderMapperImpl (no data-binding compiler in this build).
package androidx.databinding;

/**
 * Stand-in for the root mapper the data-binding compiler generates: DataBindingUtil instantiates
 * it by this exact name, and it delegates to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private constructor that registers the app's own priveria.kartela mapper with the
     * merged mapper, so every binding lookup made through this class reaches that mapper.
     */
    DataBinderMapperImpl() {
        addMapper(new priveria.kartela.DataBinderMapperImpl());
    }
}
