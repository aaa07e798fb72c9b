/*
 * Runs on each launch. When the stage table is empty, it fills the table from the bundled raw
 * text, using the same stage-line parser that TitleActivity uses on server answers. It then opens
 * the title screen and finishes, so back does not return here.
 */
package hm.orz.chaos114.android.tumekyouen.modules.initial;

import android.content.Intent;
import android.os.Bundle;

import dagger.android.support.DaggerAppCompatActivity;

import hm.orz.chaos114.android.tumekyouen.R;
import hm.orz.chaos114.android.tumekyouen.data.TumeKyouenRepository;
import hm.orz.chaos114.android.tumekyouen.model.TumeKyouenModel;
import hm.orz.chaos114.android.tumekyouen.modules.title.TitleActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

/**
 * The launcher: on a first start puts the bundled stages into the database, then opens the title.
 */
public class InitialActivity extends DaggerAppCompatActivity {
    @Inject
    TumeKyouenRepository tumeKyouenRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (tumeKyouenRepository.selectStageCount().getStageCount() == 0) {
            tumeKyouenRepository.insertAll(TumeKyouenModel.parseStageLines(readInitialStages()));
        }
        startActivity(new Intent(this, TitleActivity.class));
        finish();
    }

    private String readInitialStages() {
        try (InputStream in = getResources().openRawResource(R.raw.initial_stages)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            // read returns -1 at the end of the stream, which ends the loop, and only the bytes
            // actually read are copied.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            // Rethrown unchecked, so the launch stops instead of going on with an empty stage
            // table.
            throw new IllegalStateException("Cannot read the bundled stages", e);
        }
    }
}
