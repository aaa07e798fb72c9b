/*
 * Exercises stage storage through a real SQLite helper, with each test starting from stages 1 to
 * 3. The tests check that inserts skip stage numbers already held, and that a clear and its date
 * survive a new helper. They also check that clears reported by the server merge without
 * overwriting local ones.
 */
package hm.orz.chaos114.android.tumekyouen.data;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hm.orz.chaos114.android.tumekyouen.db.AppDatabase;
import hm.orz.chaos114.android.tumekyouen.model.AddAllResponse;
import hm.orz.chaos114.android.tumekyouen.model.TumeKyouenModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TumeKyouenRepositoryTest {
    private TumeKyouenRepository repository;

    @Before
    public void setUp() {
        repository = new TumeKyouenRepository(new AppDatabase(RuntimeEnvironment.getApplication()));
        repository.insertAll(TumeKyouenModel.parseStageLines("1,6,000000000000001100001100000000000000,alice\n"
                + "2,6,000000000000000000001111000000000000,bob\n3,6,100000010000001000000100000000000000,carol"));
    }

    @Test
    public void insertKeepsAStageNumberAlreadyHeld() {
        // Stage 2 is offered again with other data, and the expected creator shows that the stored
        // row was kept. The new stage 4 is added.
        repository.insertAll(TumeKyouenModel.parseStageLines("2,6,111100000000000000000000000000000000,mallory\n"
                + "4,6,000000000000000000000000000000001111,dave"));

        assertEquals("bob", repository.findStage(2).getCreator());
        assertEquals("dave", repository.findStage(4).getCreator());
        // A stage number that is not stored yields null, not an exception.
        assertNull(repository.findStage(5));
        assertEquals(4, repository.selectMaxStageNo());
    }

    @Test
    public void clearingAStageIsCountedListedAndSurvivesANewDatabaseHelper() {
        Date date = new Date(1_700_000_000_000L);
        repository.updateClearFlag(3, date);

        // A second helper over the same application context reads the stored data, so the clear
        // was persisted and not only kept in memory.
        TumeKyouenRepository reopened =
                new TumeKyouenRepository(new AppDatabase(RuntimeEnvironment.getApplication()));
        assertEquals(3, reopened.selectStageCount().getStageCount());
        assertEquals(1, reopened.selectStageCount().getClearStageCount());
        TumeKyouenModel cleared = reopened.selectAllClearStage().get(0);
        assertEquals(3, cleared.getStageNo());
        assertEquals(date, cleared.getClearDate());
        assertTrue(cleared.isCleared());
    }

    @Test
    public void serverClearsAreMergedWithTheServersDates() {
        repository.updateClearFlag(1, new Date(1000));
        Date serverDate = new Date(2000);
        // Stage 9 is not stored locally, and the clear count below shows that it adds no row.
        repository.updateSyncClearData(Arrays.asList(AddAllResponse.Stage.create(2, serverDate),
                AddAllResponse.Stage.create(9, serverDate)));
        // An empty server list leaves the clears as they were.
        repository.updateSyncClearData(Collections.emptyList());

        // Two clears are expected: stage 1 locally and stage 2 from the server. Stage 1 keeps its
        // local date of 1000 ms.
        assertEquals(2, repository.selectStageCount().getClearStageCount());
        assertEquals(serverDate, repository.findStage(2).getClearDate());
        assertEquals(new Date(1000), repository.findStage(1).getClearDate());
    }
}
