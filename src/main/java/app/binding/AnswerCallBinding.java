/*
 * Binds an inflated answer-call layout to its views. A static table maps four view ids to slots
 * 1–4, and mapBindings fills a five-slot array with the root at slot 0; the constructor hands
 * those views to the base class. There are no variables or observed fields, so the binding cycle
 * only sets and clears one dirty flag: invalidateAll marks it and schedules a rebind, and
 * executeBindings clears it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.res.ViewResIds;

public final class AnswerCallBinding extends AnswerCallBaseBinding  {

    /**
     * Id-to-slot table read by mapBindings; slot 0 is left for the root view, which is found by
     * its layout tag rather than by id.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewResIds.iv_profile, 1);
        sViewsWithIds.put(ViewResIds.tv_name, 2);
        sViewsWithIds.put(ViewResIds.btn_yes, 3);
        sViewsWithIds.put(ViewResIds.btn_no, 4);
    }

    public AnswerCallBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private AnswerCallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the slot numbers. Slot 4 (btn_no) goes first, then slot
        // 3 (btn_yes), slot 1, slot 0 and slot 2, so any change to the id table needs matching
        // index changes here.
        super(bindingComponent, root, (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view;
        // invalidateAll then queues the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses. The field starts with every bit set, so
                // this also narrows it on the constructor's first call.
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
        // The layout has no variables, yet every id is reported as set and nothing is stored.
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
