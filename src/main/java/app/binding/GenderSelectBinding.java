/*
 * Binds a gender choice screen: a searching text, male and female images, a continue button, and
 * terms and privacy texts inside a root LinearLayout. The static map gives the six views slots 1
 * to 6, mapBindings fills a seven-slot array, and the private constructors cast each slot and hand
 * five of them to the base class. Nothing is observed, so a rebind only clears the pending flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.res.ViewResIds;

public final class GenderSelectBinding extends GenderSelectBaseBinding { public static final SparseIntArray viewIds = new SparseIntArray();

static {
        viewIds.put(ViewResIds.tv_searching, 1);
        viewIds.put(ViewResIds.img_male, 2);
        viewIds.put(ViewResIds.img_female, 3);
        viewIds.put(ViewResIds.btn_continue, 4);
        viewIds.put(ViewResIds.tv_terms, 5);
        viewIds.put(ViewResIds.tv_privacy, 6);
        }
        public long dirtyFlags = -1L;
public GenderSelectBinding(View root, DataBindingComponent bindingComponent) {
        // Size 7 is slot 0 for the root plus slots 1 to 6 from the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIds));
        }
private GenderSelectBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // femaleOption is slot 3 (img_female) and maleOption is slot 2 (img_male). Swapping these two
        // casts swaps the images held by the base.
        this(bindingComponent, root, objects,
        (Button) objects[4],
        (ImageView) objects[3],
        (ImageView) objects[2],
        (TextView) objects[6],
        (TextView) objects[1],
        (TextView) objects[5]);
        }
private GenderSelectBinding(DataBindingComponent bindingComponent, View root, Object[] objects,
        Button continueButton,
        ImageView femaleOption,
        ImageView maleOption,
        TextView privacyText,
        TextView tvSearching,
        TextView termsText) {
        // The order must match the base constructor: continue button (slot 4), female (3), male
        // (2), privacy (6), terms (5).
        super(bindingComponent,root,continueButton,femaleOption,maleOption,privacyText,termsText);
        LinearLayout linearLayout = (LinearLayout) objects[0];
        linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
        }

@Override
public final void invalidateAll() {
        synchronized(this) {
        // Marks the whole screen dirty; requestRebind then schedules executeBindings, which sets
        // the flag back to 0.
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
        // With no variables, this returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
        }

@Override
public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
        }

}
