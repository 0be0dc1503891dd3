/*
 * Binds one price row layout. Three ids map to slots 1–3, and mapBindings fills four slots with
 * the RelativeLayout root at slot 0; all three views go to the base class. There are no variables
 * or observed fields, so the binding cycle only sets and clears one dirty flag.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.res.ViewResIds;

public final class PriceItemBinding extends PriceItemBaseBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // All three ids are kept: lout_selected at 1, tv_coin_plans at 2 and tv_price at 3, each
        // passed in slot order below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewResIds.lout_selected, 1);
        sViewsWithIds.put(ViewResIds.tv_coin_plans, 2);
        sViewsWithIds.put(ViewResIds.tv_price, 3);
    }

    public PriceItemBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private PriceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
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
