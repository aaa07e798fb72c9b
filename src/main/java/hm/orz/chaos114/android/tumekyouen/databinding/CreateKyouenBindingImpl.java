/*
 * Builds the stage-creation binding from an inflated root by mapping the layout's views into an
 * array and handing them to CreateKyouenBinding. The layout declares no variables or observable
 * fields, so setVariable and onFieldChange always return false and a binding pass only consumes
 * the dirty flag. The single flag 0x1 is set by invalidateAll, and hasPendingBindings reports it
 * until executeBindings clears it.
 */
package hm.orz.chaos114.android.tumekyouen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hm.orz.chaos114.android.tumekyouen.R;

public class CreateKyouenBindingImpl extends CreateKyouenBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root
        // LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_layout, 1);
        sViewsWithIds.put(R.id.kyouen_view, 2);
        sViewsWithIds.put(R.id.overlay_view, 3);
        sViewsWithIds.put(R.id.back_one_step_button, 4);
        sViewsWithIds.put(R.id.reset_button, 5);
        sViewsWithIds.put(R.id.send_stage_button, 6);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public CreateKyouenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 7 passed to mapBindings is the array size, one more than the highest slot, 6, used
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CreateKyouenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (hm.orz.chaos114.android.tumekyouen.modules.create.CreateKyouenView) bindings[2]
            , (hm.orz.chaos114.android.tumekyouen.modules.common.OverlayView) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root is tagged with this binding before invalidateAll queues the first pass.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change is handled.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the lock keeps any flag set during the pass for
            // the next one; with no bound expressions nothing else follows.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
