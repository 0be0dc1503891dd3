// Stand-in for the data binding library's MergedDataBinderMapper (androidx.databinding): asks each added mapper,
// and then the mappers it depends on, in turn; the first answer wins.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's class, this one overrides neither the View[] getDataBinder nor
 * convertBrIdToString, so both give null here.
 */
public class MergedDataBinderMapper extends DataBinderMapper {
    private final List<DataBinderMapper> chain = new ArrayList<>();

    public void addMapper(DataBinderMapper mapper) {
        for (DataBinderMapper known : chain) {
            if (known.getClass() == mapper.getClass()) {
                return;
            }
        }
        chain.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(dependency);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : chain) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : chain) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }
}
