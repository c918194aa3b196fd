// Stand-in for the native "vrglocal" keyword-recognition engine (libvrglocal.so, not available here).
// ControllerJni and ControlRecorderJni forward their former native methods to this class. It keeps the
// engine's session states, takes the engine's JSON commands, reads a 16-bit PCM file or the recorder's
// samples, finds speech by frame energy and hands it to the VAD result stream. It recognizes no words:
// the "completed" notice carries the detected utterances, never a keyword.
package jp.co.garrebex.vrg.local.controller.jni;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import jp.co.garrebex.vrg.local.controller.impl.ControlRecorderInfo;
import jp.co.garrebex.vrg.local.controller.impl.ControllerInfo;
import jp.co.garrebex.vrg.local.logger.Logger;

final class VrgLocalEngine {
    // native return codes (common/impl/ConvertCode) and states (SimpleRecognizer.getState)
    static final int OK = 0, INVALID_PARAMETER = 2, INVALID_STATE = 3, NO_RESOURCE = 4, INVALID_DATA = 5;
    static final int NONE = 0, IDLE = 1, READY = 2, LISTENING = 4;
    static final int FRAME = 160, ENERGY = 500, HANGOVER = 30, CAPACITY = 16000 * 60;

    static final class Session {
        ControllerInfo info;
        ControlRecorderInfo recorder;
        int state = NONE;
        byte[] keywordModel, recognizeModel, voiceModel;
        short[] audio = new short[CAPACITY];
        int length;
    }

    private static final Map<Long, Session> SESSIONS = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT = new AtomicLong(1);
    static final List<String> KEYWORDS = new ArrayList<>();

    private VrgLocalEngine() {
    }

    static long create(ControllerInfo info) {
        Session s = new Session();
        s.info = info;
        long h = NEXT.getAndIncrement();
        SESSIONS.put(h, s);
        return h;
    }

    static int init(long h, ControlRecorderInfo recorder, Logger logger) {
        Session s = SESSIONS.get(h);
        if (s == null || recorder == null) return INVALID_PARAMETER;
        s.recorder = recorder;
        s.state = IDLE;
        return OK;
    }

    static void destroy(long h) {
        SESSIONS.remove(h);
    }

    static int getState(long h) {
        Session s = SESSIONS.get(h);
        return s == null ? NONE : s.state;
    }

    /** Reads a dictionary file (one keyword a line) into the engine's keyword list. */
    static int createKeywordModel(String path) {
        File f = new File(path);
        if (!f.isFile()) return NO_RESOURCE;
        try {
            List<String> words = new ArrayList<>();
            for (String line : Files.readAllLines(f.toPath())) {
                if (!line.trim().isEmpty()) words.add(line.trim());
            }
            if (words.isEmpty()) return INVALID_DATA;
            synchronized (KEYWORDS) {
                KEYWORDS.clear();
                KEYWORDS.addAll(words);
            }
            return OK;
        } catch (Exception e) {
            return INVALID_DATA;
        }
    }

    private static int setModel(long h, byte[] data, int which) {
        Session s = SESSIONS.get(h);
        if (s == null || data == null || data.length == 0) return INVALID_PARAMETER;
        if (s.state != IDLE && s.state != READY) return INVALID_STATE;
        if (which == 0) s.keywordModel = data; else if (which == 1) s.recognizeModel = data; else s.voiceModel = data;
        return OK;
    }

    static int setKeywordModel(long h, byte[] data) { return setModel(h, data, 0); }

    static int setRecognizeModel(long h, byte[] data) { return setModel(h, data, 1); }

    static int setVoiceModel(long h, byte[] data) { return setModel(h, data, 2); }

    static int setVADResultStream(long h) {
        Session s = SESSIONS.get(h);
        if (s == null || s.info.getVADResultStream() == null) return INVALID_PARAMETER;
        return s.state == LISTENING ? INVALID_STATE : OK;
    }

    static void vadResultStreamUpdated(long h, int size) {
        // the native engine resumed writing here; this one writes synchronously.
    }

