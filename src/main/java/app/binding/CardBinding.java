/*
 * Binds a layout whose only bound view is its root card, with no variables and no observed fields;
 * the dirty flag only records whether a rebind is pending, and a rebind just clears it.
 */
package app.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

public final class CardBinding extends CardBaseBinding { public long dirtyFlags = -1L;
public CardBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree into a one-slot array whose slot 0 is the root card; no
        // includes and no id map are needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
        }
private CardBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent,root);
        CardView cardView = (CardView) objects[0];
        // Clears the tag used during mapping before setRootTag attaches this binding to the root
        // view.
        cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
        }

@Override
public final void invalidateAll() {
        synchronized(this) {
        // Starts at -1 and is reset to 1 here; any nonzero value keeps hasPendingBindings true
        // until executeBindings sets it to 0.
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
