/*
 * Tracks two queued updates through PreInUpdateInfoManager. The manager counts as downloading
 * until every queued name has a reported result, and it keeps each name's success flag.
 */
package com.ixvano.android.mascot.chara.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PreInUpdateInfoManagerTest {

    @Test
    public void downloadsRunUntilEachOneEnded() {
        PreInUpdateInfoManager manager = new PreInUpdateInfoManager();
        manager.addUpdateList("hitsuji.dat", "1");
        manager.addUpdateList("mei.dat", "2");
        manager.updateDownloadStatus("hitsuji.dat", true);
        assertTrue(manager.isDownloading());
        // Once the second result, a failure, is reported, no download is pending; the list still
        // holds both entries.
        manager.updateDownloadStatus("mei.dat", false);
        assertFalse(manager.isDownloading());
        assertTrue(manager.isSucceeded("hitsuji.dat"));
        assertFalse(manager.isSucceeded("mei.dat"));
        assertEquals(2, manager.getUpdateListCount());
    }
}
