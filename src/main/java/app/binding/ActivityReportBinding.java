/*
 * Gives the report screen typed access to its back image, reason spinner, description and contact
 * fields, terms text and submit button. The static table ties each layout id to an array slot,
 * mapBindings walks the view tree once, and the private constructor casts slots 1 to 6 into the
 * fields. The single dirty word stays nonzero from construction until executeBindings runs.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewResIds;

public final class ActivityReportBinding extends ViewDataBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These indexes must stay in step with the casts in the private constructor. Moving an id
        // here without updating its cast puts the wrong view in a field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewResIds.img_back, 1);
        sViewsWithIds.put(ViewResIds.spinner, 2);
        sViewsWithIds.put(ViewResIds.et_description, 3);
        sViewsWithIds.put(ViewResIds.et_contact, 4);
        sViewsWithIds.put(ViewResIds.tv_term, 5);
        sViewsWithIds.put(ViewResIds.btn_report, 6);
    }

    @Nullable public final android.widget.ImageView backButton;

    @Nullable public final android.widget.Spinner reasonSpinner;

    @Nullable public final android.widget.EditText descriptionEdit;

    @Nullable public final android.widget.EditText contactEdit;

    @Nullable public final android.widget.TextView termsText;

    @Nullable public final android.widget.Button submitButton;

    public ActivityReportBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        // An array of 7 covers slot 0 for the root and slots 1 to 6 for the mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.backButton = (android.widget.ImageView) bindings[1];
        // reasonSpinner is a Spinner, so the layout view with that id must be a Spinner, or the
        // cast throws.
        this.reasonSpinner = (android.widget.Spinner) bindings[2];
        this.descriptionEdit = (android.widget.EditText) bindings[3];
        this.contactEdit = (android.widget.EditText) bindings[4];
        this.termsText = (android.widget.TextView) bindings[5];
        this.submitButton = (android.widget.Button) bindings[6];
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with 1. hasPendingBindings only checks for
                // nonzero.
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
            // There is nothing to apply, so executing bindings only marks the work as done.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
