/*
 * Binds the coins screen layout. Seven ids map to slots 1–7, and mapBindings fills eight slots
 * with the LinearLayout root at slot 0; six views, including the reward ads row and the plan list,
 * reach the base class. The rest of the cycle keeps one dirty flag, which invalidateAll sets and
 * executeBindings clears.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.res.ViewResIds;

public final class CoinsBinding extends CoinsBaseBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // tv_logo (slot 2) is located but not passed to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewResIds.img_back, 1);
        sViewsWithIds.put(ViewResIds.tv_logo, 2);
        sViewsWithIds.put(ViewResIds.tv_coins, 3);
        sViewsWithIds.put(ViewResIds.reward_ads, 4);
        sViewsWithIds.put(ViewResIds.tv_coin_plans, 5);
        sViewsWithIds.put(ViewResIds.recyclerview, 6);
        sViewsWithIds.put(ViewResIds.btn_continue, 7);
    }

    public CoinsBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private CoinsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is continue button (7), back image (1), list (6), reward row (4), plan title (5),
        // coin count (3); changing the id table means checking these indices.
        super(bindingComponent, root, (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Tags this binding onto the root so it can be found from the view, then queues the first
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flag is checked, since it contains no child bindings.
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
