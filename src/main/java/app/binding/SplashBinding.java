/*
 * Binds the splash layout. Five ids map to slots 1–5, and mapBindings fills six slots with the
 * RelativeLayout root at slot 0; only the loader and get-started text go to the base class. There
 * are no variables or observed fields, so the binding cycle only sets and clears one dirty flag.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.res.ViewResIds;

public final class SplashBinding extends SplashBaseBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // background_image, tv_app_name and showadd (slots 1–3) are located but not kept.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewResIds.background_image, 1);
        sViewsWithIds.put(ViewResIds.tv_app_name, 2);
        sViewsWithIds.put(ViewResIds.showadd, 3);
        sViewsWithIds.put(ViewResIds.tv_get_started, 4);
        sViewsWithIds.put(ViewResIds.loader, 5);
    }

    public SplashBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The loader at slot 5 is passed before the get-started text at slot 4, following the base
        // parameter order.
        super(bindingComponent, root, (com.github.ybq.android.spinkit.SpinKitView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Replaces the cleared root tag with this binding, then queues the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag; it replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to store, yet every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
