/*
 * Builds the login-options screen binding. mapBindings finds the app-name text, three login rows
 * and the terms and privacy texts once, and the constructors pass the slots to the parent in the
 * order its parameters expect. No variables are bound, so dirtyFlags only records whether a rebind
 * is pending. The flag is set at construction and by invalidateAll, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.res.ViewResIds;

/**
 * Login screen binding with no variables. The size of 7 holds the root plus six ids.
 */
public final class LoginOptionsBindingImpl extends LoginOptionsBinding { public static final SparseIntArray viewIds = new SparseIntArray();

static {
        // Each number is the slot that the middle constructor reads, so changing one here means
        // changing the matching cast.
        viewIds.put(ViewResIds.tv_app_name, 1);
        viewIds.put(ViewResIds.lout_google_login, 2);
        viewIds.put(ViewResIds.lout_email_login, 3);
        viewIds.put(ViewResIds.lout_fb_login, 4);
        viewIds.put(ViewResIds.tv_terms, 5);
        viewIds.put(ViewResIds.tv_privacy, 6);
        }
        /**
         * Starts with all bits set, so the binding counts as pending even before invalidateAll
         * runs.
         */
        public long dirtyFlags = -1L;
public LoginOptionsBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIds));
        }
private LoginOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The casts follow the next constructor's parameter order, not slot order: slots 3, 4, 2,
        // 1, 6, 5. Each one throws ClassCastException if the layout uses a different widget type.
        this(bindingComponent, root, objects,
        (LinearLayout) objects[3],
        (LinearLayout) objects[4],
        (LinearLayout) objects[2],
        (TextView) objects[1],
        (TextView) objects[6],
        (TextView) objects[5]);
        }
private LoginOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects,
        LinearLayout emailLoginLayout,
        LinearLayout loutFbLogin,
        LinearLayout googleLoginLayout,
        TextView tvAppName,
        TextView privacyView,
        TextView termsView) {
        // googleLoginLayout gets slot 2 (lout_google_login) and emailLoginLayout gets slot 3
        // (lout_email_login). termsView gets slot 5 (tv_terms) and privacyView gets slot 6
        // (tv_privacy).
        super(bindingComponent,root,googleLoginLayout,emailLoginLayout,termsView,privacyView);
        // Slot 0 holds the root view, which must be a RelativeLayout.
        RelativeLayout relativeLayout = (RelativeLayout) objects[0];
        // Clears the lookup tag. setRootTag then records this binding on the root.
        relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
        }

@Override
public final void invalidateAll() {
        synchronized(this) {
        // Replaces the initial -1 with the single rebind bit.
        dirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings, which here only resets the flag.
        requestRebind();
        }

@Override
public final boolean hasPendingBindings() {
        synchronized(this) {
        // This returns true from construction until executeBindings first runs, and again after
        // each invalidateAll.
        if (dirtyFlags != 0L) {
        return true;
        }
        }
        return false;
        }

@Override
public final void executeBindings() {
        synchronized(this) {
                // No expressions are bound, so clearing the flag is the whole rebind.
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
