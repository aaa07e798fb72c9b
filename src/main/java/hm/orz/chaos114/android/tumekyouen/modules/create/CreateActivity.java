/*
 * Wires the create board to its buttons, the overlay and the server. Each placed stone plays the
 * tap sound and passes the kyouen it formed, or null, to the overlay. Undo and reset clear the
 * overlay after changing the board. Sending posts the finished board and shows the server's
 * answer.
 */
package hm.orz.chaos114.android.tumekyouen.modules.create;

import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import dagger.android.support.DaggerAppCompatActivity;
import timber.log.Timber;

import hm.orz.chaos114.android.tumekyouen.R;
import hm.orz.chaos114.android.tumekyouen.databinding.CreateKyouenBinding;
import hm.orz.chaos114.android.tumekyouen.model.GameModel;
import hm.orz.chaos114.android.tumekyouen.model.KyouenData;
import hm.orz.chaos114.android.tumekyouen.network.TumeKyouenService;
import hm.orz.chaos114.android.tumekyouen.repository.PreferencesRepository;
import hm.orz.chaos114.android.tumekyouen.repository.PuzzleRepository;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import javax.inject.Inject;

/**
 * The create screen: the player places stones until a kyouen forms, then sends the stage.
 */
public class CreateActivity extends DaggerAppCompatActivity {
    @Inject
    PreferencesRepository preferencesRepository;
    @Inject
    PuzzleRepository puzzleRepository;
    @Inject
    TumeKyouenService tumeKyouenService;

    private CreateKyouenBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create);
        // Called after the board has placed the stone; data stays null until a stone completes a
        // kyouen, so the overlay is cleared or drawn to match.
        binding.kyouenView.setOnStoneListener(data -> {
            puzzleRepository.play();
            showKyouen(data);
        });
        binding.backOneStepButton.setOnClickListener(v -> {
            binding.kyouenView.backOneStep();
            // The undone stone takes the kyouen with it, so the drawn circle or line has to go
            // too.
            showKyouen(null);
        });
        binding.resetButton.setOnClickListener(v -> {
            binding.kyouenView.reset();
            showKyouen(null);
        });
        binding.sendStageButton.setOnClickListener(v -> sendStage());
    }

    /**
     * Shows the kyouen over the board; null clears it.
     */
    private void showKyouen(KyouenData data) {
        binding.overlayView.setData(binding.kyouenView.getGameModel().getSize(), data);
    }

    private void sendStage() {
        if (binding.kyouenView.getKyouenData() == null) {
            Toast.makeText(this, R.string.no_kyouen_yet, Toast.LENGTH_SHORT).show();
            return;
        }
        GameModel model = binding.kyouenView.getGameModel();
        String creator = preferencesRepository.getUserName();
        // Builds the single field the server parses, e.g. "6," plus the 36-character board plus
        // ",name"; a signed-out player is sent under the default_creator string.
        String data = model.getSize() + "," + model.getCurrentState() + ","
                + (creator != null ? creator : getString(R.string.default_creator));
        tumeKyouenService.postStage(data).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (!response.isSuccessful()) {
                    // Non-2xx answers take the same path as network errors, so the player sees one
                    // error toast and the log records the HTTP status.
                    onFailure(call, new retrofit2.HttpException(response));
                    return;
                }
                Toast.makeText(CreateActivity.this, response.body(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Timber.e(t, "postStage failed");
                Toast.makeText(CreateActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
