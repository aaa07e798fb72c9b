/*
 * Exposes the views of the stage-play layout as public final fields, among them the ad view, the
 * check and move-stage buttons, the title and subtitle texts and the overlay, together with two
 * bindable variables, a KyouenViewModel and a KyouenEventHandler. Subclasses supply the setters,
 * which store the variables and schedule a rebind, while the constructor only stores the views and
 * passes the rest to ViewDataBinding.
 */
package hm.orz.chaos114.android.tumekyouen.databinding;

import androidx.databinding.ViewDataBinding;

import hm.orz.chaos114.android.tumekyouen.modules.kyouen.KyouenEventHandler;
import hm.orz.chaos114.android.tumekyouen.modules.kyouen.KyouenViewModel;

public abstract class KyouenBinding extends ViewDataBinding {
  public final com.google.android.gms.ads.AdView adView;
  public final android.widget.FrameLayout fragmentContainer;
  public final android.widget.FrameLayout frameLayout;
  // variables
  protected KyouenViewModel viewModel;
  protected KyouenEventHandler handler;
  public final android.widget.Button checkKyouenButton;
  public final hm.orz.chaos114.android.tumekyouen.modules.common.OverlayView kyouenOverlay;
  public final android.widget.Button moveStageButton;
  public final android.widget.Button stageButton;
  public final android.widget.TextView titleText;
  public final android.widget.TextView subtitleText;
  public final android.widget.LinearLayout selectStageLayout;
  public final android.widget.LinearLayout stageView;
  protected KyouenBinding(androidx.databinding.DataBindingComponent _bindingComponent,
      android.view.View _root, int _localFieldCount, com.google.android.gms.ads.AdView adView,
      android.widget.FrameLayout fragmentContainer, android.widget.FrameLayout frameLayout,
      android.widget.Button checkKyouenButton,
      hm.orz.chaos114.android.tumekyouen.modules.common.OverlayView kyouenOverlay,
      android.widget.Button moveStageButton, android.widget.Button stageButton,
      android.widget.TextView titleText, android.widget.TextView subtitleText,
      android.widget.LinearLayout selectStageLayout, android.widget.LinearLayout stageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.fragmentContainer = fragmentContainer;
    this.frameLayout = frameLayout;
    this.checkKyouenButton = checkKyouenButton;
    this.kyouenOverlay = kyouenOverlay;
    this.moveStageButton = moveStageButton;
    this.stageButton = stageButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.selectStageLayout = selectStageLayout;
    this.stageView = stageView;
  }
  /**
   * Implementations record the new value and mark it dirty so the next binding pass reapplies
   * whatever depends on it.
   */
  public abstract void setViewModel(KyouenViewModel viewModel);
  public abstract void setHandler(KyouenEventHandler handler);
}
