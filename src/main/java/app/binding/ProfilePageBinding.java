/*
 * Binds the profile page. mapBindings finds nine views by id once, the middle constructor casts
 * them into the order the page form of ProfileBaseBinding takes, and the edit-only fields stay
 * null. No variables are bound, so invalidation only marks a pending rebind, which executeBindings
 * clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.res.ViewResIds;

/**
 * Profile screen binding with no variables. The 10 slots hold the root plus nine ids.
 */
public final class ProfilePageBinding extends ProfileBaseBinding { public static final SparseIntArray viewIds = new SparseIntArray();

static {
        // Each slot number must line up with a cast in the middle constructor: img_back is slot 1,
        // img_profile slot 3, and so on up to tv_log_out at 9.
        viewIds.put(ViewResIds.img_back, 1);
        viewIds.put(ViewResIds.tv_logo, 2);
        viewIds.put(ViewResIds.img_profile, 3);
        viewIds.put(ViewResIds.tv_fullname, 4);
        viewIds.put(ViewResIds.tv_edit_profile, 5);
        viewIds.put(ViewResIds.tv_wallet, 6);
        viewIds.put(ViewResIds.tv_privacy, 7);
        viewIds.put(ViewResIds.tv_delete_my_acc, 8);
        viewIds.put(ViewResIds.tv_log_out, 9);
        }
        /**
         * Starts with all bits set, so the binding reports pending work before invalidateAll first
         * runs.
         */
        public long dirtyFlags = -1L;
public ProfilePageBinding(View root, DataBindingComponent bindingComponent) {
        // 10 covers slot 0 for the root and slots 1 to 9. Adding an id means raising this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIds));
        }
private ProfilePageBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // tv_logo (slot 2) is cast to ImageView, so the layout must declare that view as an
        // ImageView or construction throws.
        this(bindingComponent, root, objects,
        (ImageView) objects[1],
        (ImageView) objects[3],
        (TextView) objects[8],
        (TextView) objects[5],
        (TextView) objects[4],
        (TextView) objects[9],
        (ImageView) objects[2],
        (TextView) objects[7],
        (TextView) objects[6]);
        }
private ProfilePageBinding(DataBindingComponent bindingComponent, View root, Object[] objects,
        ImageView backButton,
        ImageView profileImage,
        TextView deleteAccountButton,
        TextView editProfileButton,
        TextView nameText,
        TextView logoutButton,
        ImageView tvLogo,
        TextView privacyButton,
        TextView walletButton) {
        // The base receives slots 1, 3, 8, 5, 4, 9, 7, 6 in that order. For example, deleteAccountButton is
        // tv_delete_my_acc and nameText is tv_fullname.
        super(bindingComponent,root,backButton,profileImage,deleteAccountButton,editProfileButton,nameText,logoutButton,privacyButton,walletButton);
        // Slot 0 holds the root, which must be a LinearLayout or the cast throws.
        LinearLayout linearLayout = (LinearLayout) objects[0];
        // Clears the lookup tag. setRootTag then stores this binding on the root.
        linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
        }

@Override
public final void invalidateAll() {
        synchronized(this) {
        // Replaces the initial -1 with the single rebind bit.
        dirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings, which here does nothing beyond clearing the
        // flag.
        requestRebind();
        }

@Override
public final boolean hasPendingBindings() {
        synchronized(this) {
        // This stays true after construction and after each invalidateAll until a rebind runs.
        if (dirtyFlags != 0L) {
        return true;
        }
        }
        return false;
        }

@Override
public final void executeBindings() {
        synchronized(this) {
                // No expressions are bound, so resetting the flag completes the rebind.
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
