/*
 * Looks up a binding variable's name by its id. The table holds a single entry, id 0.
 */
package app.res;

import android.util.SparseArray;

/** Maps binding variable ids to their names; 0 is "_all", the id that stands for every variable. */
public abstract class BrIdMap {
    /**
     * A capacity of 1 matches the single entry that the static block adds.
     */
    public static final SparseArray<String> sKeys = new SparseArray<>(1);

    static {
        sKeys.put(0, "_all");
    }
}
