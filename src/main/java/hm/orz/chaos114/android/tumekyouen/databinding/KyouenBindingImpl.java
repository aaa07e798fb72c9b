/*
 * Binds the stage-play layout to a KyouenViewModel and a KyouenEventHandler. Each setter stores
 * its variable, sets its own dirty bit (0x1 for the view model, 0x2 for the handler) and requests
 * a rebind; executeBindings later takes and clears those bits under the lock and refreshes only
 * the views that depend on a set bit. View-model data feeds the title and subtitle text and color
 * and whether the stage button is clickable, while the handler is wrapped in cached click
 * listeners.
 */
package hm.orz.chaos114.android.tumekyouen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import hm.orz.chaos114.android.tumekyouen.R;
import hm.orz.chaos114.android.tumekyouen.modules.kyouen.KyouenEventHandler;
import hm.orz.chaos114.android.tumekyouen.modules.kyouen.KyouenViewModel;

public class KyouenBindingImpl extends KyouenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 11 are filled from these ids; slots 0 to 6 hold the root and the views that
        // the bindings below write to.
        sViewsWithIds.put(R.id.stage_view, 7);
        sViewsWithIds.put(R.id.frame_layout, 8);
        sViewsWithIds.put(R.id.fragment_container, 9);
        sViewsWithIds.put(R.id.kyouen_overlay, 10);
        sViewsWithIds.put(R.id.adView, 11);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private MoveStageListener mHandlerOnClickMoveStageAndroidViewViewOnClickListener;
    private SelectStageListener mHandlerShowSelectStageDialogAndroidViewViewOnClickListener;
    private CheckKyouenListener mHandlerOnClickCheckKyouenAndroidViewViewOnClickListener;

    public KyouenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 is the size of the bindings array, covering slots 0 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private KyouenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[11]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.Button) bindings[6]
            , (hm.orz.chaos114.android.tumekyouen.modules.common.OverlayView) bindings[10]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            );
        // The tags of the bound views are cleared and the root is tagged with this binding before
        // invalidateAll queues the first full pass.
        this.checkKyouenButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moveStageButton.setTag(null);
        this.stageButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.selectStageLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The same ids that the setters below pass to notifyPropertyChanged.
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((KyouenViewModel) variable);
        }
        else if (2 == variableId) {
            setHandler((KyouenEventHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setViewModel(KyouenViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // The bit is set under the lock that executeBindings uses to read and clear the flags,
            // so a change made during a pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setHandler(KyouenEventHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        boolean viewModelButtonEnabled = false;
        int viewModelTextColor = 0;
        MoveStageListener handlerOnClickMoveStageAndroidViewViewOnClickListener = null;
        // Both variables are copied to locals once, so the whole pass works from one view model
        // and one handler even if a setter runs meanwhile.
        KyouenViewModel viewModel = this.viewModel;
        SelectStageListener handlerShowSelectStageDialogAndroidViewViewOnClickListener = null;
        java.lang.String viewModelNumber = null;
        CheckKyouenListener handlerOnClickCheckKyouenAndroidViewViewOnClickListener = null;
        KyouenEventHandler handler = this.handler;

        // 0x4, the flag invalidateAll sets, matches every mask in this method, so a forced pass
        // refreshes every view.
        if ((dirtyFlags & 0x7L) != 0) {

                // Text values need the view-model bit or a forced pass; 0x5 leaves out 0x2, so a
                // handler-only change (0x2 & 0x5 = 0) keeps the current text.
                if((dirtyFlags & 0x5L) != 0) {
                    // read viewModel != null ? viewModel.getTitle() : null
                    viewModelTitle = ((viewModel) != null) ? viewModel.getTitle() : null;
                    // read viewModel.textColor
                    viewModelTextColor = ((viewModel) != null) ? viewModel.getTextColor() : 0;
                    // read viewModel.number
                    viewModelNumber = ((viewModel) != null) ? viewModel.getNumber() : null;
                }
                    // read viewModel.buttonEnabled
                    viewModelButtonEnabled = ((viewModel) != null) ? viewModel.isButtonEnabled() : false;
                // buttonEnabled and the move-stage listener are read on any set bit because the
                // stage button uses both; a null view model gives false, and a null handler leaves
                // the listener null.
                if (handler != null) {
                    // read handler::onClickMoveStage
                    handlerOnClickMoveStageAndroidViewViewOnClickListener = (((mHandlerOnClickMoveStageAndroidViewViewOnClickListener == null) ? (mHandlerOnClickMoveStageAndroidViewViewOnClickListener = new MoveStageListener()) : mHandlerOnClickMoveStageAndroidViewViewOnClickListener).setValue(handler));
                }

        }
        // The check and select-stage listeners depend only on the handler bit or a forced pass, so
        // after setViewModel alone (0x1 & 0x6 = 0) they are not rebuilt.
        if ((dirtyFlags & 0x6L) != 0) {

                if (handler != null) {
                    // read handler::onClickCheckKyouen
                    handlerOnClickCheckKyouenAndroidViewViewOnClickListener = (((mHandlerOnClickCheckKyouenAndroidViewViewOnClickListener == null) ? (mHandlerOnClickCheckKyouenAndroidViewViewOnClickListener = new CheckKyouenListener()) : mHandlerOnClickCheckKyouenAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::showSelectStageDialog
                    handlerShowSelectStageDialogAndroidViewViewOnClickListener = (((mHandlerShowSelectStageDialogAndroidViewViewOnClickListener == null) ? (mHandlerShowSelectStageDialogAndroidViewViewOnClickListener = new SelectStageListener()) : mHandlerShowSelectStageDialogAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        // With a null handler the locals stay null, so these calls remove the click listeners from
        // all three views.
        if ((dirtyFlags & 0x6L) != 0) {

            this.checkKyouenButton.setOnClickListener(handlerOnClickCheckKyouenAndroidViewViewOnClickListener);
            this.moveStageButton.setOnClickListener(handlerOnClickMoveStageAndroidViewViewOnClickListener);
            this.selectStageLayout.setOnClickListener(handlerShowSelectStageDialogAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // ViewBindingAdapter.setOnClick installs the move-stage listener on the stage button
            // and sets its clickable state from buttonEnabled, which is why a view-model change
            // alone (0x1 & 0x7 = 1) still reaches this call.
            ViewBindingAdapter.setOnClick(this.stageButton, handlerOnClickMoveStageAndroidViewViewOnClickListener, viewModelButtonEnabled);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The number goes to the title and the title to the subtitle, both drawn in the view
            // model's text color.
            TextViewBindingAdapter.setText(this.titleText, viewModelNumber);
            this.titleText.setTextColor(viewModelTextColor);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelTitle);
            this.subtitleText.setTextColor(viewModelTextColor);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the 0x4 the constructor's invalidateAll leaves
            // until the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending bits, which loses nothing since the pass it forces refreshes
            // every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    // Listener Stub Implementations
    public static class MoveStageListener implements android.view.View.OnClickListener{
        private KyouenEventHandler value;
        /**
         * Returns null for a null handler, so the caller installs no listener rather than one with
         * nothing to forward to.
         */
        public MoveStageListener setValue(KyouenEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // The same listener serves both moveStageButton and stageButton.
            this.value.onClickMoveStage(view);
        }
    }
    public static class SelectStageListener implements android.view.View.OnClickListener{
        private KyouenEventHandler value;
        public SelectStageListener setValue(KyouenEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Installed on selectStageLayout.
            this.value.showSelectStageDialog(view);
        }
    }
    public static class CheckKyouenListener implements android.view.View.OnClickListener{
        private KyouenEventHandler value;
        public CheckKyouenListener setValue(KyouenEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Installed on checkKyouenButton.
            this.value.onClickCheckKyouen(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
