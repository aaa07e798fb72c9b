/*
 * Every button of the title layout calls one handler here. Views that depend on the sign-in or
 * sound setting are redrawn by refresh, which runs on each resume and after each change to either
 * setting. Server calls go through Retrofit and answer on callbacks; network failures and non-2xx
 * answers both end in showError, which logs and shows one generic toast. Signing in is a two-step
 * chain: the TwitterAuthClient sign-in first, then the game server's login with the session's
 * token pair.
 */
package hm.orz.chaos114.android.tumekyouen.modules.title;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdRequest;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import dagger.android.support.DaggerAppCompatActivity;
import timber.log.Timber;

import hm.orz.chaos114.android.tumekyouen.R;
import hm.orz.chaos114.android.tumekyouen.databinding.TitleBinding;
import hm.orz.chaos114.android.tumekyouen.data.TumeKyouenRepository;
import hm.orz.chaos114.android.tumekyouen.dialog.StageGetDialog;
import hm.orz.chaos114.android.tumekyouen.helper.AnalyticsHelper;
import hm.orz.chaos114.android.tumekyouen.model.LoginResult;
import hm.orz.chaos114.android.tumekyouen.model.TumeKyouenModel;
import hm.orz.chaos114.android.tumekyouen.modules.create.CreateActivity;
import hm.orz.chaos114.android.tumekyouen.modules.kyouen.KyouenActivity;
import hm.orz.chaos114.android.tumekyouen.network.TumeKyouenService;
import hm.orz.chaos114.android.tumekyouen.repository.PreferencesRepository;
import hm.orz.chaos114.android.tumekyouen.repository.PuzzleRepository;
import hm.orz.chaos114.android.tumekyouen.repository.TitleSettings;
import retrofit2.Call;
import retrofit2.Response;

import java.util.List;

import javax.inject.Inject;

public class TitleActivity extends DaggerAppCompatActivity implements TitleEventHandler {
    @Inject
    TitleSettings titleSettings;
    @Inject
    PreferencesRepository preferencesRepository;
    @Inject
    PuzzleRepository puzzleRepository;
    @Inject
    TumeKyouenRepository tumeKyouenRepository;
    @Inject
    TumeKyouenService tumeKyouenService;
    @Inject
    AnalyticsHelper analyticsHelper;

    private TitleBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_title);
        binding.setHandler(this);
        binding.adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so a sign-out caused by a rejected sync on the
        // puzzle screen shows up here.
        refresh();
    }

    private void refresh() {
        // TitleViewModel is not observable, so binding a new instance is what makes the sound
        // image and text re-read the setting.
        binding.setViewModel(new TitleViewModel(this, titleSettings));
        boolean loggedIn = titleSettings.isLoggedIn();
        // Exactly one of the two buttons is shown: connect while signed out, sync while signed in.
        binding.connectButton.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        binding.syncButton.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClickStartButton(View view) {
        startActivity(new Intent(this, KyouenActivity.class));
    }

    @Override
    public void onClickGetStage(View view) {
        new StageGetDialog(this, this::fetchStages, null).show();
    }

    private void fetchStages(int count) {
        // Asks only for stages numbered above the highest stored one, so stages already in the
        // table are not fetched again; count comes from the dialog.
        int after = tumeKyouenRepository.selectMaxStageNo();
        tumeKyouenService.getStage(after, count).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (!response.isSuccessful()) {
                    onFailure(call, new retrofit2.HttpException(response));
                    return;
                }
                List<TumeKyouenModel> stages = TumeKyouenModel.parseStageLines(response.body());
                tumeKyouenRepository.insertAll(stages);
                // An empty parsed list means the server had nothing newer.
                showToast(stages.isEmpty() ? getString(R.string.no_new_stage)
                        : getString(R.string.stage_added, stages.size()));
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showError(t, "getStage failed");
            }
        });
    }

    @Override
    public void onClickCreateStage(View view) {
        startActivity(new Intent(this, CreateActivity.class));
    }

    @Override
    public void onClickConnectButton(View view) {
        new TwitterAuthClient().authorize(this, new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                login(result.data);
            }

            @Override
            public void failure(TwitterException exception) {
                showError(exception, "sign-in failed");
            }
        });
    }

    private void login(TwitterSession session) {
        // Sends the token and secret of the session just authorised to the game server, which
        // answers with a LoginResult whose message is shown.
        tumeKyouenService.login(session.getAuthToken().token, session.getAuthToken().secret)
                .enqueue(new retrofit2.Callback<LoginResult>() {
                    @Override
                    public void onResponse(Call<LoginResult> call, Response<LoginResult> response) {
                        if (!response.isSuccessful()) {
                            onFailure(call, new retrofit2.HttpException(response));
                            return;
                        }
                        // The stored name comes from the session, not from the server answer.
                        // isLoggedIn checks this stored name, so refresh swaps connect for sync.
                        preferencesRepository.setUserName(session.getUserName());
                        refresh();
                        showToast(response.body().getMessage());
                    }

                    @Override
                    public void onFailure(Call<LoginResult> call, Throwable t) {
                        showError(t, "login failed");
                    }
                });
    }

    @Override
    public void onClickSyncButton(View view) {
        analyticsHelper.syncClearData(new AnalyticsHelper.SyncListener() {
            @Override
            public void onSuccess(String message) {
                showToast(message);
            }

            @Override
            public void onUnauthorized() {
                // The server rejected the sign-in, so the local name is dropped and the buttons go
                // back to connect.
                preferencesRepository.setUserName(null);
                refresh();
                showToast(getString(R.string.signed_out));
            }

            @Override
            public void onFailure(Throwable t) {
                showError(t, "sync failed");
            }
        });
    }

    @Override
    public void switchPlayable(View view) {
        // Toggle, redraw, then play: play checks the new setting, so the sound is heard only when
        // sound was just turned on.
        titleSettings.switchPlayable();
        refresh();
        puzzleRepository.play();
    }

    @Override
    public void onClickPrivacyPolicy(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url))));
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void showError(Throwable t, String message) {
        Timber.e(t, message);
        // The exception goes only to the log; the player sees the same network_error text for
        // every failure.
        showToast(getString(R.string.network_error));
    }
}
