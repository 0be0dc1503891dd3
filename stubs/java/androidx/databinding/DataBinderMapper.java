// Stand-in for the data binding library's DataBinderMapper (androidx.databinding): maps a layout id and its
// inflated root to the binding class that the app's mapper knows.
package androidx.databinding;

import android.view.View;

import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /** Mappers of the libraries this module depends on, asked after this one. */
    public abstract List<DataBinderMapper> collectDependencies();
}
