/*
 * Drives the puzzle screen over stages 1 to 5, stored by running InitialActivity before each test.
 * Taps select stones on the board. The check button judges the selection; on a kyouen it draws the
 * overlay, marks the stage cleared, logs an analytics event and, with a server session, sends the
 * clears. Other tests cover the last-played stage, the generated data binding, and moving between
 * stages. Moves use the arrow buttons and the number dialog, whose bounds are stage 1 and the
 * highest stored stage.
 */
package hm.orz.chaos114.android.tumekyouen.modules.kyouen;

import android.app.AlertDialog;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import hm.orz.chaos114.android.tumekyouen.R;
import hm.orz.chaos114.android.tumekyouen.RecordingCanvas;
import hm.orz.chaos114.android.tumekyouen.TestServer;
import hm.orz.chaos114.android.tumekyouen.TestViews;
import hm.orz.chaos114.android.tumekyouen.databinding.KyouenBindingImpl;
import hm.orz.chaos114.android.tumekyouen.model.Point;
import hm.orz.chaos114.android.tumekyouen.modules.common.KyouenView;
import hm.orz.chaos114.android.tumekyouen.modules.initial.InitialActivity;

import static hm.orz.chaos114.android.tumekyouen.TestViews.tap;
import static hm.orz.chaos114.android.tumekyouen.TestViews.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The puzzle screen over the bundled stages; stage 1's kyouen is the circle through (3, 0),
 * (0, 1), (0, 3) and (1, 4).
 */
@RunWith(RobolectricTestRunner.class)
public class KyouenActivityTest {
    private KyouenActivity activity;

    @Before
    public void setUp() {
        // Only setup is needed from InitialActivity, because the tests below expect the bundled
        // stages in the database afterwards.
        Robolectric.buildActivity(InitialActivity.class).setup();
        activity = Robolectric.buildActivity(KyouenActivity.class).setup().get();
    }

    private KyouenView board() {
        // The board is the fragment container's first child, not a view with its own id.
        return (KyouenView) ((FrameLayout) activity.findViewById(R.id.fragment_container)).getChildAt(0);
    }

    private TextView stageNumber(int stageNo) {
        // Matches the exact formatted title, so it both finds the number view and asserts which
        // stage is shown.
        return TestViews.withText(activity, activity.getString(R.string.stage_number, stageNo));
    }

    private void select(int... cells) {
        // The arguments must come in x, y pairs, read two at a time.
        for (int i = 0; i < cells.length; i += 2) {
            tap(board(), cells[i], cells[i + 1]);
        }
    }

    private void check() {
        TextView check = TestViews.withText(activity, R.string.check);
        // The check button must be on screen, since performClick alone would also fire on a hidden
        // button.
        assertTrue(check.getGlobalVisibleRect(new Rect()));
        check.performClick();
    }

    @Test
    public void showsTheLastStagePlayed() {
        // The preference is written through the first activity, then a new activity is built so
        // that it reads stage 2 at start.
        activity.preferencesRepository.setLastStageNo(2);
        activity = Robolectric.buildActivity(KyouenActivity.class).setup().get();

        TextView number = stageNumber(2);
        // An uncleared stage shows its number in the not-cleared color.
        assertEquals(ContextCompat.getColor(activity, R.color.text_not_cleared), number.getCurrentTextColor());
        TestViews.withText(activity, "Tume Kyouen");
        assertEquals(6, board().getGameModel().getStonePoints().size());
    }

    @Test
    public void bindingSetsItsVariablesById() {
        // The binding is built directly on a freshly inflated layout, with no binding component.
        KyouenBindingImpl binding = new KyouenBindingImpl(null,
                activity.getLayoutInflater().inflate(R.layout.activity_kyouen, null));
        // Variable ids 1 and 2 are accepted and return true, while id 3 is refused with false. The
        // bound values appear only after executePendingBindings.
        assertTrue(binding.setVariable(1,
                new KyouenViewModel(activity, activity.tumeKyouenRepository.findStage(2), true)));
        assertTrue(binding.setVariable(2, activity));
        assertFalse(binding.setVariable(3, activity));
        binding.executePendingBindings();

        assertEquals(activity.getString(R.string.stage_number, 2), binding.titleText.getText().toString());
        assertTrue(binding.checkKyouenButton.hasOnClickListeners());
    }

