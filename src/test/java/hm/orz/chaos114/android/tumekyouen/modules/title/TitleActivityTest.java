/*
 * Drives the title screen under Robolectric: it clicks views found by their text, then checks the
 * screens the activity starts, the dialogs and toasts it shows, and what it stores in its
 * repositories. setUp builds a fresh activity before each test and puts stage 1 in its local stage
 * repository. Tests that need the server open a TestServer in try-with-resources, so the server is
 * closed even when an assertion fails. They use waitFor to poll for the toast that reports the
 * result.
 */
package hm.orz.chaos114.android.tumekyouen.modules.title;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import hm.orz.chaos114.android.tumekyouen.R;
import hm.orz.chaos114.android.tumekyouen.TestServer;
import hm.orz.chaos114.android.tumekyouen.TestViews;
import hm.orz.chaos114.android.tumekyouen.databinding.TitleBindingImpl;
import hm.orz.chaos114.android.tumekyouen.model.TumeKyouenModel;
import hm.orz.chaos114.android.tumekyouen.modules.create.CreateActivity;
import hm.orz.chaos114.android.tumekyouen.modules.kyouen.KyouenActivity;

import java.util.Date;

import static hm.orz.chaos114.android.tumekyouen.TestViews.waitFor;
import static hm.orz.chaos114.android.tumekyouen.TestViews.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TitleActivityTest {
    /**
     * 36 characters of 0 and 1, matching the size 6 that every stage line here gives (6 * 6 = 36).
     */
    private static final String STAGE = "000000010000001100001000000000000000";

    private TitleActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(TitleActivity.class).setup().get();
        // The stage line is stageNo,size,stage,creator, so the local store holds stage 1, size 6,
        // by alice before each test.
        activity.tumeKyouenRepository.insertAll(TumeKyouenModel.parseStageLines("1,6," + STAGE + ",alice"));
    }

    /**
     * With no toast shown yet, the latest text is null, and equals then gives false rather than
     * throwing.
     */
    private static boolean toastIs(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startAndCreateOpenTheirScreens() {
        // getNextStartedActivity takes the intent off the queue, so the second check sees the
        // intent from the create click and not the start one.
        withText(activity, R.string.start).performClick();
        assertEquals(KyouenActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        withText(activity, R.string.create_stage).performClick();
        assertEquals(CreateActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bindingSetsItsVariablesById() {
        // The binding is built on a separately inflated layout, so setting its variables leaves
        // the activity's own screen alone.
        TitleBindingImpl binding = new TitleBindingImpl(null,
                activity.getLayoutInflater().inflate(R.layout.activity_title, null));
        TitleViewModel viewModel = new TitleViewModel(activity, activity.titleSettings);
        // Ids 3 and 2 must be taken, and id 1 with the view model must be refused with false.
        assertTrue(binding.setVariable(3, viewModel));
        assertTrue(binding.setVariable(2, activity));
        assertFalse(binding.setVariable(1, viewModel));
        // Runs the bindings now, so the text and the click listener are in place before the
        // checks.
        binding.executePendingBindings();

        assertEquals(viewModel.getDescription(), binding.playableText.getText().toString());
        assertTrue(binding.startButton.hasOnClickListeners());
    }

    @Test
    public void getStageStoresTheRequestedNumberOfNewStages() throws Exception {
        // The server holds stages 1 to 3, while the local store already has stage 1 from setUp.
        try (TestServer server = new TestServer("1,6," + STAGE + ",alice", "2,6," + STAGE + ",bob",
                "3,6," + STAGE + ",carol")) {
            withText(activity, R.string.get_stage).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) dialog.findViewById(R.id.dialog_number)).setText("0");
            // A count of 0 must be refused on the spot: even after the main looper is idled so
            // posted work has run, the dialog is still open and no toast has been shown.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(dialog.isShowing());
            assertNull(ShadowToast.getTextOfLatestToast());

            ((EditText) dialog.findViewById(R.id.dialog_number)).setText("1");
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Asking for 1 must add only the next stage: stage 2 by bob is stored and stage 3 is
            // not, and the toast shows the added count, 1.
            waitFor(() -> toastIs(activity.getString(R.string.stage_added, 1)));
            assertEquals("bob", activity.tumeKyouenRepository.findStage(2).getCreator());
            assertNull(activity.tumeKyouenRepository.findStage(3));
        }
    }

    @Test
    public void connectSignsInAndSyncSendsTheClears() throws Exception {
        // No stages are needed here, since sign-in and sync do not read stages from the server.
        try (TestServer server = new TestServer()) {
            TextView connect = withText(activity, R.string.connect);
            connect.performClick();
            // Sign-in must end with the success toast, store the local player's name and hide the
            // connect view.
            waitFor(() -> toastIs("success"));
            assertEquals("local-player", activity.preferencesRepository.getUserName());
            assertEquals(View.GONE, connect.getVisibility());

            // A cleared stage gives sync something to send, and sync is shown once signed in.
            activity.tumeKyouenRepository.updateClearFlag(1, new Date());
            TextView sync = withText(activity, R.string.sync);
            assertEquals(View.VISIBLE, sync.getVisibility());
            // Without the reset, the success toast from sign-in would satisfy the next wait before
            // sync had replied.
            ShadowToast.reset();
            sync.performClick();
            waitFor(() -> toastIs("success"));
        }
    }

    @Test
    public void syncWithoutASessionSignsOut() throws Exception {
        // Storing the name and building a new activity makes it start as signed in, but this
        // server was never logged in to and holds no session for the player; the sync must then
        // sign out, clear the name and show connect again.
        activity.preferencesRepository.setUserName("local-player");
        activity = Robolectric.buildActivity(TitleActivity.class).setup().get();
        try (TestServer server = new TestServer()) {
            withText(activity, R.string.sync).performClick();
            waitFor(() -> toastIs(activity.getString(R.string.signed_out)));
            assertNull(activity.preferencesRepository.getUserName());
            assertEquals(View.VISIBLE, withText(activity, R.string.connect).getVisibility());
        }
    }

    @Test
    public void soundImageSwitchesTheSoundAndPlaysItWhenSwitchedOn() {
        // The sound image has no text, so it is reached as the first child of the view that holds
        // the sound_on label.
        View image = ((ViewGroup) withText(activity, R.string.sound_on).getParent()).getChildAt(0);

        // Sound starts on, so the first click turns it off and must play nothing; the withText
        // call checks that the label now reads sound_off.
        image.performClick();
        withText(activity, R.string.sound_off);
        assertEquals(0, TestViews.soundsPlayed(activity.puzzleRepository));

        image.performClick();
        withText(activity, R.string.sound_on);
        assertEquals(1, TestViews.soundsPlayed(activity.puzzleRepository));
    }

    @Test
    public void privacyTextOpensThePolicyInABrowser() {
        withText(activity, R.string.privacy_policy).performClick();

        // The link must go out as an ACTION_VIEW intent whose data is the policy URL string
        // resource.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.getString(R.string.privacy_policy_url), intent.getDataString());
    }

    @Test
    public void failedCallShowsAMessageAndIsLogged() throws Exception {
        // No TestServer is open here, so the request fails; the dialog is confirmed with whatever
        // number it holds by default.
        withText(activity, R.string.get_stage).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        waitFor(() -> toastIs(activity.getString(R.string.network_error)));
        // The Crashlytics stub stores lines as priority letter, tag and message, so E/null means
        // an error logged with a null tag.
        assertTrue(Crashlytics.getLogs().stream().anyMatch(l -> l.startsWith("E/null: getStage failed")));
    }
}