    /** A JSON command ({"command":"init"|"start"|"stop"|"cancel"|"reset"}) or the path of a PCM file. */
    static int command(long h, String command) {
        Session s = SESSIONS.get(h);
        if (s == null) return INVALID_PARAMETER;
        File pcm = new File(command);
        if (!command.trim().startsWith("{") && pcm.isFile()) {
            if (s.state == NONE) return INVALID_STATE;
            try {
                byte[] bytes = Files.readAllBytes(pcm.toPath());
                short[] samples = new short[bytes.length / 2];
                ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
                s.length = 0;
                append(s, samples);
                finish(s, "END_OF_DATA");
                return OK;
            } catch (Exception e) {
                return INVALID_DATA;
            }
        }
        String name;
        try {
            name = new JSONObject(command).getString("command");
        } catch (JSONException e) {
            return INVALID_PARAMETER;
        }
        switch (name) {
            case "init":
                if (s.state != IDLE && s.state != READY) return INVALID_STATE;
                s.state = READY;
                notify(s, "initialized", null, null);
                return OK;
            case "start":
                if (s.state != READY) return INVALID_STATE;
                s.length = 0;
                s.state = LISTENING;
                int r = ControlRecorderCallback.start(s.recorder, 16000);
                if (r != OK) {
                    s.state = READY;
                    return r;
                }
                notify(s, "started", null, null);
                return OK;
            case "stop":
                if (s.state != LISTENING) return INVALID_STATE;
                ControlRecorderCallback.stop(s.recorder);
                finish(s, "API");
                return OK;
            case "cancel":
                if (s.state == LISTENING) ControlRecorderCallback.cancel(s.recorder);
                s.state = READY;
                notify(s, "completed", "CANCEL", null);
                return OK;
            case "reset":
                s.state = IDLE;
                return OK;
            default:
                return INVALID_PARAMETER;
        }
    }

    // ---- recorder side (ControlRecorderJni) ----
    static int audioGetWritableSampleCount(long h) {
        Session s = SESSIONS.get(h);
        return s == null ? -2 : CAPACITY - s.length;
    }

    static boolean audioSetListener(long h, boolean on) {
        return SESSIONS.containsKey(h);
    }

    static int audioWrite(long h, short[] data) {
        Session s = SESSIONS.get(h);
        if (s == null || s.state != LISTENING) return -2;
        return append(s, data);
    }

    static void eventRecordStarted(long h, int result, int duration) {
        Session s = SESSIONS.get(h);
        if (s != null) notify(s, "recordStarted", result == OK ? "OK" : "ERROR", null);
    }

    static void eventRecordStopped(long h, int result, int stopCause, int duration) {
        Session s = SESSIONS.get(h);
        if (s != null && s.state == LISTENING) finish(s, result == OK ? "END_OF_DATA" : "ERROR");
    }

    private static int append(Session s, short[] data) {
        int n = Math.min(data.length, CAPACITY - s.length);
        System.arraycopy(data, 0, s.audio, s.length, n);
        s.length += n;
        return n;
    }

    /** Splits the buffered audio into utterances by frame energy and reports them. */
    private static void finish(Session s, String cause) {
        JSONArray utterances = new JSONArray();
        int start = -1, silent = 0;
        for (int f = 0; f * FRAME < s.length; f++) {
            int from = f * FRAME, to = Math.min(from + FRAME, s.length);
            long sum = 0;
            for (int i = from; i < to; i++) sum += (long) s.audio[i] * s.audio[i];
            boolean speech = Math.sqrt((double) sum / (to - from)) >= ENERGY;
            if (speech) {
                if (start < 0) start = from;
                silent = 0;
            } else if (start >= 0 && ++silent >= HANGOVER) {
                utterance(s, utterances, start, to - silent * FRAME);
                start = -1;
            }
        }
        if (start >= 0) utterance(s, utterances, start, s.length - silent * FRAME);
        s.state = READY;
        notify(s, "completed", utterances.length() == 0 ? "NO_VOICE_DETECTED" : cause, utterances);
    }

    private static void utterance(Session s, JSONArray out, int from, int to) {
        try {
            out.put(new JSONObject().put("startMs", from / 16).put("endMs", to / 16));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (s.info.getVADResultStream() == null) return;
        short[] part = new short[to - from];
        System.arraycopy(s.audio, from, part, 0, part.length);
        ControllerCallback.setDetectInfo(s.info, 0, new byte[0]);
        ControllerCallback.write(s.info, part);
        ControllerCallback.setDetectInfo(s.info, 2, new byte[0]);
    }

    private static void notify(Session s, String name, String detail, JSONArray utterances) {
        JSONObject o = new JSONObject();
        try {
            o.put("notify", name);
            if (detail != null) o.put("detail", detail);
            if (utterances != null) o.put("utterances", utterances);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        short[] data = new short[s.length];
        System.arraycopy(s.audio, 0, data, 0, s.length);
        ControllerCallback.notifyEvent(s.info, o.toString(), data);
    }
}
