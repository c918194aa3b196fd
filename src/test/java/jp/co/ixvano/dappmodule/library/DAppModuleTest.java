/*
 * Tests DAppModule's suspend calls from Java. Each call is wrapped in runBlocking, and the
 * lambda's continuation is passed as the call's last argument, so every put, get and delete
 * finishes before the next line runs. App data is stored under a MeasurementId and read back as a
 * Note through the class given to the request. A second put under the same id replaces the value,
 * and an unknown id reads as null. Sending results is checked through WorkManager's unique-work
 * name.
 */
package jp.co.ixvano.dappmodule.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.co.ixvano.dappmodule.library.domain.request.DeleteMeasurementsRequest;
import jp.co.ixvano.dappmodule.library.domain.request.GetAppDataRequest;
import jp.co.ixvano.dappmodule.library.domain.request.PutAppDataRequest;
import jp.co.ixvano.dappmodule.library.domain.request.SendMeasurementResultRequest;
import jp.co.ixvano.dappmodule.library.domain.vo.MeasurementId;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The measurement module as the app reaches it: the module's Application start registers the
 * dependencies and WorkManager, then the public calls of DAppModule (those DAppModuleWrapper makes).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DAppModuleApplication.class)
public class DAppModuleTest {

    /** App data as a host stores it next to a measurement. */
    public static class Note {
        public String text;
    }

    private static Note note(String text) {
        Note n = new Note();
        n.text = text;
        return n;
    }

    private static Note getNote(MeasurementId id) throws InterruptedException {
        GetAppDataRequest<Note> request = new GetAppDataRequest.Builder<>(id, Note.class).build();
        // Blocks the calling thread until getAppData resumes the continuation and returns its
        // value, which is null when nothing is stored under id.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> DAppModule.getAppData(request, cont));
    }

    private static void putNote(MeasurementId id, Note n) throws InterruptedException {
        PutAppDataRequest request = new PutAppDataRequest.Builder(id, n).build();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> DAppModule.putAppData(request, cont));
    }

    @Test
    public void appDataPutUnderAMeasurementIsReadBack() throws Exception {
        MeasurementId id = MeasurementId.create();
        putNote(id, note("hello"));
        assertEquals("hello", getNote(id).text);
        // A second put under the same id replaces the earlier note.
        putNote(id, note("again"));
        assertEquals("again", getNote(id).text);
        // A freshly created id has nothing stored under it, so the read gives null.
        assertNull(getNote(MeasurementId.create()));
    }

    @Test
    public void deletingAllMeasurementsRemovesTheirAppData() throws Exception {
        MeasurementId id = MeasurementId.create();
        putNote(id, note("kept until deleted"));
        // since 0 and until Long.MAX_VALUE span every possible timestamp, so the delete covers all
        // measurements, including the one just written.
        DeleteMeasurementsRequest request = new DeleteMeasurementsRequest.Builder().since(0L).until(Long.MAX_VALUE).build();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> DAppModule.deleteMeasurements(request, cont));
        assertNull(getNote(id));
    }

    @Test
    public void sendingResultsQueuesExportUploadAndDeleteInOneChain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This is not a suspend call: it only enqueues work, which is then looked up by its
        // unique-work name.
        DAppModule.sendMeasurementResult(new SendMeasurementResultRequest.Builder().maxResultCount(10).build());
        List<WorkInfo> infos = WorkManager.getInstance(app)
                .getWorkInfosForUniqueWork("jp.co.ixvano.dappmodule.library.DAppModule.sendMeasurementResult")
                .get(10, TimeUnit.SECONDS);
        // Export, upload and delete each add one WorkInfo to the chain, so exactly three are
        // expected.
        assertEquals(3, infos.size());
        // The list's text form includes each WorkInfo's tags, which carry the worker class names
        // checked below.
        String tags = infos.toString();
        assertTrue(tags, tags.contains("ExportMeasurementResultWorker"));
        assertTrue(tags, tags.contains("UploadMeasurementResultWorker"));
        assertTrue(tags, tags.contains("DeleteMeasurementResultWorker"));
    }
}
