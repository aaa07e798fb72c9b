/*
 * Helpers for Robolectric UI tests. Text lookups and taps first drain the main looper so that
 * pending layout and posted work has run, then act on the view tree directly. waitFor repeats that
 * draining while background network threads deliver their results.
 */
package hm.orz.chaos114.android.tumekyouen;

import android.app.Activity;
import android.media.SoundPool;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hm.orz.chaos114.android.tumekyouen.modules.common.KyouenView;
import hm.orz.chaos114.android.tumekyouen.repository.PuzzleRepository;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/**
 * Finds views by the text that they show, and waits for work posted to the main looper.
 */
public final class TestViews {
    private TestViews() {
    }

    public static <T extends TextView> T withText(Activity activity, int textId) {
        return withText(activity, activity.getString(textId));
    }

    /**
     * Throws rather than returning null, so a missing label fails the test at the lookup itself.
     */
    public static <T extends TextView> T withText(Activity activity, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        T view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("No view shows " + text);
        }
        return view;
    }

    @SuppressWarnings("unchecked")
    private static <T extends TextView> T find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps a board cell as a finger would.
     */
    public static void tap(KyouenView board, int x, int y) {
        shadowOf(Looper.getMainLooper()).idle();
        // Cells are square and fill the shorter side. On a 600 by 600 board of size 6, cell is
        // 100, and tapping (1, 2) lands at (150, 250), the cell's center.
        float cell = (float) Math.min(board.getWidth(), board.getHeight()) / board.getGameModel().getSize();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A DOWN followed by an UP at the same point forms one tap; both events use time 0 and
            // no meta state.
            board.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, (x + 0.5f) * cell, (y + 0.5f) * cell, 0));
        }
    }

    /**
     * How often the boards' sound has played.
     */
    public static int soundsPlayed(PuzzleRepository puzzleRepository) {
        try {
            // The sound pool is a private field, so it is read by reflection, and only playbacks
            // of the tap sound are counted.
            Field field = PuzzleRepository.class.getDeclaredField("soundPool");
            field.setAccessible(true);
            return shadowOf((SoundPool) field.get(puzzleRepository)).getResourcePlaybacks(R.raw.tap).size();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper until the condition holds, as server answers arrive from OkHttp's
     * threads.
     */
    public static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Runs at most 500 rounds with a 10 ms sleep each, so the assertion fails after roughly
        // five seconds.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("Timed out");
    }
}