    @Test
    public void tappingAStoneSelectsItWithTheSound() {
        // (3, 0) holds a stone and (2, 2) is empty, so only one stone is selected and one sound
        // plays.
        select(3, 0, 2, 2);

        assertEquals(Point.create(3, 0), board().getGameModel().getWhiteStonePoints().get(0));
        assertEquals(1, board().getGameModel().getWhiteStonePoints().size());
        assertEquals(1, TestViews.soundsPlayed(activity.puzzleRepository));
        // Tapping a selected stone again deselects it.
        select(3, 0);
        assertTrue(board().getGameModel().getWhiteStonePoints().isEmpty());
    }

    @Test
    public void checkTellsFewerThanFourAndNoKyouen() {
        // Three selected stones draw the four-stones alert rather than a verdict.
        select(3, 0, 0, 1, 0, 3);
        check();
        assertEquals(activity.getString(R.string.alert_four_stones), ShadowToast.getTextOfLatestToast());

        // (4, 0) is also a stone but lies off the circle of the other three, so four selected
        // stones give not_kyouen and the stage stays uncleared.
        select(4, 0);
        check();
        assertEquals(activity.getString(R.string.not_kyouen), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.tumeKyouenRepository.findStage(1).isCleared());
    }

    @Test
    public void kyouenIsDrawnStoredLoggedAndSentWhenSignedIn() throws Exception {
        // The server runs only for this test, and the login gives the service a session so that
        // the clears can be sent.
        try (TestServer server = new TestServer()) {
            activity.tumeKyouenService.login("token", "secret").execute();
            activity.preferencesRepository.setUserName("local-player");

            // These are the four stones on stage 1's circle.
            select(3, 0, 0, 1, 0, 3, 1, 4);
            check();

            assertEquals(activity.getString(R.string.kyouen), ShadowToast.getTextOfLatestToast());
            RecordingCanvas canvas = new RecordingCanvas();
            activity.findViewById(R.id.kyouen_overlay).draw(canvas);
            assertTrue(canvas.drawn.get(0).startsWith("circle"));
            assertTrue(activity.tumeKyouenRepository.findStage(1).isCleared());
            // The title's number turns to the cleared color once the stage is stored as cleared.
            assertEquals(ContextCompat.getColor(activity, R.color.text_cleared), stageNumber(1).getCurrentTextColor());
            // Robolectric records the analytics log lines under the FirebaseAnalytics tag, and the
            // first of them names the clear_stage event.
            assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.contains("clear_stage"));
            // The sending runs on network threads, so the test polls the logcat capture for the
            // debug line carrying the server's answer.
            waitFor(() -> ShadowLog.getLogs().stream()
                    .anyMatch(l -> l.type == Log.DEBUG && l.msg.equals("clears sent: success")));
        }
    }

    @Test
    public void previousAndNextMoveOneStageWhileOneExists() {
        // The next-stage button moves from stage 1 to stage 2 and stores 2 as the last stage
        // played.
        activity.findViewById(R.id.stage_button).performClick();
        stageNumber(2);
        assertEquals(2, activity.preferencesRepository.getLastStageNo());

        // The previous-stage button returns to stage 1.
        activity.findViewById(R.id.move_stage_button).performClick();
        stageNumber(1);
        activity.preferencesRepository.setLastStageNo(5);
        activity = Robolectric.buildActivity(KyouenActivity.class).setup().get();
        stageNumber(5);
        // Stage 5 is the highest stored stage, so the next-stage button is not clickable there.
        assertFalse(activity.findViewById(R.id.stage_button).isClickable());
    }

    @Test
    public void selectDialogMovesToANumberOrTheLastAndRefusesOnePastIt() throws Exception {
        ((View) stageNumber(1).getParent()).performClick();
        // Clicking the title's parent opens the number dialog, prefilled with the current stage.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText number = dialog.findViewById(R.id.dialog_number);
        assertEquals("1", number.getText().toString());

        number.setText("3");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Entering 3 and confirming moves to stage 3.
        stageNumber(3);

        ((View) stageNumber(3).getParent()).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.dialog_number)).setText("6");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // 6 is one past the highest stage, so a toast refuses it. waitFor drains the looper until
        // the toast shows, and the screen stays on stage 3.
        waitFor(() -> activity.getString(R.string.no_such_stage).equals(ShadowToast.getTextOfLatestToast()));

        ((View) stageNumber(3).getParent()).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((CheckBox) dialog.findViewById(R.id.dialog_last)).setChecked(true);
        // Checking the last-stage box moves to stage 5, the highest, even though the number field
        // is left at its prefilled value.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        stageNumber(5);
    }
}
