/*
 * Binds a confirm dialog card with a message text, a yes button and a cancel control. The id map
 * assigns slots 1 to 3, mapBindings fills a four-slot array, and the private constructor casts the
 * slots in the order the base class expects: cancel, action, message. Slot 0 is the root card,
 * whose tag is cleared before the binding is attached to the root and marked for a first rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import app.res.ViewResIds;

public final class ConfirmDialogBinding extends ActionBaseBinding { public static final SparseIntArray viewIds = new SparseIntArray();

static {
        viewIds.put(ViewResIds.tv_message, 1);
        viewIds.put(ViewResIds.btn_yes, 2);
        viewIds.put(ViewResIds.btn_cancel, 3);
        }
        public long dirtyFlags = -1L;
public ConfirmDialogBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
        }
private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Reversed against the id map: slot 3 (btn_cancel) is read as a TextView for the cancel
        // control, slot 2 (btn_yes) as the action Button and slot 1 (tv_message) as the message.
        this(bindingComponent, root, objects, (TextView) objects[3], (Button) objects[2], (TextView) objects[1]);
        }
private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] objects,
        TextView cancelButton,
        Button actionButton,
        TextView messageView) {
        super(bindingComponent,root,cancelButton,actionButton,messageView);
        CardView cardView = (CardView) objects[0];
        cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
        }

@Override
public final void invalidateAll() {
        synchronized(this) {
        // Any nonzero value means a rebind is pending; requestRebind schedules executeBindings,
        // which resets the flag to 0.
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
        boolean variableSet = true;
        return variableSet;
        }

@Override
public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
        }

}
