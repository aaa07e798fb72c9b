/*
 * Binds the title screen layout to a TitleViewModel and a TitleEventHandler. The view model feeds
 * the playable image and its description text, and the handler is wrapped in seven cached click
 * listeners, one per clickable view, including a TextView held only privately. Setters set dirty
 * bit 0x1 or 0x2 and request a rebind; executeBindings takes and clears the bits under the lock
 * and refreshes only what depends on them, while invalidateAll sets 0x4 to force a full pass. Each
 * listener forwards a click to one handler method and stays null while the handler is null.
 */
package hm.orz.chaos114.android.tumekyouen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hm.orz.chaos114.android.tumekyouen.R;
import hm.orz.chaos114.android.tumekyouen.modules.title.TitleEventHandler;

public class TitleBindingImpl extends TitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the ad view is looked up by id, into slot 9; slots 0 to 8 hold the root layout and
        // the views bound below.
        sViewsWithIds.put(R.id.adView, 9);
    }
    // views
    private final android.widget.TextView mboundView8;
    // listeners
    private PrivacyPolicyListener mHandlerOnClickPrivacyPolicyAndroidViewViewOnClickListener;
    /**
     * Listener objects are created lazily on the first pass with a non-null handler and kept for
     * reuse, each pass only pointing them at the current handler.
     */
    private GetStageListener mHandlerOnClickGetStageAndroidViewViewOnClickListener;
    private ConnectListener mHandlerOnClickConnectButtonAndroidViewViewOnClickListener;
    private PlayableListener mHandlerSwitchPlayableAndroidViewViewOnClickListener;
    private StartListener mHandlerOnClickStartButtonAndroidViewViewOnClickListener;
    private CreateStageListener mHandlerOnClickCreateStageAndroidViewViewOnClickListener;
    private SyncListener mHandlerOnClickSyncButtonAndroidViewViewOnClickListener;

    public TitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 is the bindings array size, covering slots 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rootLayout is slot 0, the root view itself.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[9]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[6]
            );
        this.connectButton.setTag(null);
        this.createStageButton.setTag(null);
        this.getStageButton.setTag(null);
        this.rootLayout.setTag(null);
        // The slot-8 TextView only receives a click listener, so it has no public field.
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.playableImage.setTag(null);
        this.playableText.setTag(null);
        this.startButton.setTag(null);
        this.syncButton.setTag(null);
        // Tags are cleared and the root is tagged with this binding before invalidateAll queues
        // the first full pass.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The same ids that the setters below pass to notifyPropertyChanged.
        boolean variableSet = true;
        // Variable id 3 selects the view model and 2 the handler; any other id returns false so
        // the caller knows the variable does not belong to this layout.
        if (3 == variableId) {
            setViewModel((hm.orz.chaos114.android.tumekyouen.modules.title.TitleViewModel) variable);
        }
        else if (2 == variableId) {
            setHandler((hm.orz.chaos114.android.tumekyouen.modules.title.TitleEventHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setViewModel(hm.orz.chaos114.android.tumekyouen.modules.title.TitleViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Set under the same lock executeBindings uses, so a change during a pass survives for
            // the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setHandler(hm.orz.chaos114.android.tumekyouen.modules.title.TitleEventHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            // Bit 0x2 reaches only the listener blocks, so a new handler does not re-read the view
            // model.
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
        // Locals snapshot both variables so one pass uses a consistent pair.
        hm.orz.chaos114.android.tumekyouen.modules.title.TitleViewModel viewModel = this.viewModel;
        PrivacyPolicyListener handlerOnClickPrivacyPolicyAndroidViewViewOnClickListener = null;
        GetStageListener handlerOnClickGetStageAndroidViewViewOnClickListener = null;
        ConnectListener handlerOnClickConnectButtonAndroidViewViewOnClickListener = null;
        PlayableListener handlerSwitchPlayableAndroidViewViewOnClickListener = null;
        StartListener handlerOnClickStartButtonAndroidViewViewOnClickListener = null;
        CreateStageListener handlerOnClickCreateStageAndroidViewViewOnClickListener = null;
        android.graphics.drawable.Drawable viewModelSoundImage = null;
        java.lang.String viewModelDescription = null;
        hm.orz.chaos114.android.tumekyouen.modules.title.TitleEventHandler handler = this.handler;
        SyncListener handlerOnClickSyncButtonAndroidViewViewOnClickListener = null;

        // 0x5 matches a view-model change or a forced pass; a null view model yields a null image
        // and null text.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read viewModel != null ? viewModel.getSoundImage() : null
                    viewModelSoundImage = ((viewModel) != null) ? viewModel.getSoundImage() : null;
                    // read viewModel.description
                    viewModelDescription = ((viewModel) != null) ? viewModel.getDescription() : null;
        }
        // 0x6 matches a handler change or a forced pass. After setHandler alone, 0x2 & 0x6 = 2
        // rebuilds the listeners while 0x2 & 0x5 = 0 leaves the image and text as they are.
        if ((dirtyFlags & 0x6L) != 0) {

                // When the handler is null every listener local stays null, so the block below
                // removes all seven click listeners.
                if (handler != null) {
                    // read handler::onClickSyncButton
                    handlerOnClickSyncButtonAndroidViewViewOnClickListener = (((mHandlerOnClickSyncButtonAndroidViewViewOnClickListener == null) ? (mHandlerOnClickSyncButtonAndroidViewViewOnClickListener = new SyncListener()) : mHandlerOnClickSyncButtonAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::onClickGetStage
                    handlerOnClickGetStageAndroidViewViewOnClickListener = (((mHandlerOnClickGetStageAndroidViewViewOnClickListener == null) ? (mHandlerOnClickGetStageAndroidViewViewOnClickListener = new GetStageListener()) : mHandlerOnClickGetStageAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::onClickPrivacyPolicy
                    handlerOnClickPrivacyPolicyAndroidViewViewOnClickListener = (((mHandlerOnClickPrivacyPolicyAndroidViewViewOnClickListener == null) ? (mHandlerOnClickPrivacyPolicyAndroidViewViewOnClickListener = new PrivacyPolicyListener()) : mHandlerOnClickPrivacyPolicyAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::onClickConnectButton
                    handlerOnClickConnectButtonAndroidViewViewOnClickListener = (((mHandlerOnClickConnectButtonAndroidViewViewOnClickListener == null) ? (mHandlerOnClickConnectButtonAndroidViewViewOnClickListener = new ConnectListener()) : mHandlerOnClickConnectButtonAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::switchPlayable
                    handlerSwitchPlayableAndroidViewViewOnClickListener = (((mHandlerSwitchPlayableAndroidViewViewOnClickListener == null) ? (mHandlerSwitchPlayableAndroidViewViewOnClickListener = new PlayableListener()) : mHandlerSwitchPlayableAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::onClickStartButton
                    handlerOnClickStartButtonAndroidViewViewOnClickListener = (((mHandlerOnClickStartButtonAndroidViewViewOnClickListener == null) ? (mHandlerOnClickStartButtonAndroidViewViewOnClickListener = new StartListener()) : mHandlerOnClickStartButtonAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::onClickCreateStage
                    handlerOnClickCreateStageAndroidViewViewOnClickListener = (((mHandlerOnClickCreateStageAndroidViewViewOnClickListener == null) ? (mHandlerOnClickCreateStageAndroidViewViewOnClickListener = new CreateStageListener()) : mHandlerOnClickCreateStageAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        // Each view gets the listener for its own handler method; mboundView8 gets the one that
        // calls onClickPrivacyPolicy.
        if ((dirtyFlags & 0x6L) != 0) {

            this.connectButton.setOnClickListener(handlerOnClickConnectButtonAndroidViewViewOnClickListener);
            this.createStageButton.setOnClickListener(handlerOnClickCreateStageAndroidViewViewOnClickListener);
            this.getStageButton.setOnClickListener(handlerOnClickGetStageAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(handlerOnClickPrivacyPolicyAndroidViewViewOnClickListener);
            this.playableImage.setOnClickListener(handlerSwitchPlayableAndroidViewViewOnClickListener);
            this.startButton.setOnClickListener(handlerOnClickStartButtonAndroidViewViewOnClickListener);
            this.syncButton.setOnClickListener(handlerOnClickSyncButtonAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Image and text are applied together because both come from the view-model bit.
            ImageViewBindingAdapter.setImageDrawable(this.playableImage, viewModelSoundImage);
            TextViewBindingAdapter.setText(this.playableText, viewModelDescription);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set, including the 0x4 the constructor leaves until the
            // first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the pending bits, which loses nothing because the forced pass covers
            // everything 0x1 and 0x2 would.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    // Listener Stub Implementations
    public static class CreateStageListener implements android.view.View.OnClickListener{
        /**
         * The handler that clicks are forwarded to, reset on each pass through setValue.
         */
        private TitleEventHandler value;
        /**
         * Returns this for a non-null handler and null otherwise, so the binding installs no
         * listener without a handler.
         */
        public CreateStageListener setValue(TitleEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Attached to createStageButton.
            this.value.onClickCreateStage(view);
        }
    }
    public static class StartListener implements android.view.View.OnClickListener{
        private TitleEventHandler value;
        public StartListener setValue(TitleEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Attached to startButton.
            this.value.onClickStartButton(view);
        }
    }
    public static class PlayableListener implements android.view.View.OnClickListener{
        private TitleEventHandler value;
        public PlayableListener setValue(TitleEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Attached to the playable image, whose drawable comes from the view model's sound
            // image.
            this.value.switchPlayable(view);
        }
    }
    public static class ConnectListener implements android.view.View.OnClickListener{
        private TitleEventHandler value;
        public ConnectListener setValue(TitleEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Attached to connectButton.
            this.value.onClickConnectButton(view);
        }
    }
    public static class PrivacyPolicyListener implements android.view.View.OnClickListener{
        private TitleEventHandler value;
        public PrivacyPolicyListener setValue(TitleEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Attached to the slot-8 TextView.
            this.value.onClickPrivacyPolicy(view);
        }
    }
    public static class GetStageListener implements android.view.View.OnClickListener{
        private TitleEventHandler value;
        public GetStageListener setValue(TitleEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Attached to getStageButton.
            this.value.onClickGetStage(view);
        }
    }
    public static class SyncListener implements android.view.View.OnClickListener{
        private TitleEventHandler value;
        public SyncListener setValue(TitleEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Attached to syncButton.
            this.value.onClickSyncButton(view);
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
