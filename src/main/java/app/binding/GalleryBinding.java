/*
 * Binds the gallery layout. Six ids map to slots 1–6, and mapBindings fills seven slots with the
 * RelativeLayout root at slot 0; three views are handed to the base class. With no variables or
 * observed fields, the binding cycle only sets and clears one dirty flag, and nothing is written
 * to the views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.res.ViewResIds;

public final class GalleryBinding extends GalleryBaseBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // toolbar (1), tv_title (3) and tv_empty_state (6) are located but not kept.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewResIds.toolbar, 1);
        sViewsWithIds.put(ViewResIds.btn_back, 2);
        sViewsWithIds.put(ViewResIds.tv_title, 3);
        sViewsWithIds.put(ViewResIds.recycler_bot_gallery, 4);
        sViewsWithIds.put(ViewResIds.layout_empty_state, 5);
        sViewsWithIds.put(ViewResIds.tv_empty_state, 6);
    }

    public GalleryBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private GalleryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes back button (2), empty state (5) and list (4), in base-constructor order rather
        // than slot order.
        super(bindingComponent, root, (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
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
