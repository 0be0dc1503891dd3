// Stand-in for the data binding library's ViewDataBinding (androidx.databinding): the base of the app's bindings.
// mapBindings walks a layout and puts each view in its slot (root in 0, "binding_N" tags in N, ids through the
// binding's id map) and binds included layouts through the app's mapper. Rebinds run on the binding's looper;
// an included binding rebinds through the binding that contains it.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {
    private static final String SLOT_TAG = "binding_";

    private final View root;
    private final Handler looperHandler = new Handler(Looper.myLooper());
    private boolean rebindPosted;
    private ViewDataBinding outer;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // The binding component and localFieldCount are ignored in this stub; the library keeps
        // the component and sizes its field observers by that count.
        this.root = root;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public View getRoot() {
        return root;
    }

    /** The app's layouts observe no live data, so no owner is kept. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    }

    /** Lets DataBindingUtil.bind find this binding from its root. */
    protected void setRootTag(View view) {
        // This stub overwrites the view's plain tag, whereas the library stores the binding under
        // a keyed tag and leaves the layout tag in place.
        view.setTag(this);
    }

    protected void setContainedBinding(ViewDataBinding binding) {
        if (binding != null) {
            binding.outer = this;
        }
    }

    /** Runs the pending bindings once the looper is free; an included binding asks the one that holds it. */
    protected void requestRebind() {
        if (outer != null) {
            outer.requestRebind();
            return;
        }
        synchronized (this) {
            if (rebindPosted) {
                return;
            }
            rebindPosted = true;
        }
        looperHandler.post(() -> {
            synchronized (this) {
                rebindPosted = false;
            }
            executePendingBindings();
        });
    }

    public void executePendingBindings() {
        if (outer != null) {
            outer.executePendingBindings();
        } else {
            runIfPending();
        }
    }

    private void runIfPending() {
        // This stub has no guard against re-entry; the library posts a rebind when called during
        // its own executeBindings, and also runs rebind callbacks.
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.runIfPending();
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        int index = -1;
        if (isRoot) {
            // In this stub the root always takes slot 0, whereas the library reads the slot from
            // the number after the last underscore of the root's layout tag.
            index = 0;
        } else if (tag instanceof String && ((String) tag).startsWith(SLOT_TAG)) {
            index = Integer.parseInt(((String) tag).substring(SLOT_TAG.length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] includedNames = includes != null && index >= 0 ? includes.layouts[index] : null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int included = includedNames == null ? -1 : indexOfInclude(includedNames, child.getTag());
            if (included >= 0) {
                bindings[includes.indexes[index][included]] =
                        DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[index][included]);
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** An included layout's root carries the tag "layout/<name>_0". */
    private static int indexOfInclude(String[] names, Object tag) {
        for (int i = 0; i < names.length; i++) {
            // Only single-root includes match here, unlike the library, which also binds included
            // merge layouts.
            if (("layout/" + names[i] + "_0").equals(tag)) {
                return i;
            }
        }
        return -1;
    }

    /** Layouts included directly inside the view in a given slot, with the slots their bindings take. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
