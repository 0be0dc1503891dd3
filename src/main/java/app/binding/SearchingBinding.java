/*
 * Binds a searching screen with a loading area, a logo, a spinner, a user image, searching and
 * warning texts and a cancel button. The static map assigns slots 1 to 7, mapBindings fills an
 * eight-slot array, and the private constructor casts the slots and passes four of them to the
 * base class. Here the root LinearLayout in slot 0 reaches the base as its layout field.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.github.ybq.android.spinkit.SpinKitView;

import app.res.ViewResIds;

public final class SearchingBinding extends SearchingBaseBinding { public static final SparseIntArray viewIds;

static {
        viewIds = new SparseIntArray();
        viewIds.put(ViewResIds.lout_load, 1);
        viewIds.put(ViewResIds.tv_logo, 2);
        viewIds.put(ViewResIds.spin_kit, 3);
        viewIds.put(ViewResIds.img_user, 4);
        viewIds.put(ViewResIds.tv_searching, 5);
        viewIds.put(ViewResIds.btn_cancel, 6);
        viewIds.put(ViewResIds.tv_warning, 7);
        }
        public long dirtyFlags = -1L;
public SearchingBinding(View root, DataBindingComponent bindingComponent) {
        // 8 covers the root in slot 0 plus the seven ids in slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIds));
        }
private SearchingBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slot 6 (btn_cancel) becomes the base button, slot 4 (img_user) its image, slot 0 the
        // root LinearLayout and slot 5 (tv_searching) its text.
        this(bindingComponent, root,
        (Button) objects[6],
        (ImageView) objects[4],
        (RelativeLayout) objects[1],
        (LinearLayout) objects[0],
        (SpinKitView) objects[3],
        (ImageView) objects[2],
        (TextView) objects[5],
        (TextView) objects[7]);
        }
private SearchingBinding(DataBindingComponent bindingComponent, View root,
        Button button,
        ImageView imageView,
        RelativeLayout relativeLayout,
        LinearLayout linearLayout,
        SpinKitView spinKitView,
        ImageView imageView2,
        TextView textView,
        TextView textView2) {
        super(bindingComponent,root,button,imageView,linearLayout,textView);
        // layout is the root from slot 0, already set by super, so this clears the root's mapping
        // tag before setRootTag.
        layout.setTag(null);
        setRootTag(root);
        invalidateAll();
        }

@Override
public final void invalidateAll() {
        synchronized(this) {
        // Any nonzero flag keeps hasPendingBindings true until executeBindings resets it to 0.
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
