/*
 * Binds the profile layout. Six ids map to slots 1–6, and mapBindings fills seven slots with the
 * RelativeLayout root at slot 0; five of those views are handed to the base class. With no
 * variables or observed fields, the binding cycle only sets and clears one dirty flag, and
 * executeBindings writes nothing to the views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.res.ViewResIds;

public final class ProfileBinding extends ProfileBaseBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // tv_logo (slot 2) is located but not passed on; the other five ids reach the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewResIds.img_back, 1);
        sViewsWithIds.put(ViewResIds.tv_logo, 2);
        sViewsWithIds.put(ViewResIds.img_profile, 3);
        sViewsWithIds.put(ViewResIds.et_fullname, 4);
        sViewsWithIds.put(ViewResIds.tv_location, 5);
        sViewsWithIds.put(ViewResIds.btn_done, 6);
    }

    public ProfileBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is done button (6), name field (4), back image (1), profile image (3), location
        // text (5); a changed id table means checking these indices.
        super(bindingComponent, root, (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Tags this binding onto the root so it can be found from the view, then queues the first
        // bind.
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
