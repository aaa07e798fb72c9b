/*
 * Runs the app's Retrofit service against the local server program, which is started fresh for
 * each test and stopped after it. The sync test logs in and lets AnalyticsHelper send the local
 * clears. It then adds a clear from a second logged-in service and syncs again to see that clear
 * merged into the database. Without a login, the sync reports 401. Listener callbacks are recorded
 * as strings in order, and waitFor drains the main looper until they arrive.
 */
package hm.orz.chaos114.android.tumekyouen.helper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hm.orz.chaos114.android.tumekyouen.App;
import hm.orz.chaos114.android.tumekyouen.TestServer;
import hm.orz.chaos114.android.tumekyouen.data.TumeKyouenRepository;
import hm.orz.chaos114.android.tumekyouen.db.AppDatabase;
import hm.orz.chaos114.android.tumekyouen.di.AppModule;
import hm.orz.chaos114.android.tumekyouen.di.AppModule_ProvideTumeKyouenServiceFactory;
import hm.orz.chaos114.android.tumekyouen.model.TumeKyouenModel;
import hm.orz.chaos114.android.tumekyouen.network.TumeKyouenService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static hm.orz.chaos114.android.tumekyouen.TestViews.waitFor;
import static org.junit.Assert.assertEquals;

/**
 * The server calls, against the server's stand-in on localhost.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsHelperTest {
    private TestServer server;
    private TumeKyouenService service;
    private TumeKyouenRepository repository;
    /**
     * Holds the callbacks in arrival order: the success message, "401" for unauthorized, or the
     * throwable's text.
     */
    private final List<String> results = new ArrayList<>();
    private final AnalyticsHelper.SyncListener listener = new AnalyticsHelper.SyncListener() {
        @Override
        public void onSuccess(String message) {
            results.add(message);
        }

        @Override
        public void onUnauthorized() {
            results.add("401");
        }

        @Override
        public void onFailure(Throwable t) {
            results.add(t.toString());
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new TestServer("1,6,000000010000001100001000000000000000,alice",
                "2,6,100000010000001000000100000000000000,bob", "3,6,000000000000000000001111000000000000,carol");
        App app = (App) RuntimeEnvironment.getApplication();
        // The service comes from the module's generated provider, so it has the app's own base URL
        // and JSON setup.
        service = AppModule_ProvideTumeKyouenServiceFactory.provideTumeKyouenService(new AppModule(), app);
        repository = new TumeKyouenRepository(new AppDatabase(app));
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    @Test
    public void getStageAnswersTheStageLinesAfterANumber() throws Exception {
        // getStage(1, 1) answers only stage 2, the first stage after stage 1.
        List<TumeKyouenModel> stages = TumeKyouenModel.parseStageLines(service.getStage(1, 1).execute().body());

        assertEquals(1, stages.size());
        assertEquals(2, stages.get(0).getStageNo());
        assertEquals("bob", stages.get(0).getCreator());
    }

    @Test
    public void afterLoginTheServersClearsAreMergedIntoTheDatabase() throws Exception {
        // getStage(0, -1) fetches every stage, so the local database holds the server's three
        // stages before stage 1 is cleared.
        repository.insertAll(TumeKyouenModel.parseStageLines(service.getStage(0, -1).execute().body()));
        repository.updateClearFlag(1, new Date());
        service.login("token", "secret").execute();
        AnalyticsHelper helper = new AnalyticsHelper(service, repository);
        helper.syncClearData(listener);
        // The callback is delivered through the main looper, so the test drains it until a result
        // is recorded.
        waitFor(() -> !results.isEmpty());

        // A second device of the same user cleared stage 3.
        TumeKyouenService otherDevice = AppModule_ProvideTumeKyouenServiceFactory
                .provideTumeKyouenService(new AppModule(), RuntimeEnvironment.getApplication());
        otherDevice.login("token", "secret").execute();
        // The clear is posted as a JSON array of objects, each with a stage number and a clear
        // date.
        otherDevice.addAllStageUser("[{\"stageNo\":3,\"clearDate\":\"2026-12-01 09:00:00\"}]").execute();
        helper.syncClearData(listener);
        waitFor(() -> results.size() == 2);

        assertEquals("success", results.get(1));
        // Two clears are expected: stage 1 from this device and stage 3 from the other one.
        assertEquals(2, repository.selectStageCount().getClearStageCount());
        // Parsing the server's date string with the same Gson gives the Date that the sync is
        // expected to have stored.
        assertEquals(TumeKyouenService.GSON.fromJson("\"2026-12-01 09:00:00\"", Date.class),
                repository.findStage(3).getClearDate());
    }

    @Test
    public void sendingClearsWithoutASessionReportsThe401() throws Exception {
        // There is no login first, so the server refuses the clears and the listener's
        // unauthorized callback fires.
        new AnalyticsHelper(service, repository).syncClearData(listener);
        waitFor(() -> !results.isEmpty());

        assertEquals("401", results.get(0));
    }
}
