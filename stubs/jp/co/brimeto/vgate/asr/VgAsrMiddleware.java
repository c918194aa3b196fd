// Stand-in for the native ASR middleware "vgasrmw" (libvgasrmw.so, not available here). The former native
// methods of ControllerJni, ControlRecorderJni, ControlExtractorJni, ControlRecognizerJni, VoiceExtractorDefaultJni,
// RecognizerATSRJni, RecognizerFSSPJni and HttpCommunicatorJni forward here (named Class_method).
// It runs the middleware's pipeline in Java: the recorder's samples are buffered, the voice extractor finds
// utterances by frame energy and hands them to the recognizers' pipes; the server recognizer (FSSP) posts
// each utterance through HttpCommunicator and reports the server's answer; the local recognizer (ATSR)
// has no acoustic model here and finishes without a word.
package jp.co.brimeto.vgate.asr;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import jp.co.brimeto.vgate.asr.controller.handle.ControllerHandle;
import jp.co.brimeto.vgate.asr.controller.handle.ExtractorHandle;
import jp.co.brimeto.vgate.asr.controller.handle.RecognizerHandle;
import jp.co.brimeto.vgate.asr.controller.handle.RecorderHandle;
import jp.co.brimeto.vgate.asr.controller.jni.ControlExtractorCallback;
import jp.co.brimeto.vgate.asr.controller.jni.ControlRecognizerCallback;
import jp.co.brimeto.vgate.asr.controller.jni.ControlRecorderCallback;
import jp.co.brimeto.vgate.asr.controller.jni.ControllerCallback;
import jp.co.brimeto.vgate.asr.logger.Logger;
import jp.co.brimeto.vgate.asr.recognizer.internal.RecognizerATSRConfig;
import jp.co.brimeto.vgate.asr.recognizer.internal.RecognizerATSRSession;
import jp.co.brimeto.vgate.asr.recognizer.internal.RecognizerFSSPConfig;
import jp.co.brimeto.vgate.asr.recognizer.internal.RecognizerFSSPSession;
import jp.co.brimeto.vgate.asr.recognizer.jni.HttpCommunicatorCallback;
import jp.co.brimeto.vgate.asr.recognizer.jni.RecognizerATSRCallback;
import jp.co.brimeto.vgate.asr.recognizer.jni.RecognizerFSSPCallback;
import jp.co.brimeto.vgate.asr.voiceextractor.internal.VoiceExtractorContext;
import jp.co.brimeto.vgate.asr.voiceextractor.internal.VoiceExtractorCore;
import jp.co.brimeto.vgate.asr.voiceextractor.jni.VoiceExtractorDefaultCallback;

public final class VgAsrMiddleware {
    // result codes (jp.co.garrebex.vrg.local.ext.ConvertCode), states (SpeechRecognizer.State), enum ordinals
    static final int OK = 0, INVALID_PARAMETER = 4, INVALID_STATE = 5, ABNORMAL = 12, NETWORK = 15, TIMEOUT = 7;
    static final int NONE = 0, IDLE = 1, READY = 2, LISTENING = 4, STOP = 5;
    static final int CAUSE_API = 0, CAUSE_ERROR = 1, CAUSE_END_OF_DATA = 2, CAUSE_NO_VOICE = 4;
    static final int MODULE_RECORDER = 0, MODULE_EXTRACTOR = 1, MODULE_RECOGNIZER = 2;
    static final int DETECT_START = 0, DETECT_END = 2, SENTENCE_END = 2;
    static final int FRAME = 160, EOF = -1;

    private static final AtomicLong NEXT = new AtomicLong(1);
    private static final Map<Long, Object> OBJECTS = new ConcurrentHashMap<>();

    private VgAsrMiddleware() {
    }

