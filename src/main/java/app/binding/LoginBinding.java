/*
 * Binds the login layout. Seven ids map to slots 1–7, and mapBindings fills eight slots with the
 * LinearLayoutCompat root at slot 0; six of those views are handed to the base class. With no
 * variables or observed fields, the binding cycle only sets and clears one dirty flag, and
 * executeBindings writes nothing to the views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.res.ViewResIds;

public final class LoginBinding extends LoginBaseBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // iv_logo (slot 2) is located but not passed on; the other six ids reach the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewResIds.img_back, 1);
        sViewsWithIds.put(ViewResIds.iv_logo, 2);
        sViewsWithIds.put(ViewResIds.et_email, 3);
        sViewsWithIds.put(ViewResIds.et_password, 4);
        sViewsWithIds.put(ViewResIds.lyt_forgot, 5);
        sViewsWithIds.put(ViewResIds.btn_login, 6);
        sViewsWithIds.put(ViewResIds.lyt_new_here, 7);
    }

    public LoginBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is login button (6), email (3), password (4), back image (1), forgot row (5),
        // new-here row (7); a changed id table means checking these indices.
        super(bindingComponent, root, (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            );
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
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
