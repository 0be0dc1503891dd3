/*
 * Binds a card layout holding one confirm button. The static id map puts the yes button in slot 1,
 * mapBindings fills a two-slot array from the root, and the constructor chain casts slot 1 to the
 * button for the base class and slot 0 to the root card. Nothing is observed, so executeBindings
 * only clears the pending flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import app.res.ViewResIds;

public final class ConfirmCardBinding extends ConfirmButtonBinding { public static final SparseIntArray viewIds = new SparseIntArray();

static {
        // The value is the array slot, and the button is found by id here because it carries no
        // binding tag.
        viewIds.put(ViewResIds.btn_yes, 1);
        }
        public long dirtyFlags = -1L;
public ConfirmCardBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
        }
private ConfirmCardBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slot 1 must hold a Button, and any other view type under btn_yes makes this cast fail.
        this(bindingComponent, root, objects, (Button) objects[1]);
        }
private ConfirmCardBinding(DataBindingComponent bindingComponent, View root, Object[] objects,
        Button button) {
        super(bindingComponent,root,button);
        CardView cardView = (CardView) objects[0];
        cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
        }

@Override
public final void invalidateAll() {
        synchronized(this) {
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
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
        return variableSet;
        }

@Override
public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
        }

}
