/*
 * Keeps the current stage and its GameModel in fields that every handler reads. showStage builds a
 * fresh board from a stage and records it as the last one played. updateStage only replaces the
 * header, which is why the check handler calls it after marking a stage cleared. Taps toggle stone
 * colours. The check button needs exactly four white stones that GameModel judges a kyouen; only
 * then is the clear saved, logged and, for a signed-in player, synced.
 */
package hm.orz.chaos114.android.tumekyouen.modules.kyouen;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdRequest;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.support.DaggerAppCompatActivity;
import timber.log.Timber;

import hm.orz.chaos114.android.tumekyouen.R;
import hm.orz.chaos114.android.tumekyouen.databinding.KyouenBinding;
import hm.orz.chaos114.android.tumekyouen.data.TumeKyouenRepository;
import hm.orz.chaos114.android.tumekyouen.dialog.StageSelectDialog;
import hm.orz.chaos114.android.tumekyouen.helper.AnalyticsHelper;
import hm.orz.chaos114.android.tumekyouen.model.GameModel;
import hm.orz.chaos114.android.tumekyouen.model.KyouenData;
import hm.orz.chaos114.android.tumekyouen.model.TumeKyouenModel;
import hm.orz.chaos114.android.tumekyouen.modules.common.KyouenView;
import hm.orz.chaos114.android.tumekyouen.network.TumeKyouenService;
import hm.orz.chaos114.android.tumekyouen.repository.PreferencesRepository;
import hm.orz.chaos114.android.tumekyouen.repository.PuzzleRepository;

import java.util.Date;

import javax.inject.Inject;

/**
 * The puzzle screen: one stage at a time, starting at the last stage played.
 */
public class KyouenActivity extends DaggerAppCompatActivity implements KyouenEventHandler {
    @Inject
    PreferencesRepository preferencesRepository;
    @Inject
    PuzzleRepository puzzleRepository;
    @Inject
    TumeKyouenRepository tumeKyouenRepository;
    @Inject
    TumeKyouenService tumeKyouenService;
    @Inject
    FirebaseAnalytics firebaseAnalytics;
    @Inject
    AnalyticsHelper analyticsHelper;

    private KyouenBinding binding;
    private TumeKyouenModel stage;
    private GameModel gameModel;
    private KyouenView kyouenView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_kyouen);
        binding.setHandler(this);
        binding.adView.loadAd(new AdRequest.Builder().build());

        kyouenView = new KyouenView(this);
        // Taps on empty cells do nothing; a tap on a stone flips its colour, plays the tap sound
        // and redraws.
        kyouenView.setOnCellClickListener(point -> {
            if (gameModel.hasStone(point)) {
                gameModel.switchStoneColor(point);
                puzzleRepository.play();
                kyouenView.invalidate();
            }
        });
        binding.fragmentContainer.addView(kyouenView);

        TumeKyouenModel last = tumeKyouenRepository.findStage(preferencesRepository.getLastStageNo());
        // The stored number defaults to 1; when no row has the stored number, stage 1 is tried
        // instead.
        showStage(last != null ? last : tumeKyouenRepository.findStage(1));
    }

    private void showStage(TumeKyouenModel stage) {
        // Saved first, so the next launch reopens this stage even if it is never cleared.
        preferencesRepository.setLastStageNo(stage.getStageNo());
        gameModel = GameModel.create(stage.getSize(), stage.getStage());
        kyouenView.setGameModel(gameModel);
        // Clears any kyouen drawn for the previous stage.
        binding.kyouenOverlay.setData(stage.getSize(), null);
        updateStage(stage);
    }

    private void updateStage(TumeKyouenModel stage) {
        this.stage = stage;
        // Looks one stage ahead so the view model can disable the next button on the highest
        // stage.
        boolean hasNext = tumeKyouenRepository.findStage(stage.getStageNo() + 1) != null;
        binding.setViewModel(new KyouenViewModel(this, stage, hasNext));
    }

    @Override
    public void onClickMoveStage(View view) {
        // Any view other than stage_button steps back, so from stage 5 the buttons go to 6 or 4;
        // past either end findStage gives null and nothing changes.
        int direction = view.getId() == R.id.stage_button ? 1 : -1;
        TumeKyouenModel next = tumeKyouenRepository.findStage(stage.getStageNo() + direction);
        if (next != null) {
            showStage(next);
        }
    }

    @Override
    public void showSelectStageDialog(View view) {
        StageSelectDialog dialog = new StageSelectDialog(this, number -> {
            // -1 from the dialog stands for the highest stage stored.
            int stageNo = number == -1 ? tumeKyouenRepository.selectMaxStageNo() : number;
            TumeKyouenModel selected = tumeKyouenRepository.findStage(stageNo);
            if (selected == null) {
                showToast(R.string.no_such_stage);
                return;
            }
            showStage(selected);
        }, null);
        // The dialog opens with the current stage's number filled in.
        dialog.setNumber(stage.getStageNo());
        dialog.show();
    }

    @Override
    public void onClickCheckKyouen(View view) {
        // Counted before the kyouen test, so three or five white stones give the four-stones
        // message rather than "not kyouen".
        if (gameModel.getWhiteStonePoints().size() != 4) {
            showToast(R.string.alert_four_stones);
            return;
        }
        KyouenData data = gameModel.isKyouen();
        if (data == null) {
            showToast(R.string.not_kyouen);
            return;
        }
        binding.kyouenOverlay.setData(gameModel.getSize(), data);
        tumeKyouenRepository.updateClearFlag(stage.getStageNo(), new Date());
        // Reloaded after saving the clear flag, so the header colour shows the stage as cleared.
        updateStage(tumeKyouenRepository.findStage(stage.getStageNo()));
        Bundle params = new Bundle();
        params.putInt("stage_no", stage.getStageNo());
        firebaseAnalytics.logEvent("clear_stage", params);
        showToast(R.string.kyouen);
        // Syncing needs a signed-in name. A rejected sign-in clears that name, so later clears
        // stop syncing until the player signs in again.
        if (preferencesRepository.getUserName() != null) {
            analyticsHelper.syncClearData(new AnalyticsHelper.SyncListener() {
                @Override
                public void onSuccess(String message) {
                    Timber.d("clears sent: %s", message);
                }

                @Override
                public void onUnauthorized() {
                    preferencesRepository.setUserName(null);
                }

                @Override
                public void onFailure(Throwable t) {
                    Timber.e(t, "sending clears failed");
                }
            });
        }
    }

    private void showToast(int messageId) {
        Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show();
    }
}