    private static long put(Object o) {
        long h = NEXT.getAndIncrement();
        OBJECTS.put(h, o);
        return h;
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(long h) {
        return (T) OBJECTS.get(h);
    }

    // ================= controller =================
    static final class Pipe {
        RecognizerHandle handle;
        final List<short[]> frames = new ArrayList<>();
        int read;
        int utterance;
        int startFrame;
        boolean ended;
        boolean notify;
        boolean completed;
    }

    static final class Controller {
        ControllerHandle handle;
        RecorderHandle recorder;
        ExtractorHandle extractor;
        final List<Pipe> pipes = new ArrayList<>();
        int state = NONE;
        final List<Short> audio = new ArrayList<>();
        boolean recorderStopped;
        boolean audioNotify;
        boolean inUtterance;
        int utterances;
    }

    public static long ControllerJni_create(ControllerHandle h) {
        Controller c = new Controller();
        c.handle = h;
        return put(c);
    }

    public static int ControllerJni_init(long handle, int inPipeSize, RecorderHandle recorder, ExtractorHandle extractor, Logger logger) {
        Controller c = get(handle);
        if (c == null || recorder == null || extractor == null) return INVALID_PARAMETER;
        c.recorder = recorder;
        c.extractor = extractor;
        c.state = IDLE;
        return OK;
    }

    public static void ControllerJni_destroy(long handle) {
        OBJECTS.remove(handle);
    }

    public static int ControllerJni_getState(long handle) {
        Controller c = get(handle);
        return c == null ? NONE : c.state;
    }

    public static int ControllerJni_addRecognizer(long handle, int pipeSize, RecognizerHandle h) {
        Controller c = get(handle);
        if (c == null || h == null) return INVALID_PARAMETER;
        if (c.state != IDLE && c.state != READY) return INVALID_STATE;
        Pipe p = new Pipe();
        p.handle = h;
        c.pipes.add(p);
        c.state = READY;
        return OK;
    }

    public static int ControllerJni_removeRecognizer(long handle, int pipeNo, RecognizerHandle h) {
        Controller c = get(handle);
        if (c == null) return INVALID_PARAMETER;
        if (c.state != READY) return INVALID_STATE;
        c.pipes.removeIf(p -> p.handle == h);
        if (c.pipes.isEmpty()) c.state = IDLE;
        return OK;
    }

    public static int ControllerJni_start(long handle, int samplingRate) {
        Controller c = get(handle);
        if (c == null) return INVALID_PARAMETER;
        if (c.state != READY) return INVALID_STATE;
        c.audio.clear();
        c.recorderStopped = false;
        c.inUtterance = false;
        for (Pipe p : c.pipes) {
            p.frames.clear();
            p.read = 0;
            p.ended = false;
            p.completed = false;
        }
        c.state = LISTENING;
        // the modules answer OK or OK_ASYNC (1) when they start
        int ret = ControlExtractorCallback.start(c.extractor, samplingRate);
        for (Pipe p : c.pipes) {
            if (ret <= 1) ret = ControlRecognizerCallback.start(p.handle, samplingRate);
        }
        if (ret <= 1) ret = ControlRecorderCallback.start(c.recorder, samplingRate);
        if (ret > 1) {
            c.state = READY;
            return ret;
        }
        return OK;
    }

    public static int ControllerJni_stop(long handle) {
        Controller c = get(handle);
        if (c == null) return INVALID_PARAMETER;
        if (c.state != LISTENING) return INVALID_STATE;
        c.state = STOP;
        return ControlRecorderCallback.stop(c.recorder);
    }

    public static int ControllerJni_cancel(long handle) {
        Controller c = get(handle);
        if (c == null) return INVALID_PARAMETER;
        if (c.state == LISTENING || c.state == STOP) {
            ControlRecorderCallback.cancel(c.recorder);
            ControlExtractorCallback.cancel(c.extractor);
            for (Pipe p : c.pipes) ControlRecognizerCallback.cancel(p.handle);
        }
        c.state = c.pipes.isEmpty() ? IDLE : READY;
        return OK;
    }

    public static void ControllerJni_reset(long handle) {
        Controller c = get(handle);
        if (c == null) return;
        ControlRecorderCallback.reset(c.recorder);
        ControlExtractorCallback.reset(c.extractor);
        for (Pipe p : c.pipes) ControlRecognizerCallback.reset(p.handle);
        c.state = c.pipes.isEmpty() ? IDLE : READY;
    }

    public static int ControllerJni_getStructureCount(long handle) {
        Controller c = get(handle);
        return c == null ? 0 : 2 + c.pipes.size();
    }

    private static int structureType(int rank) {
        return rank == 0 ? MODULE_RECORDER : rank == 1 ? MODULE_EXTRACTOR : MODULE_RECOGNIZER;
    }

    public static String ControllerJni_getStructureModuleName(long handle, int rank) {
        Controller c = get(handle);
        if (c == null) return null;
        Object module = rank == 0 ? c.recorder.getAudioRecorder() : rank == 1 ? c.extractor.getVoiceExtractor()
                : c.pipes.get(rank - 2).handle.getRecognizer();
        return module.getClass().getSimpleName();
    }

    public static int ControllerJni_getStructureModuleType(long handle, int rank) {
        return structureType(rank);
    }

    public static String ControllerJni_getStructureModuleVersion(long handle, int rank) {
        return null;
    }

    // ---- recorder side ----
    public static int ControlRecorderJni_audioGetWritableSampleCount(long handle) {
        Controller c = get(handle);
        return c == null ? -2 : Integer.MAX_VALUE;
    }

    public static boolean ControlRecorderJni_audioSetListener(long handle, boolean notify) {
        return get(handle) != null;
    }

    public static int ControlRecorderJni_audioWrite(long handle, short[] data) {
        Controller c = get(handle);
        if (c == null || (c.state != LISTENING && c.state != STOP)) return -2;
        synchronized (c.audio) {
            for (short s : data) c.audio.add(s);
        }
        if (c.audioNotify && c.extractor.getAudioReadStreamListener() != null) {
            c.extractor.getAudioReadStreamListener().notifyStreamUpdated(data.length);
        }
        return data.length;
    }

    public static void ControlRecorderJni_eventRecordStarted(long handle, int ret, int startTag) {
        Controller c = get(handle);
        if (c != null) ControllerCallback.recordStarted(c.handle, ret, true, MODULE_RECORDER, "AudioRecorder", ret);
    }

    public static void ControlRecorderJni_eventRecordStopped(long handle, int ret, int cause, int error) {
        Controller c = get(handle);
        if (c == null) return;
        c.recorderStopped = true;
        ControllerCallback.recordStopped(c.handle, cause, true, MODULE_RECORDER, "AudioRecorder", ret);
        if (c.extractor.getAudioReadStreamListener() != null) {
            c.extractor.getAudioReadStreamListener().notifyStreamUpdated(0);
        }
    }

    // ---- extractor side ----
    public static int ControlExtractorJni_audioGetReadableSampleCount(long handle) {
        Controller c = get(handle);
        if (c == null) return -2;
        synchronized (c.audio) {
            return c.audio.isEmpty() && c.recorderStopped ? EOF : c.audio.size();
        }
    }

    public static short[] ControlExtractorJni_audioRead(long handle, int readCount) {
        Controller c = get(handle);
        if (c == null) return null;
        synchronized (c.audio) {
            int n = Math.min(readCount, c.audio.size());
            if (n == 0) return null;
            short[] out = new short[n];
            for (int i = 0; i < n; i++) out[i] = c.audio.remove(0);
            return out;
        }
    }

    public static int ControlExtractorJni_getAudioReadRet(long handle) {
        Controller c = get(handle);
        return c == null ? -2 : c.recorderStopped ? EOF : 0;
    }

    public static boolean ControlExtractorJni_audioSetListener(long handle, boolean notify) {
        Controller c = get(handle);
        if (c == null) return false;
        c.audioNotify = notify;
        return true;
    }

    public static void ControlExtractorJni_eventCompleted(long handle, int ret, int cause, int error) {
        Controller c = get(handle);
        if (c == null) return;
        // the extractor is done: every pipe gets the end of its stream
        for (Pipe p : c.pipes) {
            p.ended = true;
            notifyPipe(p, 0);
        }
    }

    public static int ControlExtractorJni_vadResultGetWritableSampleCount(long handle) {
        return get(handle) == null ? -2 : Integer.MAX_VALUE;
    }

    public static int ControlExtractorJni_vadResultSetDetectInfo(long handle, int type, byte[] data) {
        Controller c = get(handle);
        if (c == null) return INVALID_PARAMETER;
        if (type == DETECT_START) {
            c.inUtterance = true;
            c.utterances++;
            for (Pipe p : c.pipes) {
                p.utterance = c.utterances;
                p.startFrame = p.frames.size();
            }
        } else if (type == DETECT_END) {
            // the utterance is over: the recorder stops, and the pipes get the end of their stream
            c.inUtterance = false;
            if (c.state == LISTENING) {
                c.state = STOP;
                ControlRecorderCallback.stop(c.recorder);
            }
            for (Pipe p : c.pipes) {
                p.ended = true;
                notifyPipe(p, 0);
            }
        }
        return OK;
    }

    public static boolean ControlExtractorJni_vadResultSetListener(long handle, boolean notify) {
        return get(handle) != null;
    }

    public static int ControlExtractorJni_vadResultWrite(long handle, short[] data) {
        Controller c = get(handle);
        if (c == null) return -2;
        if (!c.inUtterance) return data.length;
        for (int i = 0; i < data.length; i += FRAME) {
            short[] frame = new short[Math.min(FRAME, data.length - i)];
            System.arraycopy(data, i, frame, 0, frame.length);
            for (Pipe p : c.pipes) p.frames.add(frame);
        }
        for (Pipe p : c.pipes) notifyPipe(p, (data.length + FRAME - 1) / FRAME);
        return data.length;
    }

    private static void notifyPipe(Pipe p, int frames) {
        if (p.notify && p.handle.getUtteranceStreamListener() != null) {
            p.handle.getUtteranceStreamListener().notifyStreamUpdated(frames);
        }
    }

    // ---- recognizer pipes ----
    private static Pipe pipe(long handle, int pipeNo) {
        Controller c = get(handle);
        if (c == null) return null;
        for (Pipe p : c.pipes) if (p.handle.getPipeNo() == pipeNo) return p;
        return null;
    }

    public static void ControlRecognizerJni_eventCompleted(long handle, int ret, int cause, int errorNo, int pipeNo) {
        Controller c = get(handle);
        Pipe p = pipe(handle, pipeNo);
        if (c == null || p == null) return;
        p.completed = true;
        for (Pipe q : c.pipes) if (!q.completed) return;
        c.state = READY;
        ControllerCallback.recognizeCompleted(c.handle, ret, true, MODULE_RECOGNIZER,
                p.handle.getRecognizer().getClass().getSimpleName(), cause);
    }

    public static int ControlRecognizerJni_getUutteranceReadRet(long handle, int pipeNo) {
        Pipe p = pipe(handle, pipeNo);
        return p == null ? -2 : p.ended && p.read >= p.frames.size() ? EOF : 0;
    }

    public static int ControlRecognizerJni_utteranceGetReadableFrameCount(long handle, int pipeNo) {
        Pipe p = pipe(handle, pipeNo);
        if (p == null) return -2;
        int n = p.frames.size() - p.read;
        return n == 0 && p.ended ? EOF : n;
    }

    public static int ControlRecognizerJni_utteranceGetSamplePerFrame(long handle, int pipeNo) {
        return FRAME;
    }

    public static int ControlRecognizerJni_utteranceGetSpeechFrame(long handle, int pipeNo) {
        Pipe p = pipe(handle, pipeNo);
        return p == null ? 0 : p.frames.size() - p.startFrame;
    }

    public static int ControlRecognizerJni_utteranceGetStartOfSpeechFrame(long handle, int pipeNo) {
        Pipe p = pipe(handle, pipeNo);
        return p == null ? 0 : p.startFrame;
    }

    public static int ControlRecognizerJni_utteranceGetUtteranceNumber(long handle, int pipeNo) {
        Pipe p = pipe(handle, pipeNo);
        return p == null ? 0 : p.utterance;
    }

    public static short[] ControlRecognizerJni_utteranceReadPcmData(long handle, int pipeNo, int index) {
        Pipe p = pipe(handle, pipeNo);
        if (p == null || index >= p.frames.size()) return null;
        p.read = Math.max(p.read, index + 1);
        return p.frames.get(index);
    }

    public static byte[] ControlRecognizerJni_utteranceReadVadList(long handle, int pipeNo, int index) {
        Pipe p = pipe(handle, pipeNo);
        return p == null || index >= p.frames.size() ? null : new byte[] {1};
    }

    public static boolean ControlRecognizerJni_utteranceSetListener(long handle, int pipeNo, boolean notify) {
        Pipe p = pipe(handle, pipeNo);
        if (p == null) return false;
        p.notify = notify;
        return true;
    }

    public static int ControlRecognizerJni_utteranceSetRequirePcmType(long handle, int pipeNo, int type) {
        return pipe(handle, pipeNo) == null ? INVALID_PARAMETER : OK;
    }

    // ================= voice extractor (energy VAD) =================
    static final class Extractor {
        VoiceExtractorContext context;
        int threshold = 500, gapMs = 300, maxMs = 10000, levelIntervalMs = 100;
        boolean running, inSpeech;
        int rate = 16000, samples, silentSamples, speechSamples, levelSamples;
    }

    public static long VoiceExtractorDefaultJni_create(VoiceExtractorCore core) {
        return put(new Extractor());
    }

    public static int VoiceExtractorDefaultJni_init(long h, VoiceExtractorContext context, Logger logger) {
        Extractor e = get(h);
        if (e == null || context == null) return INVALID_PARAMETER;
        e.context = context;
        return OK;
    }

    public static void VoiceExtractorDefaultJni_destroy(long h) {
        OBJECTS.remove(h);
    }

    public static String VoiceExtractorDefaultJni_getProperty(long h, int key) {
        return key == 0 ? "VoiceExtractorDefault" : null;
    }

    public static int VoiceExtractorDefaultJni_setAutoRecognizeParameter(long h, boolean autoStart, int startTime,
            boolean autoStop, int stopTime) {
        return get(h) == null ? INVALID_PARAMETER : OK;
    }

    public static int VoiceExtractorDefaultJni_setDetectParameter(long h, int threshold, int gapTime, int maxTime, int nrType,
            int levelType, int levelInterval) {
        Extractor e = get(h);
        if (e == null || gapTime < 0 || maxTime < 0) return INVALID_PARAMETER;
        if (threshold > 0) e.threshold = threshold;
        e.gapMs = gapTime;
        e.maxMs = maxTime;
        e.levelIntervalMs = levelInterval;
        return OK;
    }

    public static int VoiceExtractorDefaultJni_setVoiceModel(long h, byte[] model) {
        return get(h) == null || model == null || model.length == 0 ? INVALID_PARAMETER : OK;
    }

    public static int VoiceExtractorDefaultJni_start(long h, int samplingRate) {
        Extractor e = get(h);
        if (e == null) return INVALID_PARAMETER;
        if (e.running) return INVALID_STATE;
        e.running = true;
        e.inSpeech = false;
        e.rate = samplingRate;
        e.samples = e.silentSamples = e.speechSamples = e.levelSamples = 0;
        VoiceExtractorDefaultCallback.setAudioReadListener(e.context, h);
        VoiceExtractorDefaultCallback.setVadResultListener(e.context, h);
        return OK;
    }

    public static int VoiceExtractorDefaultJni_cancel(long h) {
        Extractor e = get(h);
        if (e == null) return INVALID_PARAMETER;
        if (e.running) {
            e.running = false;
            VoiceExtractorDefaultCallback.completed(e.context, 2, CAUSE_API, e.samples);
        }
        return OK;
    }

    public static void VoiceExtractorDefaultJni_reset(long h) {
        Extractor e = get(h);
        if (e != null) e.running = false;
    }

    public static void VoiceExtractorDefaultJni_vadResultStreamUpdated(long h, int size) {
        // writes to the VAD result stream never wait here
    }

    /** New recorded samples (or the end of them): read them, find speech, hand it on. */
    public static void VoiceExtractorDefaultJni_audioReadStreamUpdated(long h, int size) {
        Extractor e = get(h);
        if (e == null || !e.running) return;
        short[] buffer = new short[FRAME];
        while (e.running) {
            int n = VoiceExtractorDefaultCallback.read(e.context, buffer);
            if (n == EOF) {
                finish(h, e, e.speechSamples > 0 ? CAUSE_END_OF_DATA : CAUSE_NO_VOICE);
                return;
            }
            if (n <= 0) return;
            short[] frame = n == FRAME ? buffer.clone() : java.util.Arrays.copyOf(buffer, n);
            frame(h, e, frame);
        }
    }

    private static void frame(long h, Extractor e, short[] frame) {
        long sum = 0;
        for (short s : frame) sum += (long) s * s;
        double rms = Math.sqrt((double) sum / frame.length);
        long ms = e.samples * 1000L / e.rate;
        e.samples += frame.length;
        e.levelSamples += frame.length;
        if (e.levelIntervalMs > 0 && e.levelSamples * 1000L / e.rate >= e.levelIntervalMs) {
            e.levelSamples = 0;
            VoiceExtractorDefaultCallback.levelUpdated(e.context, (float) (rms / 32768.0));
        }
        boolean speech = rms >= e.threshold;
        if (!e.inSpeech && speech) {
            e.inSpeech = true;
            e.silentSamples = 0;
            VoiceExtractorDefaultCallback.startOfSpeechDetected(e.context, ms);
            VoiceExtractorDefaultCallback.setDetectInfo(e.context, DETECT_START, new byte[0]);
        }
        if (e.inSpeech) {
            VoiceExtractorDefaultCallback.write(e.context, frame);
            e.speechSamples += frame.length;
            e.silentSamples = speech ? 0 : e.silentSamples + frame.length;
            if (e.silentSamples * 1000L / e.rate >= e.gapMs || e.speechSamples * 1000L / e.rate >= e.maxMs) {
                e.inSpeech = false;
                e.running = false;
                VoiceExtractorDefaultCallback.endOfSpeechDetected(e.context, ms);
                VoiceExtractorDefaultCallback.setDetectInfo(e.context, DETECT_END, new byte[0]);
                VoiceExtractorDefaultCallback.completed(e.context, OK, CAUSE_END_OF_DATA, e.samples);
            }
        }
    }

    private static void finish(long h, Extractor e, int cause) {
        if (!e.running) return;
        if (e.inSpeech) {
            e.inSpeech = false;
            VoiceExtractorDefaultCallback.endOfSpeechDetected(e.context, e.samples * 1000L / e.rate);
            VoiceExtractorDefaultCallback.setDetectInfo(e.context, DETECT_END, new byte[0]);
        }
        e.running = false;
        VoiceExtractorDefaultCallback.completed(e.context, OK, cause, e.samples);
    }

    // ================= recognizers =================
    static class Engine {
        Object session;
        boolean running;
        int frames;
        long begin, end;
        final List<String> results = new ArrayList<>();
        final Map<String, String> connect = new LinkedHashMap<>();
        final ByteArrayOutputStream pcm = new ByteArrayOutputStream();
    }

    public static long RecognizerATSRJni_create(RecognizerATSRConfig config) {
        return put(new Engine());
    }

    public static long RecognizerFSSPJni_create(RecognizerFSSPConfig config) {
        return put(new Engine());
    }

    public static int RecognizerATSRJni_init(long h, RecognizerATSRSession session, Logger logger) {
        Engine e = get(h);
        if (e == null || session == null) return INVALID_PARAMETER;
        e.session = session;
        return OK;
    }

    public static int RecognizerFSSPJni_init(long h, RecognizerFSSPSession session, Logger logger, String uri, String auth, String hint) {
        Engine e = get(h);
        if (e == null || session == null) return INVALID_PARAMETER;
        e.session = session;
        return OK;
    }

    public static void RecognizerATSRJni_destroy(long h) {
        OBJECTS.remove(h);
    }

    public static void RecognizerFSSPJni_destroy(long h) {
        OBJECTS.remove(h);
    }

    public static int RecognizerATSRJni_setModel(long h, byte[] model) {
        Engine e = get(h);
        if (e == null || model == null || model.length == 0) return INVALID_PARAMETER;
        RecognizerATSRCallback.modelLoaded(e.session, OK);
        return OK;
    }

    public static int RecognizerATSRJni_setRecognizeParameter(long h, int code, int value, boolean isDouble) {
        return get(h) == null || value < 0 ? INVALID_PARAMETER : OK;
    }

    public static int RecognizerATSRJni_setWordSpottingParameter(long h, boolean a, boolean b, boolean c, boolean d) {
        return get(h) == null ? INVALID_PARAMETER : OK;
    }

    public static int RecognizerFSSPJni_setConnectParameter(long h, String key, int kLen, String val, int vLen, int type) {
        Engine e = get(h);
        if (e == null || key == null || val == null) return INVALID_PARAMETER;
        e.connect.put(key.substring(0, kLen), val.substring(0, vLen));
        return OK;
    }

    public static int RecognizerFSSPJni_setRecognizeParameter(long h, int keyType, int ioType, String text, int tLen,
            boolean isReplace, boolean exec, byte[] hint) {
        return get(h) == null ? INVALID_PARAMETER : OK;
    }

    public static String RecognizerATSRJni_getProperty(long h, int code) {
        return code == 0 ? "RecognizerATSR" : null;
    }

    public static String RecognizerFSSPJni_getProperty(long h, int code) {
        return code == 0 ? "RecognizerFSSP" : null;
    }

    private static int start(long h, boolean atsr) {
        Engine e = get(h);
        if (e == null) return INVALID_PARAMETER;
        if (e.running) return INVALID_STATE;
        e.running = true;
        e.frames = 0;
        e.results.clear();
        e.pcm.reset();
        if (atsr) RecognizerATSRCallback.setUtteranceListener(e.session, h);
        else RecognizerFSSPCallback.setUtteranceListener(e.session, h);
        return OK;
    }

    public static int RecognizerATSRJni_start(long h, int mode) {
        return start(h, true);
    }

    public static int RecognizerFSSPJni_start(long h, int mode) {
        return start(h, false);
    }

    private static int cancel(long h, boolean atsr) {
        Engine e = get(h);
        if (e == null) return INVALID_PARAMETER;
        if (e.running) {
            e.running = false;
            if (atsr) RecognizerATSRCallback.completed(e.session, 2, CAUSE_API, 0);
            else RecognizerFSSPCallback.completed(e.session, 2, CAUSE_API, 0);
        }
        return OK;
    }

    public static int RecognizerATSRJni_cancel(long h) {
        return cancel(h, true);
    }

    public static int RecognizerFSSPJni_cancel(long h) {
        return cancel(h, false);
    }

    public static void RecognizerATSRJni_reset(long h) {
        Engine e = get(h);
        if (e != null) e.running = false;
    }

    public static void RecognizerFSSPJni_reset(long h) {
        RecognizerATSRJni_reset(h);
    }

    private static String result(long h, int index) {
        Engine e = get(h);
        return e == null || index < 1 || index > e.results.size() ? null : e.results.get(index - 1);
    }

    public static String RecognizerATSRJni_getResultText(long h, int index) {
        return result(h, index);
    }

    public static String RecognizerFSSPJni_getResultText(long h, int index) {
        return result(h, index);
    }

    public static int RecognizerATSRJni_getResultNumber(long h, int index) {
        return result(h, index) == null ? 0 : index;
    }

    public static int RecognizerFSSPJni_getResultNumber(long h, int index) {
        return RecognizerATSRJni_getResultNumber(h, index);
    }

    public static long[] RecognizerATSRJni_getResultTimeInfo(long h, int index) {
        Engine e = get(h);
        return e == null || result(h, index) == null ? null : new long[] {e.begin, e.end};
    }

    public static long[] RecognizerFSSPJni_getResultTimeInfo(long h, int index) {
        return RecognizerATSRJni_getResultTimeInfo(h, index);
    }

    public static byte[] RecognizerATSRJni_getResultBinary(long h, int index) {
        String r = result(h, index);
        return r == null ? null : r.getBytes(StandardCharsets.UTF_8);
    }

    public static byte[] RecognizerFSSPJni_getResultBinary(long h, int index) {
        return RecognizerATSRJni_getResultBinary(h, index);
    }

    /** Reads the utterance frames; at the end of the stream the recognizer finishes. */
    private static void utterance(long h, boolean atsr) {
        Engine e = get(h);
        if (e == null || !e.running) return;
        short[] buf = new short[FRAME * 8];
        byte[] vad = new byte[8];
        while (true) {
            int n = atsr ? RecognizerATSRCallback.getFrame(e.session, buf, vad, 8) : RecognizerFSSPCallback.getFrame(e.session, buf, vad, 8);
            if (n > 0) {
                if (e.frames == 0) {
                    int start = atsr ? RecognizerATSRCallback.getUtteranceStartFrame(e.session)
                            : RecognizerFSSPCallback.getUtteranceStartFrame(e.session);
                    e.begin = start * (long) FRAME * 1000 / 16000;
                }
                for (int i = 0; i < n * FRAME && i < buf.length; i++) {
                    e.pcm.write(buf[i] & 0xff);
                    e.pcm.write((buf[i] >> 8) & 0xff);
                }
                e.frames += n;
                continue;
            }
            if (n == EOF || (atsr ? RecognizerATSRCallback.getReadableFrameCount(e.session)
                    : RecognizerFSSPCallback.getReadableFrameCount(e.session)) == EOF) {
                e.end = e.begin + e.frames * (long) FRAME * 1000 / 16000;
                e.running = false;
                if (atsr) {
                    // no acoustic model here: no word is spotted
                    RecognizerATSRCallback.completed(e.session, OK, e.frames > 0 ? CAUSE_END_OF_DATA : CAUSE_NO_VOICE, 0);
                } else {
                    serverRecognize(h, e);
                }
            }
            return;
        }
    }

    private static void serverRecognize(long h, Engine e) {
        if (e.frames == 0) {
            RecognizerFSSPCallback.completed(e.session, OK, CAUSE_NO_VOICE, 0);
            return;
        }
        Object http = HttpCommunicatorCallback.initialize(h);
        if (http == null) {
            RecognizerFSSPCallback.completed(e.session, ABNORMAL, CAUSE_ERROR, 0);
            return;
        }
        for (Map.Entry<String, String> p : e.connect.entrySet()) {
            HttpCommunicatorCallback.setParameter(http, p.getKey(), p.getKey().length(), p.getValue(), p.getValue().length(), 0);
        }
        byte[] answer = new byte[64 * 1024];
        int rc = HttpCommunicatorCallback.sendRecv(http, HttpCommunicatorCallback.NATIVE_SendExecOnce, e.pcm.toByteArray(), answer);
        HttpCommunicatorCallback.terminate(http);
        if (rc != HttpCommunicatorCallback.NATIVE_RetOk) {
            int ret = rc == HttpCommunicatorCallback.NATIVE_ErrorTimeout ? TIMEOUT
                    : rc == HttpCommunicatorCallback.NATIVE_ErrorNetwork ? NETWORK : ABNORMAL;
            RecognizerFSSPCallback.recognizeError(e.session, 0, ret, rc);
            RecognizerFSSPCallback.completed(e.session, ret, CAUSE_ERROR, rc);
            return;
        }
        int len = 0;
        while (len < answer.length && answer[len] != 0) len++;
        e.results.add(new String(answer, 0, len, StandardCharsets.UTF_8));
        RecognizerFSSPCallback.recognized(e.session, 0, 1, SENTENCE_END, e.begin, e.end);
        RecognizerFSSPCallback.completed(e.session, OK, CAUSE_END_OF_DATA, 0);
    }

    public static void RecognizerATSRJni_utteranceStreamUpdated(long h, int cause) {
        utterance(h, true);
    }

    public static void RecognizerFSSPJni_utteranceStreamUpdated(long h, int cause) {
        utterance(h, false);
    }

    public static void HttpCommunicatorJni_notifyResponse(long key, int id, int resultCode, byte[] recv, byte[] send) {
        // HttpCommunicator answers synchronously here; nothing waits for an asynchronous response
    }
}
