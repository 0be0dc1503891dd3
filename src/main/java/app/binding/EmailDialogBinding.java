/*
 * Binds an email entry dialog made of a close icon, an email field and a send button inside a root
 * LinearLayout. The three views are found by id through the static slot map, cast out of the array
 * mapBindings returns and passed to the base class, which keeps them as final fields. There are no
 * variables or observed fields, so a rebind only resets the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.res.ViewResIds;

public final class EmailDialogBinding extends EmailInputBinding { public static final SparseIntArray viewIds = new SparseIntArray();

static {
        // Slots start at 1 because mapBindings puts the root in slot 0, and the array size of 4
        // covers slots 0 to 3.
        viewIds.put(ViewResIds.iv_close, 1);
        viewIds.put(ViewResIds.edt_email, 2);
        viewIds.put(ViewResIds.btn_send, 3);
        }
        public long dirtyFlags = -1L;
public EmailDialogBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
        }
private EmailDialogBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The slot order differs from the base argument order: sendButton is slot 3 (btn_send),
        // emailInput is slot 2 (edt_email) and closeButton is slot 1 (iv_close).
        this(bindingComponent, root, objects, (Button) objects[3], (EditText) objects[2], (ImageView) objects[1]);
        }
private EmailDialogBinding(DataBindingComponent bindingComponent, View root, Object[] objects,
        Button sendButton,
        EditText emailInput,
        ImageView closeButton) {
        super(bindingComponent,root,sendButton,emailInput,closeButton);
        LinearLayout linearLayout = (LinearLayout) objects[0];
        // Slot 0 is the root LinearLayout; its mapping tag is cleared, and setRootTag then lets
        // the binding be found from the root view.
        linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
        }

@Override
public final void invalidateAll() {
        synchronized(this) {
        // Reset to 1 from the initial -1; only the zero check in hasPendingBindings reads the
        // value.
        dirtyFlags = 1L;
        }
        requestRebind();
        }

@Override
public final boolean hasPendingBindings() {
        synchronized(this) {
        if (dirtyFlags != 0L) {
        return true;
        }
        }
        return false;
        }

@Override
public final void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0L;
        }
        }
@Override
public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id, though no variable is kept.
        boolean variableSet = true;
        return variableSet;
        }

@Override
public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
        }

}
