/*
 * Drives the stage editor through taps and button clicks. Stones go on empty cells until four of
 * them form a kyouen, and back-one-step and reset undo them. Send refuses a board without a
 * kyouen, but posts a kyouen board to the local server, which answers with the new stage number.
 */
package hm.orz.chaos114.android.tumekyouen.modules.create;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import hm.orz.chaos114.android.tumekyouen.R;
import hm.orz.chaos114.android.tumekyouen.RecordingCanvas;
import hm.orz.chaos114.android.tumekyouen.TestServer;
import hm.orz.chaos114.android.tumekyouen.TestViews;

import static hm.orz.chaos114.android.tumekyouen.TestViews.tap;
import static hm.orz.chaos114.android.tumekyouen.TestViews.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreateActivityTest {
    private CreateActivity activity;
    private CreateKyouenView board;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(CreateActivity.class).setup().get();
        board = activity.findViewById(R.id.kyouen_view);
    }

    private int stones() {
        return board.getGameModel().getStonePoints().size();
    }

    private RecordingCanvas overlay() {
        RecordingCanvas canvas = new RecordingCanvas();
        activity.findViewById(R.id.overlay_view).draw(canvas);
        return canvas;
    }

    /**
     * performClick would fire even on a hidden button, so the visible-rect check makes such a
     * button fail the test.
     */
    private void press(int buttonId) {
        View button = activity.findViewById(buttonId);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(button.getGlobalVisibleRect(new Rect()));
        button.performClick();
    }

    /**
     * (1, 0), (0, 1), (2, 1) and (1, 2) lie on the circle around (1, 1).
     */
    private void placeCircle() {
        tap(board, 1, 0);
        tap(board, 0, 1);
        tap(board, 2, 1);
        tap(board, 1, 2);
    }

    @Test
    public void stonesGoOnEmptyCellsUntilAKyouenForms() {
        tap(board, 1, 0);
        // The second tap on (1, 0) adds no stone, so four taps leave three stones.
        tap(board, 1, 0);
        tap(board, 0, 1);
        tap(board, 2, 1);
        assertEquals(3, stones());
        assertTrue(overlay().drawn.isEmpty());

        tap(board, 1, 2);
        // After the kyouen forms, the board takes no more stones, so (4, 4) is refused.
        tap(board, 4, 4);
        assertEquals(4, stones());
        assertEquals("circle", overlay().drawn.get(0).split(" ")[0]);
        // One sound plays per placed stone: six taps, four stones, four sounds.
        assertEquals(4, TestViews.soundsPlayed(activity.puzzleRepository));
    }

    @Test
    public void backOneStepTakesTheKyouenOffAndResetEmptiesTheBoard() {
        placeCircle();
        press(R.id.back_one_step_button);
        // Removing the last stone, (1, 2), breaks the circle and clears the overlay, and the board
        // then accepts stones again.
        assertEquals(3, stones());
        assertTrue(overlay().drawn.isEmpty());
        tap(board, 5, 5);
        assertEquals(4, stones());

        press(R.id.reset_button);
        assertEquals(0, stones());
    }

    @Test
    public void sendPostsOnlyAKyouenAndShowsTheServersAnswer() throws Exception {
        try (TestServer server = new TestServer()) {
            tap(board, 1, 0);
            press(R.id.send_stage_button);
            // A single stone is no kyouen, so the send is refused with a toast.
            assertEquals(activity.getString(R.string.no_kyouen_yet), ShadowToast.getTextOfLatestToast());

            press(R.id.back_one_step_button);
            placeCircle();
            press(R.id.send_stage_button);
            // The server's answer arrives from a network thread, so the test polls for the toast.
            waitFor(() -> "success: stage 1".equals(ShadowToast.getTextOfLatestToast()));
            // Reading every stage back shows that the post stored size 6, the four stones at
            // indexes 1, 6, 8 and 13 (y*6+x), and the default creator.
            assertEquals("1,6,010000101000010000000000000000000000,Anonymous",
                    activity.tumeKyouenService.getStage(0, -1).execute().body());
        }
    }
}
