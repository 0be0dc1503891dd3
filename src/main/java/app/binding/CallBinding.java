/*
 * Binds the call screen layout, which embeds two child layouts inside its CardView and keeps their
 * bindings in step with its own. mapBindings fills fifteen slots: slot 0 is the root LinearLayout,
 * slot 1 the card, slots 2 and 3 the included loader and answer layouts as their own bindings, and
 * slots 4–14 views found by id. Invalidation, pending checks, lifecycle owner and execution act on
 * this binding and then on both children. Changes reported by a child set bits in mDirtyFlags.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.res.ViewResIds;

public final class CallBinding extends CallBaseBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Describes the two layouts included under slot 1. Tags loadr_lout and answer_call become
        // binding slots 2 and 3 and are inflated from the matching layout resources; 15 is the
        // total slot count.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1
            , new String[] {"loadr_lout", "answer_call"}
            , new int[] {2, 3}
            , new int[] {app.res.LayoutResIds.loadr_lout, app.res.LayoutResIds.answer_call});
        // Slots 4–14 cover views outside the included layouts. Only img_user (6), tv_UserName (7),
        // tv_UserLocation (8) and iv_menu (9) reach the base class; the others are located but not
        // kept.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewResIds.remote_video_view_container, 4);
        sViewsWithIds.put(ViewResIds.icon_padding, 5);
        sViewsWithIds.put(ViewResIds.img_user, 6);
        sViewsWithIds.put(ViewResIds.tv_UserName, 7);
        sViewsWithIds.put(ViewResIds.tv_UserLocation, 8);
        sViewsWithIds.put(ViewResIds.iv_menu, 9);
        sViewsWithIds.put(ViewResIds.local_video_view_container, 10);
        sViewsWithIds.put(ViewResIds.control_panel, 11);
        sViewsWithIds.put(ViewResIds.btn_call, 12);
        sViewsWithIds.put(ViewResIds.btn_switch_camera, 13);
        sViewsWithIds.put(ViewResIds.btn_mute, 14);
    }

    public CallBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes, in base-constructor order: the card, img_user (6), iv_menu (9), the answer and
        // loader bindings (3, 2), then location (8) before name (7).
        super(bindingComponent, root, (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (app.binding.AnswerCallBaseBinding) bindings[3]
            , (app.binding.SearchingBaseBinding) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.cardView.setTag(null);
        // Makes this binding the container of each child, so a child's rebind request is routed
        // through this binding.
        setContainedBinding(this.answerCall);
        setContainedBinding(this.loaderLayout);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit after the two child flags and stands for a full rebind. The
                // children are invalidated too, so all three levels run on the next pass.
                mDirtyFlags = 0x4L;
        }
        loaderLayout.invalidateAll();
        answerCall.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The own flags are read under the lock; the children are asked afterwards, outside it,
        // and any one with work makes the result true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loaderLayout.hasPendingBindings()) {
            return true;
        }
        if (answerCall.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both children get the same owner, so all three bindings follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        loaderLayout.setLifecycleOwner(lifecycleOwner);
        answerCall.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the answer binding and 1 the loader, matching the flag map below. Any
        // other id returns false and dirties nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeAnswerCall((app.binding.AnswerCallBaseBinding) object, fieldId);
            case 1 :
                return onChangeLoaderLayout((app.binding.SearchingBaseBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for fieldId 0; any other field of the child returns false and requests no
     * rebind here.
     */
    private boolean onChangeAnswerCall(app.binding.AnswerCallBaseBinding binding, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the answer binding, but it sets bit 0x2.
     */
    private boolean onChangeLoaderLayout(app.binding.SearchingBaseBinding binding, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Flags are cleared first, then each child runs its own pending bindings; this layout has
        // no expressions of its own to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(loaderLayout);
        executeBindingsOn(answerCall);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): answerCall
        flag 1 (0x2L): loaderLayout
    flag mapping end*/
}
