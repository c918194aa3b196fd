/*
 * Runs the ASR pipeline end to end: a recorder feeds PCM into SpeechRecognizer, the voice
 * extractor finds where speech starts and ends, and RecognizerFSSP posts the speech to a backend
 * URL and reports the text. The first test points the backend at a MockWebServer with one queued
 * answer; the second points it at a loopback port with no server and checks the network error
 * path. Events and texts go into plain lists that the assertions read after start.
 */
package jp.co.brimeto.vgate.asr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import jp.co.brimeto.vgate.asr.audiorecorder.AudioRecorder;
import jp.co.brimeto.vgate.asr.common.AudioRecorderResultListener;
import jp.co.brimeto.vgate.asr.common.AudioWriteStream;
import jp.co.brimeto.vgate.asr.common.PropertyKey;
import jp.co.brimeto.vgate.asr.recognizer.RecognizerFSSP;
import jp.co.brimeto.vgate.asr.recognizer.RecognizerFSSPEventListener;
import jp.co.brimeto.vgate.asr.recognizer.RecognizerResultDefault;
import jp.co.brimeto.vgate.asr.voiceextractor.VoiceExtractorDefault;
import jp.co.brimeto.vgate.asr.voiceextractor.VoiceExtractorDefaultEventListener;
import jp.co.garrebex.vrg.local.ext.Ret;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ASR middleware: recorder -> voice extractor -> server recognizer over HTTP. */
@RunWith(RobolectricTestRunner.class)
public class SpeechRecognizerTest {

    /** Plays 0.5 s silence, 0.5 s tone, 1 s silence (16 kHz) into the middleware, as a microphone would. */
    static final class PcmRecorder implements AudioRecorder {
        /**
         * Kept from start so stop can report recordStopped to the same listener.
         */
        AudioRecorderResultListener listener;

        @Override public void cancel() { }
        @Override public String getProperty(PropertyKey key) { return "PcmRecorder"; }
        @Override public void reset() { }

        @Override
        public void start(int samplingRate, AudioWriteStream stream, AudioRecorderResultListener l) {
            listener = l;
            // Reports the start before any audio is written.
            l.recordStarted(Ret.OK, 0);
            // 1600 samples is 0.1 s at 16 kHz, so 32000 samples make 20 chunks and 2 s of audio.
            short[] chunk = new short[1600];
            for (int at = 0; at < 32000; at += chunk.length) {
                for (int i = 0; i < chunk.length; i++) {
                    int n = at + i;
                    // Samples 8000 to 15999 carry the tone and all others are silence; n = 8000 is
                    // 8000 / 16000 = 0.5 s, matching startOfSpeech 500 below.
                    chunk[i] = (short) (n >= 8000 && n < 16000 ? 8000 * Math.sin(n * 0.3) : 0);
                }
                try {
                    // The array is refilled on the next pass, so each write gets its own copy.
                    stream.write(chunk.clone());
                } catch (Exception stopped) {
                    // A failing write ends playback early, leaving the remaining chunks unwritten.
                    return;
                }
            }
        }

        @Override
        public void stop() {
            // Stopping reports END_OF_DATA through the listener saved in start.
            listener.recordStopped(Ret.OK, StopCause.END_OF_DATA, 0);
        }
    }

