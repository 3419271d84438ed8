package androidx.databinding;

/**
 * The root mapper DataBindingUtil loads by this name (what the data-binding compiler generates):
 * it merges the app module's mapper, which brings in the base and videoplayer mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dornevia.duanju.DataBinderMapperImpl());
    }
}
