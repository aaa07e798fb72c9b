/*
 * Holds direct references to the views of the stage-creation layout (three buttons, a frame
 * layout, a CreateKyouenView and an OverlayView), so callers reach them without looking them up by
 * id; the constructor only stores the views it is handed and passes the binding component, root
 * and local field count on to ViewDataBinding.
 */
package hm.orz.chaos114.android.tumekyouen.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class CreateKyouenBinding extends ViewDataBinding {
  public final android.widget.Button backOneStepButton;
  public final android.widget.FrameLayout frameLayout;
  public final hm.orz.chaos114.android.tumekyouen.modules.create.CreateKyouenView kyouenView;
  public final hm.orz.chaos114.android.tumekyouen.modules.common.OverlayView overlayView;
  public final android.widget.Button resetButton;
  public final android.widget.Button sendStageButton;
  /**
   * Subclasses pick these views out of a mapped view array, and because the fields are final the
   * set of views is fixed for the binding's lifetime.
   */
  protected CreateKyouenBinding(androidx.databinding.DataBindingComponent _bindingComponent,
      android.view.View _root, int _localFieldCount, android.widget.Button backOneStepButton,
      android.widget.FrameLayout frameLayout,
      hm.orz.chaos114.android.tumekyouen.modules.create.CreateKyouenView kyouenView,
      hm.orz.chaos114.android.tumekyouen.modules.common.OverlayView overlayView,
      android.widget.Button resetButton, android.widget.Button sendStageButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backOneStepButton = backOneStepButton;
    this.frameLayout = frameLayout;
    this.kyouenView = kyouenView;
    this.overlayView = overlayView;
    this.resetButton = resetButton;
    this.sendStageButton = sendStageButton;
  }
}