    @Test
    public void utteranceGoesToServerAndItsTextComesBack() throws Exception {
        MockWebServer server = new MockWebServer();
        // One queued answer, so the first request gets this text as its body.
        server.enqueue(new MockResponse().setBody("明日の天気"));
        server.start();

        List<String> events = new ArrayList<>();
        List<String> texts = new ArrayList<>();
        // The rate 16000 matches the rate the recorder's sample timing is built for and the rate
        // passed to start.
        SpeechRecognizer recognizer = new SpeechRecognizer(16000, new SpeechRecognizerEventListener() {
            public void recordStarted(Ret r, ModuleInfo m) { events.add("recordStarted " + r); }
            public void recordStopped(StopCause c, ModuleInfo m) { events.add("recordStopped"); }
            public void recognizeCompleted(Ret r, ModuleInfo m) { events.add("recognizeCompleted " + r); }
        }, new PcmRecorder(), new VoiceExtractorDefault(new VoiceExtractorDefaultEventListener() {
            public void recognitionAutoStarted() { }
            public void startOfSpeechDetected(long t) { events.add("startOfSpeech " + t); }
            public void endOfSpeechDetected(long t) { events.add("endOfSpeech"); }
            public void recognitionAutoStopped() { }
            public void levelUpdated(float level) { }
        }));
        RecognizerFSSP fssp = new RecognizerFSSP(new RecognizerFSSPEventListener() {
            public void recognized(int id, RecognizerResultDefault result) { texts.add(result.getResultData(1).getText()); }
            public void recognizeError(int id, Ret ret, int code) { texts.add("error " + ret); }
        }, new RecognizerFSSP.IndividualParameter());
        RecognizerFSSP.ConnectParameter connect = new RecognizerFSSP.ConnectParameter();
        // The recognizer posts to this path on the local MockWebServer.
        connect.setBackendUrl(server.url("/recognize").toString());
        fssp.setConnectParameter(connect);
        recognizer.addRecognizer(fssp);

        recognizer.start(16000);

        // takeRequest blocks until the recognizer's request reaches the server; the lists are read
        // right after it, so recognition is expected to have finished by then.
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        // 16000 bytes is 8000 16-bit samples, the length of the tone, so the body holds at least
        // the speech span.
        assertTrue(request.getBodySize() >= 16000);
        assertEquals(List.of("明日の天気"), texts);
        // Index 0 is the recordStarted event; speech is first detected at 500 ms, where the tone
        // begins.
        assertEquals("startOfSpeech 500", events.get(1));
        assertEquals("recognizeCompleted OK", events.get(events.size() - 1));
        assertEquals(SpeechRecognizer.State.READY, recognizer.getState());
        // Releases the recognizer before the server is shut down.
        recognizer.dispose();
        server.shutdown();
    }

    @Test
    public void unreachableServerEndsWithNetworkError() throws Exception {
        List<String> texts = new ArrayList<>();
        SpeechRecognizer recognizer = new SpeechRecognizer(16000, new SpeechRecognizerEventListener() {
            public void recordStarted(Ret r, ModuleInfo m) { }
            public void recordStopped(StopCause c, ModuleInfo m) { }
            public void recognizeCompleted(Ret r, ModuleInfo m) { texts.add("completed " + r); }
        }, new PcmRecorder(), new VoiceExtractorDefault(new VoiceExtractorDefaultEventListener() {
            public void recognitionAutoStarted() { }
            public void startOfSpeechDetected(long t) { }
            public void endOfSpeechDetected(long t) { }
            public void recognitionAutoStopped() { }
            public void levelUpdated(float level) { }
        }));
        RecognizerFSSP fssp = new RecognizerFSSP(new RecognizerFSSPEventListener() {
            public void recognized(int id, RecognizerResultDefault result) { texts.add("text"); }
            public void recognizeError(int id, Ret ret, int code) { texts.add("error " + ret); }
        }, new RecognizerFSSP.IndividualParameter());
        RecognizerFSSP.ConnectParameter connect = new RecognizerFSSP.ConnectParameter();
        // Port 1 on the loopback address, where no server is started by the test.
        connect.setBackendUrl("http://127.0.0.1:1/recognize");
        fssp.setConnectParameter(connect);
        recognizer.addRecognizer(fssp);
        recognizer.start(16000);
        // The recognizer's error comes first and the overall completion follows, both with
        // ERROR_NETWORK and with no recognized text.
        assertEquals(List.of("error ERROR_NETWORK", "completed ERROR_NETWORK"), texts);
    }
}
