/*
 * Binds the chat layout. Twelve ids map to slots 1–12, and mapBindings fills a thirteen-slot array
 * with the RelativeLayout root at slot 0; nine of those views go to the base class. With no
 * variables or observed fields, the binding cycle only sets and clears one dirty flag, and
 * executeBindings applies nothing to the views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.res.ViewResIds;

public final class ChatBinding extends ChatBaseBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // layout_header (1), tv_typing_text (8) and typing_indicator (9) are located but not
        // passed on; the base class keeps the other nine.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewResIds.layout_header, 1);
        sViewsWithIds.put(ViewResIds.btn_back, 2);
        sViewsWithIds.put(ViewResIds.img_bot_profile, 3);
        sViewsWithIds.put(ViewResIds.tv_bot_name, 4);
        sViewsWithIds.put(ViewResIds.tv_bot_status, 5);
        sViewsWithIds.put(ViewResIds.recycler_chat, 6);
        sViewsWithIds.put(ViewResIds.layout_typing, 7);
        sViewsWithIds.put(ViewResIds.tv_typing_text, 8);
        sViewsWithIds.put(ViewResIds.typing_indicator, 9);
        sViewsWithIds.put(ViewResIds.edit_message, 10);
        sViewsWithIds.put(ViewResIds.btn_attach, 11);
        sViewsWithIds.put(ViewResIds.btn_send, 12);
    }

    public ChatBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order: attach (11), back (2), send (12), input (10),
        // profile (3), typing row (7), list (6), name (4), status (5).
        super(bindingComponent, root, (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // The root's tag was cleared just above and is now replaced by this binding, so the
        // binding can be looked up from the view; invalidateAll queues the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used; it replaces the all-ones starting value.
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
        // No variables exist here, yet every id is reported as set and nothing is stored.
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
