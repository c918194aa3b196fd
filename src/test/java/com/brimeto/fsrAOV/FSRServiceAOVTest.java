/*
 * Drives the speech SDK's public entry points and its result-data parser under Robolectric.
 * Construction and codec lookup are checked only as far as they get without a licence or engine.
 * The parser tests build result bytes with resultData() and check both accepted data and data
 * whose declared size is off by one. They also check that a refused parse leaves the entity's
 * earlier result in place.
 */
package com.brimeto.fsrAOV;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.brimeto.fsrAOV.FSRServiceEnum.BackendType;
import com.brimeto.fsrAOV.FSRServiceEnum.EventType;
import com.brimeto.fsrAOV.FSRServiceEnum.LogLevel;
import com.brimeto.fsrAOV.FSRServiceEnum.ResultState;
import com.brimeto.fsrAOV.entity.AbortInfoEntity;
import com.brimeto.fsrAOV.entity.CodecAssignEntity;
import com.brimeto.fsrAOV.entity.ConstructEntity;
import com.brimeto.fsrAOV.entity.IndividualEntity;
import com.brimeto.fsrAOV.entity.internal.ResultDataEntityImpl;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The server speech SDK FSRServiceAOV as an application drives it. The engine's native library is
 * not here (its JNI stand-in reports "no resource"), so the SDK runs up to the engine calls.
 */
@RunWith(RobolectricTestRunner.class)
public class FSRServiceAOVTest {

    /**
     * A listener that ignores every abort and event, for constructions that never get far enough
     * to raise one.
     */
    private static final FSRServiceEventListener NO_EVENTS = new FSRServiceEventListener() {
        @Override
        public void notifyAbort(Object what, AbortInfoEntity abort) {
        }

        @Override
        public void notifyEvent(Object what, EventType type, BackendType bType, Object obj) {
        }
    };

    /**
     * Fills the entities the constructor takes: PCM in 240-size records, the given speech time, a
     * 10000 recognize time and logging off.
     */
    private static ConstructEntity construct(long speechTime) {
        IndividualEntity individual = new IndividualEntity();
        individual.setApplication("test");
        individual.setTerminalId("id");
        individual.setTerminalType("type");
        CodecAssignEntity codec = new CodecAssignEntity();
        codec.setCodec("PCM");
        codec.setRecordSize(240);
        ConstructEntity construct = new ConstructEntity();
        construct.setIndividual(individual);
        construct.setCodecAssign(codec);
        construct.setSpeechTime(speechTime);
        construct.setRecognizeTime(10000);
        construct.setLogLevel(LogLevel.None);
        return construct;
    }

    @Test
    public void constructionStopsAtTheLicenceCheck() {
        // no licence is held for the SDK: the constructor's licence check refuses before any other check
        try {
            new FSRServiceAOV(this, NO_EVENTS, construct(10000));
            fail("constructed without a licence");
        } catch (IllegalStateException expected) {
            // The top stack frame pins the throw to LicenceChecker, so an IllegalStateException
            // raised by any later check would fail the test.
            assertEquals(LicenceChecker.class.getName(), expected.getStackTrace()[0].getClassName());
        }
    }

    @Test
    public void noCodecsWithoutEngine() {
        assertNull(FSRServiceAOV.getAvailableCodecs());
    }

    @Test
    public void resultDataIsParsed() throws Exception {
        byte[] text = "hello".getBytes(StandardCharsets.UTF_8);
        byte[] data = resultData(text, new byte[] {7});
        ResultDataEntityImpl result = new ResultDataEntityImpl();
        assertTrue(result.setResultData(data));
        assertEquals(BackendType.D, result.getBackendType());
        assertEquals(ResultState.NORMAL, result.getResultState());
        assertEquals(1, result.getCount());
        assertEquals("hello", result.getResult(1).getText());
        // 42 is the entry's number field, which resultData() writes after the two lengths.
        assertEquals(42, result.getResult(1).getNumberInfo());
        assertArrayEquals(new byte[] {7}, result.getResult(1).getData());

        // a header size that does not match the data is refused
        data[7]++;
        assertFalse(new ResultDataEntityImpl().setResultData(data));
    }

    @Test
    public void resultDataWithoutTextIsParsed() throws Exception {
        // an entry with no text: the data has no text section at all
        ResultDataEntityImpl result = new ResultDataEntityImpl();
        // With an empty text the declared size is 22 + 12 + 4 + 3 = 41, matching the 41 bytes
        // written.
        assertTrue(result.setResultData(resultData(new byte[0], new byte[] {7, 8, 9})));
        assertEquals("", result.getResult(1).getText());
        assertArrayEquals(new byte[] {7, 8, 9}, result.getResult(1).getData());
    }

    @Test
    public void refusedResultDataKeepsTheEarlierResult() throws Exception {
        ResultDataEntityImpl result = new ResultDataEntityImpl();
        assertTrue(result.setResultData(resultData("hello".getBytes(StandardCharsets.UTF_8), new byte[] {7})));
        byte[] broken = resultData("world".getBytes(StandardCharsets.UTF_8), new byte[] {8});
        broken[7]++;
        // "world" has the same length as "hello", so only the bumped size byte causes the refusal.
        assertFalse(result.setResultData(broken));
        assertEquals("hello", result.getResult(1).getText());
        assertArrayEquals(new byte[] {7}, result.getResult(1).getData());
    }

    /**
     * RSLT, size, sequence 1, state 0, one entry; backend D (2), UTF-8 (2); entry; texts; results.
     * An empty text leaves out the text section.
     */
    private static byte[] resultData(byte[] text, byte[] binary) throws IOException {
        // The size counts the whole record: 22 header bytes (the four-byte tag, four ints and two
        // type bytes), 12 for the entry's three ints, then each section's leading int plus its
        // bytes; "hello" with one binary byte gives 22 + 12 + 9 + 5 = 48.
        int size = 22 + 12 + (text.length > 0 ? 4 + text.length : 0) + 4 + binary.length;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeBytes("RSLT");
        out.writeInt(size);
        out.writeInt(1);
        out.writeInt(0);
        out.writeInt(1);
        out.writeByte(2);
        out.writeByte(2);
        out.writeInt(text.length);
        out.writeInt(binary.length);
        out.writeInt(42);
        if (text.length > 0) {
            // Each section opens with an int written as 0 before its bytes.
            out.writeInt(0);
            out.write(text);
        }
        out.writeInt(0);
        out.write(binary);
        return bytes.toByteArray();
    }
}
