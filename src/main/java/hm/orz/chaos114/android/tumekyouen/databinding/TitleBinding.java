/*
 * Exposes the title screen's views as public final fields: the ad view, the start, sync, connect,
 * get-stage and create-stage buttons, the root layout, and the playable image and text. It also
 * declares two bindable variables, a TitleViewModel and a TitleEventHandler, whose setters
 * subclasses implement, while the constructor just stores the views and forwards the rest to
 * ViewDataBinding.
 */
package hm.orz.chaos114.android.tumekyouen.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {
  public final com.google.android.gms.ads.AdView adView;
  public final android.widget.Button connectButton;
  public final android.widget.Button createStageButton;
  public final android.widget.Button getStageButton;
  public final android.widget.LinearLayout rootLayout;
  // variables
  protected hm.orz.chaos114.android.tumekyouen.modules.title.TitleViewModel viewModel;
  protected hm.orz.chaos114.android.tumekyouen.modules.title.TitleEventHandler handler;
  public final android.widget.ImageView playableImage;
  public final android.widget.TextView playableText;
  public final android.widget.Button startButton;
  public final android.widget.Button syncButton;
  protected TitleBinding(androidx.databinding.DataBindingComponent _bindingComponent,
      android.view.View _root, int _localFieldCount, com.google.android.gms.ads.AdView adView,
      android.widget.Button connectButton, android.widget.Button createStageButton,
      android.widget.Button getStageButton, android.widget.LinearLayout rootLayout,
      android.widget.ImageView playableImage, android.widget.TextView playableText,
      android.widget.Button startButton, android.widget.Button syncButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.connectButton = connectButton;
    this.createStageButton = createStageButton;
    this.getStageButton = getStageButton;
    this.rootLayout = rootLayout;
    this.playableImage = playableImage;
    this.playableText = playableText;
    this.startButton = startButton;
    this.syncButton = syncButton;
  }
  /**
   * Implementations store the value, mark it dirty and request a rebind.
   */
  public abstract void setViewModel(hm.orz.chaos114.android.tumekyouen.modules.title.TitleViewModel viewModel);
  public abstract void setHandler(hm.orz.chaos114.android.tumekyouen.modules.title.TitleEventHandler handler);
}
