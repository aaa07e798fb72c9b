// Stand-in for the AndroidX data binding runtime (ViewDataBinding). It finds the bound views by
// walking the view tree and runs pending bindings on the main looper. It has no observable
// fields, no observers and no included-layout support.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View root;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable rebindRunnable = () -> {
        synchronized (ViewDataBinding.this) {
            rebindPending = false;
        }
        executePendingBindings();
    };
    private boolean rebindPending;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    /**
     * Walks the whole tree under root and puts each bound view in its slot: a "layout/..." tag
     * gives slot 0, a "binding_N" tag gives slot N, otherwise an id found in viewsWithIds gives
     * the slot it maps to. A slot already filled keeps its first view; slots out of range are
     * skipped.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapView(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapView(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        int slot = slotOf(view, viewsWithIds);
        if (slot >= 0 && slot < bindings.length && bindings[slot] == null) {
            bindings[slot] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapView(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    private static int slotOf(View view, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        if (tag instanceof String) {
            String text = (String) tag;
            if (text.startsWith("layout/")) {
                return 0;
            }
            if (text.startsWith(BINDING_TAG_PREFIX)) {
                try {
                    return Integer.parseInt(text.substring(BINDING_TAG_PREFIX.length()));
                } catch (NumberFormatException e) {
                    return -1;
                }
            }
        }
        if (viewsWithIds != null && view.getId() != View.NO_ID) {
            return viewsWithIds.get(view.getId(), -1);
        }
        return -1;
    }

    /**
     * Links nothing: this stand-in keeps no view-to-binding record, so the view's tags are left
     * untouched.
     */
    protected void setRootTag(View view) {
    }

    /** Posts one executePendingBindings pass to the main looper, unless one is already pending. */
    protected void requestRebind() {
        synchronized (this) {
            if (rebindPending) {
                return;
            }
            rebindPending = true;
        }
        mainHandler.post(rebindRunnable);
    }

    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    public View getRoot() {
        return root;
    }

    /** Does nothing: this stand-in has no property-change observers to tell. */
    public void notifyPropertyChanged(int fieldId) {
    }

    /** Marks every binding dirty and schedules a pass. */
    public abstract void invalidateAll();

    /** Sets the layout variable with this id; false if the layout has no such variable. */
    public abstract boolean setVariable(int variableId, Object value);

    /** Never called here: this stand-in observes no fields. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    /** Included-layout data; always null in this app, so it carries nothing. */
    protected static class IncludedLayouts {
    }
}
