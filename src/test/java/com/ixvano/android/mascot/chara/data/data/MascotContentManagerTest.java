/*
 * Checks how MascotContentManager exposes a package's content after init: shake events become
 * alter-ego links and intents, and interpreted fixed phrases are returned by condition.
 * managerOfAPackage builds one content object in memory, with one shake event and two phrases, so
 * each test starts from an equal, fresh manager. A manager that was never given content is checked
 * as the unloaded case.
 */
package com.ixvano.android.mascot.chara.data.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.ixvano.android.mascot.chara.data.parser.event.ShakeEvent;
import com.ixvano.android.mascot.chara.data.parser.event.ShakeEventExtraData;
import com.ixvano.android.mascot.chara.data.parser.event.ShakeEventIntentData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MascotContentManagerTest {

    private final Application context = RuntimeEnvironment.getApplication();

    /**
     * Builds a fixed phrase with only its condition id and text set, the two fields the phrase
     * test reads.
     */
    private static MascotVoiceDataFixedPhrase phrase(final String conditionId, final String text) {
        MascotVoiceDataFixedPhrase phrase = new MascotVoiceDataFixedPhrase();
        phrase.setConditionId(conditionId);
        phrase.setText(text);
        return phrase;
    }

    /**
     * The shake event carries a browser URL and intent data with a VIEW action, a data URI and one
     * "from" extra; the manager is expected to turn this data into an Intent.
     */
    private MascotContentManager managerOfAPackage() {
        ShakeEventIntentData intentData = new ShakeEventIntentData();
        intentData.setAction(Intent.ACTION_VIEW);
        intentData.setData("http://localhost:8080/chara/shake");
        ShakeEventExtraData extra = new ShakeEventExtraData();
        extra.setKey("from");
        extra.setValue("shake");
        intentData.addExtra(extra);
        ShakeEvent shake = new ShakeEvent();
        shake.setBrowserUrl("http://localhost:8080/chara");
        shake.setIntentData(intentData);
        MascotVariousEventData events = new MascotVariousEventData();
        events.addShakeEventList(shake);

        MascotVoiceData voice = new MascotVoiceData();
        // Both phrases go in through setInterpreted, one for condition "3" and one for "5".
        voice.setInterpreted(phrase("3", "three"));
        voice.setInterpreted(phrase("5", "five"));

        MascotContent content = new MascotContent(context);
        content.addEventList(events);
        content.setVoiceData(voice);
        MascotContentManager manager = new MascotContentManager(context);
        // init takes the assembled content; every getter in the tests reads from what it received
        // here.
        manager.init(content);
        return manager;
    }

    @Test
    public void aShakeEventBecomesTheAlterEgoLinkAndIntent() {
        MascotContentManager manager = managerOfAPackage();
        assertTrue(manager.hasAlterEgoData());
        assertEquals(1, manager.getAlterEgoEventCount());
        assertEquals("http://localhost:8080/chara", manager.getAlterEgoBrowserUrl(0));
        Intent intent = manager.getAlterEgoIntent(0);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("shake", intent.getStringExtra("from"));
        // Index 1 is past the single shake event, and the manager answers null rather than
        // throwing.
        assertNull(manager.getAlterEgoIntent(1));
    }

    @Test
    public void interpretedPhrasesAreKeptByCondition() {
        MascotContentManager manager = managerOfAPackage();
        // Condition 0 yields both phrases, condition 5 only its own, and condition 7, which has no
        // phrase, an empty list rather than null.
        assertEquals(2, manager.getFixedPhraseInterpretedList(0).size());
        assertEquals("five", manager.getFixedPhraseInterpretedList(5).get(0).getText());
        assertTrue(manager.getFixedPhraseInterpretedList(7).isEmpty());
    }

    @Test
    public void withoutContentNothingIsLoaded() {
        // Without init, the manager reports nothing loaded, matches no content file name and gives
        // an empty startup phrase list instead of null.
        MascotContentManager manager = new MascotContentManager(context);
        assertFalse(manager.isLoaded());
        assertFalse(manager.hasMascotData());
        assertFalse(manager.isMatchContent("chara.dat"));
        assertTrue(manager.getFixedPhraseStartupList().isEmpty());
    }
}
