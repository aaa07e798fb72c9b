/*
 * Click handlers that the title layout binds to; TitleActivity implements all seven, and none of
 * its handlers reads the clicked view.
 */
package hm.orz.chaos114.android.tumekyouen.modules.title;

import android.view.View;

public interface TitleEventHandler {
    void onClickStartButton(View view);

    void onClickGetStage(View view);

    void onClickCreateStage(View view);

    void onClickConnectButton(View view);

    void onClickSyncButton(View view);

    void switchPlayable(View view);

    void onClickPrivacyPolicy(View view);
}
