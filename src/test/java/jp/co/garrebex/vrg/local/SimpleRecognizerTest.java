/*
 * Runs SimpleRecognizer end to end on files. A keyword dictionary is first built into the model,
 * then a raw PCM file path is passed to command. The test then reads the JSON events sent to the
 * constructor's callback, together with the samples and detect types handed to its
 * VADResultStream. Two shorter tests check a missing dictionary path and a blank command.
 */
package jp.co.garrebex.vrg.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.garrebex.vrg.local.common.StreamListener;
import jp.co.garrebex.vrg.local.common.VADResultStream;
import jp.co.garrebex.vrg.local.exception.NoResourceException;

@RunWith(RobolectricTestRunner.class)
public class SimpleRecognizerTest {

    @Test
    public void keywordModelThenPcmFileGivesOneUtterance() throws Exception {
        File dict = File.createTempFile("keywords", ".txt");
        // The dictionary holds one keyword per line, in UTF-8.
        Files.write(dict.toPath(), "hello\nmascot\n".getBytes("UTF-8"));
        SimpleRecognizer.createKeywordModel(dict.getPath());

        // 0.5 s silence, 0.5 s loud tone, 0.5 s silence at 16 kHz
        ByteBuffer pcm = ByteBuffer.allocate(24000 * 2).order(ByteOrder.LITTLE_ENDIAN);
        // 24000 16-bit samples at 16 kHz last 1.5 s. Samples 8000 to 15999 carry a sine of
        // amplitude up to 8000, and all other samples are zero; the buffer is little-endian to
        // match raw PCM.
        for (int i = 0; i < 24000; i++) {
            pcm.putShort((short) (i >= 8000 && i < 16000 ? 8000 * Math.sin(i * 0.3) : 0));
        }
        File file = File.createTempFile("voice", ".pcm");
        Files.write(file.toPath(), pcm.array());

        List<String> events = new ArrayList<>();
        List<VADResultStream.DetectType> detects = new ArrayList<>();
        int[] written = new int[1];
        // The JSON callback collects every event in order, and the last one is expected to be the
        // completed notice.
        SimpleRecognizer recognizer = new SimpleRecognizer((json, data) -> events.add(json), null, null);
        recognizer.setVADResultStream(new VADResultStream() {
            public int write(short[] buffer) { written[0] += buffer.length; return buffer.length; }
            // Integer.MAX_VALUE reports room for any number of samples.
            public int getWritableSampleCount() { return Integer.MAX_VALUE; }
            public void setDetectInfo(DetectType type, byte[] data) { detects.add(type); }
            public void setListener(StreamListener listener) { }
        });
        recognizer.command(file.getPath());

        JSONObject completed = new JSONObject(events.get(events.size() - 1));
        assertEquals("completed", completed.getString("notify"));
        assertEquals(1, completed.getJSONArray("utterances").length());
        // The tone starts at sample 8000, and 8000 / 16000 = 0.5 s, which gives the expected 500
        // ms.
        assertEquals(500, completed.getJSONArray("utterances").getJSONObject(0).getInt("startMs"));
        // Only the 8000 tone samples are expected to reach the stream, not the silence on either
        // side.
        assertEquals(8000, written[0]);
        assertEquals(VADResultStream.DetectType.END_OF_UTTERANCE, detects.get(detects.size() - 1));
        recognizer.dispose();
    }

    @Test(expected = NoResourceException.class)
    public void keywordModelFromMissingDictionaryFails() throws Exception {
        SimpleRecognizer.createKeywordModel(new File("/nonexistent/dict.txt").getPath());
    }

    @Test
    public void blankCommandIsRejected() throws Exception {
        SimpleRecognizer recognizer = new SimpleRecognizer((json, data) -> { }, null, null);
        try {
            // A JSON command whose command value is empty is expected to throw
            // InvalidParameterException.
            recognizer.command("{\"command\":\"\"}");
            throw new AssertionError("no exception");
        } catch (Exception e) {
            assertTrue(e instanceof jp.co.garrebex.vrg.local.exception.InvalidParameterException);
        }
    }
}
