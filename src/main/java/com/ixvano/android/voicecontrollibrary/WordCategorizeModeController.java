/*
 * Sorts recognized or sent text into a category label with a fastText model, working on a
 * background worker thread, and reports each result or error to the caller's event listener. A
 * caller first registers a model file and score threshold with loadModel and enables modes with
 * setCategorizeSettings. categorizeText then queues a CategorizeRequest and either hands it to the
 * running worker or waits for that worker to end and starts a new one. The worker pulls requests
 * and models through CategorizeRequestSource and loads the classifier lazily. It normalizes each
 * text with NFKC and upper-casing, segments it with TinySegmenter and asks CategorizerModel for a
 * label and score. The request queue, used both as the queue and as the lock, together with the
 * worker's done flag, decides whether a new request may join a live worker; the speech-recognition
 * overrides only log.
 */
package com.ixvano.android.voicecontrollibrary;

import android.content.Context;

import com.ixvano.android.voicecontrollibrary.entity.EnableCategorizeEntity;
import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.entity.MelodyFileParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.ModelBaseEntity;
import com.ixvano.android.voicecontrollibrary.entity.ResultCategorizeEntity;
import com.ixvano.android.voicecontrollibrary.entity.RoamingParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.SebastienParameterEntity;
import com.ixvano.android.voicecontrollibrary.enums.CategorizeEventType;
import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import fasttext.FastText;
import fasttext.FastTextPrediction;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import net.valbevio.io.BasicCodePointReader;
import net.valbevio.tinysegmenter.TinySegmenter;

public class WordCategorizeModeController extends BaseRecognitionModeController {

    /**
     * CategorizerModelクラス.<br>
     */
    public class CategorizerModel {
        /**
         * Holds one model path, its threshold and a FastText classifier that stays null until
         * loadModel runs; isLoaded and the worker's needsModelLoad test that null to decide
         * whether to load. The ready flag is separate from loading and only gates release when the
         * worker ends.
         */
        public final String logTag = WordCategorizeModeController.getLogTag() + "" + CategorizerModel.class.getSimpleName();

        public boolean ready;
        public String modelPath;
        public double threshold;
        public FastText classifier;

        /**
         * Creates the model without loading anything, so isLoaded and isReady both start false and
         * the first worker that picks this object loads it.
         */
        public CategorizerModel(String path, double threshold) {
            DcmLog.enter(logTag, StringDecoder.toString("", 3));
            classifier = null;
            this.modelPath = path;
            this.threshold = threshold;
            ready = false;
            DcmLog.exit(logTag, StringDecoder.toString("", 46));
        }


        public String getModelPath() {
            return modelPath;
        }

        public double getThreshold() {
            return threshold;
        }

        public FastText getClassifier() {
            return classifier;
        }

        public boolean isLoaded() {
            return classifier != null;
        }

        public final void loadClassifier() {
            loadModel(modelPath);
        }

        /**
         * Loads synchronously on the calling thread, which is the worker, and replaces any earlier
         * classifier. The logged elapsed time is mille - mills, for example 1000 and 1350 give 350
         * ms. The path argument can differ from modelPath; loadClassifier passes modelPath.
         */
        public final void loadModel(String path) {
            final StringBuilder sb;
            long mills = 0, mille = 0;

            DcmLog.enter(logTag, (new StringBuilder())
                    .append(StringSlicer.substring(55, ""))
                    .append(path)
                    .toString());

            mills = System.currentTimeMillis();
            classifier = FastText.loadModel(path);
            mille = System.currentTimeMillis();

            sb = new StringBuilder();
            sb.append(StringSlicer.substring(3, ""))
                    .append(mille - mills);

            DcmLog.exit(logTag, sb.toString());// 経過時間を表示
        }

        public boolean isReady() {
            return this.ready;
        }

        /**
         * The only setter that turns ready on; release at worker exit happens only for a model
         * marked this way.
         */
        public void markReady() {
            this.ready = true;
        }

        /**
         * Static form of loadClassifier, used by the worker to load a model that needsModelLoad
         * reported as unloaded.
         */
        public static void reloadModel(CategorizerModel model) {
            model.loadClassifier();
        }

        /**
         * Needs a loaded classifier: with none, getClassifier() is null and predict throws
         * NullPointerException, which run catches and turns into an onError call. The label starts
         * as a default string from StringSlicer and is replaced only by a prediction that clears
         * the threshold.
         */
        public final ResultCategorizeEntity classify(CategorizeRequest task, List<String> tokens) {
            String label;
            ResultCategorizeEntity ret = null;
            FastTextPrediction prediction = null;

            DcmLog.enter(logTag, StringSlicer.substring(495, ""));

            prediction = getClassifier().predict(tokens);
            label = StringSlicer.substring(132, "");
            if (null != prediction) {
                // fastText reports a log probability, so exp turns it back into a 0–1 score; for
                // example -0.105 gives about 0.90.
                double score = Math.exp(prediction.logProbability());
                // The comparison is strictly greater: with threshold 0.90 a score of exactly 0.90
                // keeps the default label, while 0.91 takes the predicted label. The score is
                // reported either way.
                final boolean passed = (score > getThreshold());

                if (passed) {
                    label = prediction.label();
                }
                DcmLog.debug(logTag, StringSlicer.substring(113, ""), (new StringBuilder())
                        .append(StringSlicer.substring(1265, ""))
                        .append(score)
                        .append(StringSlicer.substring(106, ""))
                        .append(getThreshold())
                        .append(StringSlicer.substring(351, ""))
                        .append(passed)
                        .append(StringSlicer.substring(3, ""))
                        .append(label)
                        .toString());
                // The result carries the request's original text and mode, not the normalized key
                // that was classified.
                ret = new ResultCategorizeEntity(task.getMode(), task.getText(), label, score);
            } else {
                DcmLog.debug(logTag, StringSlicer.substring(20, ""), (new StringBuilder())
                        .append(StringSlicer.substring(123, ""))
                        .append(label)
                        .toString());
                // With no prediction the default label is returned with score 0.0.
                ret = new ResultCategorizeEntity(task.getMode(), task.getText(), label, 0.0);
            }
            DcmLog.exit(logTag, StringSlicer.substring(1175, ""));
            return ret;
        }

        /**
         * Drops the classifier reference and clears ready, so isLoaded turns false and a later
         * needsModelLoad on this same object would load it again.
         */
        public void release() {
            DcmLog.enter(logTag, StringSlicer.substring(88, ""));
            this.ready = false;
            this.classifier = null;
            DcmLog.exit(logTag, StringSlicer.substring(6, ""));
        }

        /**
         * Static form of classify, called by the worker for each request.
         */
        public static ResultCategorizeEntity classifyWith(CategorizerModel model, WordCategorizeModeController.CategorizeRequest task, List<String> tokens) {
            return model.classify(task, tokens);
        }
    }

    /**
     * CategorizeRequestSource インターフェース.<br>
     */
    public interface CategorizeRequestSource {
        /**
         * The worker reaches controller state only through these two calls: createModel picks the
         * model to use now and pollRequest removes the next request or returns null.
         */
        CategorizerModel createModel(CategorizeThread thread);
        CategorizeRequest pollRequest(CategorizeThread thread);
    }

    /**
     * CategorizeListener インターフェース.<br>
     */
    public interface CategorizeListener {
        /**
         * All three callbacks are made on the worker thread, not on the thread that called
         * categorizeText.
         */
        void onModelReady(CategorizeThread thread, CategorizerModel newModel);
        void onError(CategorizeThread thread, ErrorInfoEntity error);
        void onResult(CategorizeThread thread, ResultCategorizeEntity result);
    }


    /**
     * CategorizeRequestクラス.<br>
     */
    public class CategorizeRequest {
        /**
         * mode and text are fixed at construction; result is filled by the worker with the
         * normalized key before tokenizing.
         */
        public RecognitionMode mode;
        public String text;
        public String result;

        public CategorizeRequest(RecognitionMode mode, String text) {
            this.mode = mode;
            this.text = text;
        }

        public RecognitionMode getMode() {
            return mode;
        }

        public String getText() {
            return text;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }


    /**
     * CategorizeThreadクラス.<br>
     */
    public class CategorizeThread extends Thread {
        public CategorizeRequest currentRequest;
        public final String logTag = WordCategorizeModeController.getLogTag() + "" + CategorizeThread.class.getSimpleName();

        public CategorizeListener listener;
        public CategorizeRequestSource requestSource;
        /**
         * done is true while the worker accepts requests that categorizeText appends to the queue.
         * run sets it at start, and pollRequest clears it, under the queue lock, when it finds the
         * queue empty. run clears it again on exit.
         */
        public boolean done;

        /**
         * done stays false until run starts, so categorizeText will not append to a worker that
         * has not started yet.
         */
        public CategorizeThread(CategorizeListener listener, CategorizeRequestSource source) {
            DcmLog.enter(logTag, StringSlicer.substring(-30, ""));
            this.listener = listener;
            requestSource = source;
            done = false;
            DcmLog.exit(logTag, StringSlicer.substring(27, ""));
        }

        @Override
        public void run() {
            DcmLog.enter(logTag, StringDecoder.toString("", 3));

            // The thread is built without a Runnable, so Thread.run does nothing here; the work
            // follows.
            super.run();
            done = true;

            DcmLog.debug(logTag, StringDecoder.toString("", 1711), (new StringBuilder())
                    .append(StringDecoder.toString("", 5))
                    .append(done)
                    .toString());

            // This model is used for classification until a load replaces it, and it is the one
            // released at exit.
            CategorizerModel model = requestSource.createModel(this);

            try {
                // The first request is taken before the loop; categorizeText offers it before
                // start, so it is normally present.
                CategorizeRequest task = requestSource.pollRequest(this);
                CategorizerModel newModel = requestSource.createModel(this);
                // ready here means "load needed": true when the chosen model is null or has no
                // classifier, such as a model just registered by loadModel.
                boolean ready = needsModelLoad(newModel);

                while (true) {
                    // A loaded model goes to the listener, which stores it as the controller's
                    // activeModel. It also becomes the local model, so later requests are
                    // classified with it.
                    if (ready) {
                        DcmLog.debug(logTag, StringDecoder.toString("", 3), StringDecoder.toString("", 10));

                        CategorizerModel.reloadModel(newModel);// モデル読み込み

                        if (null != this.listener) {
                            this.listener.onModelReady(this, newModel);
                        }
                        model = newModel;

                        DcmLog.debug(logTag, StringDecoder.toString("", 122), StringDecoder.toString("", 101));
                    }

                    // task is null at this point only after a pass that loaded a model without a
                    // pending request, or when the first poll found nothing.
                    if (null == task) {
                        task = requestSource.pollRequest(this); // タスクが無ければ、次のリクエストを取得
                        DcmLog.debug(logTag, StringDecoder.toString("", 99), (new StringBuilder())
                                .append(StringDecoder.toString("", 124))
                                .append((null != task) ? (new StringBuilder())
                                        .append(StringDecoder.toString("", 1537))
                                        .append(task.getText())
                                        .append("")
                                        .toString() : StringDecoder.toString("", 23))
                                .toString());
                    }

                    // Nothing is pending even after loading, so the worker ends; pollRequest has
                    // already cleared done.
                    if (null == task) {
                        DcmLog.debug(logTag, StringDecoder.toString("", 675), StringDecoder.toString("", 157));
                        break;
                    }

                    // The key is stored on the request and read back; a null text gives a null
                    // key, and tokenize then returns an empty list.
                    final String key = normalizeKey(task.getText());
                    task.setResult(key);
                    final String text = task.getResult();

                    final List<String> tokens = tokenize(text);
                    // Classification uses the local model, which a load pass may have just
                    // replaced.
                    final ResultCategorizeEntity result = CategorizerModel.classifyWith(model, task, tokens); //カテゴリ分類

                    DcmLog.debug(logTag, StringDecoder.toString("", 12), (new StringBuilder())
                            .append(StringDecoder.toString("", 3))
                            .append(result.getRecognitionMode().toString())
                            .append(StringDecoder.toString("", 1591))
                            .append(result.getText())
                            .append(StringDecoder.toString("", 3))
                            .append(task.getResult())
                            .append(StringDecoder.toString("", 26))
                            .append(result.getLabel())
                            .append(StringDecoder.toString("", 1221))
                            .append(result.getScore())
                            .toString());


                    // One onResult per request, in the order the requests were polled.
                    if (null != this.listener) {
                        this.listener.onResult(this, result);
                    }

                    //次のタスクがあれば処理要求
                    task = requestSource.pollRequest(this);
                    // The model is chosen again after each request, so a loadModel call made in
                    // between (a new object with no classifier) is loaded before the next
                    // classification.
                    newModel = requestSource.createModel(this);
                    ready = needsModelLoad(newModel);

                    DcmLog.debug(logTag, StringDecoder.toString("", 5), (new StringBuilder())
                            .append(StringDecoder.toString("", 5))
                            .append((null != task)
                                    ? ((null != task.getText()) ? task.getText() : StringDecoder.toString("", -11))
                                    : StringDecoder.toString("", 82))
                            .append(StringDecoder.toString("", 3))
                            .append(ready)
                            .toString());

                    // The loop continues while a request is pending or a load is needed. For
                    // example, with no task and ready true it loads, then polls again at the top.
                    if ((null == task) && !ready) {
                        break;
                    }
                }
            } catch (IOException | IllegalArgumentException | NullPointerException e) {
                // Any of these exceptions ends the loop; requests still in the queue stay there
                // for a later worker. The caller receives an ILLEGAL_OPERATION error through
                // onError.
                DcmLog.error(logTag, StringDecoder.toString("", 43), StringDecoder.toString("", 5), e);
                ErrorInfoEntity error = new ErrorInfoEntity(ErrorType.ILLEGAL_OPERATION,
                        StringDecoder.toString("", 5));
                if (null != this.listener) {
                    this.listener.onError(this, error);
                }
            }

            // Cleared again here because the error path skips the empty-queue poll that normally
            // clears it.
            done = false;
            DcmLog.debug(logTag, StringDecoder.toString("", 76), (new StringBuilder())
                    .append(StringDecoder.toString("", 26))
                    .append(done)
                    .toString());

            // Only a model marked ready is released; otherwise the classifier stays loaded on the
            // shared model object and the next worker can reuse it without reloading.
            if ((null != model) && model.isReady()) {
                DcmLog.debug(logTag, StringDecoder.toString("", 108), StringDecoder.toString("", 78));
                model.release();
            }
            DcmLog.exit(logTag, StringDecoder.toString("", 1295));
        }

        /**
         * True for a null model or one whose classifier is not loaded; a loaded model is never
         * reloaded by the loop.
         */
        public final boolean needsModelLoad(CategorizerModel model) {
            DcmLog.enter(logTag, StringSlicer.substring(76, ""));

            final boolean  needed = ((null == model) || (!model.isLoaded()));
            DcmLog.exit(logTag, (new StringBuilder())
                    .append(StringSlicer.substring(5, ""))
                    .append(needed)
                    .toString());
            return needed;
        }

        /**
         * NFKC folds compatibility forms, for example half-width "ｱｲ" becomes "アイ" and full-width
         * "１２" becomes "12". A null input returns null.
         */
        public final String normalizeText(final String s) {
            String normalized = null;
            DcmLog.enter(logTag, (new StringBuilder())
                    .append(StringDecoder.toString("", 5))
                    .append(s)
                    .toString());

            if (null != s) {
                normalized = Normalizer.normalize(s, Normalizer.Form.NFKC);
            }

            DcmLog.exit(logTag, (new StringBuilder())
                    .append(StringDecoder.toString("", 99))
                    .append(normalized)
                    .toString());
            return normalized;
        }

        /**
         * NFKC then upper-casing with Locale.ROOT, so the result does not depend on the device
         * locale; for example "ｈｅｌｌｏ" becomes "hello" and then "HELLO".
         */
        public final String normalizeKey(final String key) {
            String ret = null;
            DcmLog.enter(logTag, StringDecoder.toString("", 6));
            if (null != key) {
                ret = normalizeText(key);
            }

            if (null != ret) {
                ret = ret.toUpperCase(Locale.ROOT);
            }

            DcmLog.exit(logTag, (new StringBuilder())
                    .append(StringDecoder.toString("", 2397))
                    .append(ret)
                    .toString());
            return ret;
        }

        /*
         * テキストをトークンに分割する.
         */
        public final List<String> tokenize(final String s) throws IOException {
            List<String> array = null;
            DcmLog.enter(logTag, StringSlicer.substring(154, ""));

            // The list is always non-null; a null input yields an empty list.
            array = new ArrayList<String>();

            if (null != s) {
                TinySegmenter.Token tok = null;
                final BasicCodePointReader rd = new BasicCodePointReader(new StringReader(s));
                final TinySegmenter seg = new TinySegmenter(rd, 100, 100);

                // The loop stops when the segmenter returns null or a token's end reaches
                // s.length(). For an empty string position is 0, so the loop stops after the first
                // call whatever it returns.
                long position = s.length();
                long end = 0;
                int index = 0;

                do {
                    tok = seg.next();
                    DcmLog.debug(logTag, StringSlicer.substring(157, ""), (new StringBuilder())
                            .append(StringSlicer.substring(47, ""))
                            .append(index)
                            .append(StringSlicer.substring(115, ""))
                            .append((null != tok)? tok.str : StringSlicer.substring(135, ""))
                            .toString());

                    if (null == tok) {
                        break;
                    }
                    // Only the token text goes into the list; positions are used just for the stop
                    // test.
                    array.add(tok.str);
                    end = tok.end;
                    index++;
                } while (end < position);

                // The joined form uses an empty separator and is only logged; for example ["今日",
                // "は"] logs "今日は".
                String joined = "";
                String sep = "";

                StringBuilder joinedBuf = new StringBuilder();
                for (String token: array) {
                    if (0 < joinedBuf.length()) {
                        joinedBuf.append(sep);
                    }
                    joinedBuf.append(token);
                }
                joined = joinedBuf.toString();

                DcmLog.debug(logTag, StringSlicer.substring(39, ""), (new StringBuilder())
                        .append(StringSlicer.substring(101, ""))
                        .append(joined)
                        .toString());
            } else {
                DcmLog.debug(logTag, StringSlicer.substring(37, ""), StringSlicer.substring(6, ""));
            }

            DcmLog.exit(logTag, StringSlicer.substring(64, ""));
            return array;
        }

        /**
         * Read by categorizeText both under the queue lock and, before joining, without it.
         */
        public boolean isDone() {
            return done;
        }

    }

    // 単語分類設定情報
    private static EnableCategorizeEntity categorizeSettings;

    /**
     * Empty at class load; inner classes prefix their own tags with it through getLogTag.
     */
    private static final String logTag;

    /**
     * model is the latest one registered by loadModel; activeModel is the last one a worker
     * reported loaded through onModelReady.
     */
    private CategorizerModel model = null;
    private CategorizerModel activeModel = null;
    /**
     * Only one worker is created at a time: a new one starts only after the previous one is joined
     * or has died.
     */
    private CategorizeThread worker = null;
    /**
     * This queue is also the monitor that categorizeText and pollRequest synchronize on.
     */
    private Queue<CategorizeRequest> requestQueue = null;

    static {
        logTag = "";
        // All four flags start false, so every mode is disabled until setCategorizeSettings is
        // called. The settings are static and shared by all instances.
        categorizeSettings = new EnableCategorizeEntity(false,false,false,false);
    }

    /**
     * Passes a null error listener to the base class; errors go only to the
     * CategorizeEventListener given to categorizeText.
     */
    public WordCategorizeModeController(Context context) {
        super(context, (WeakErrorListener)null);
        this.requestQueue = new LinkedBlockingQueue<>();
        DcmLog.enter(logTag, StringDecoder.toString("", 95));
        DcmLog.exit(logTag, StringDecoder.toString("", 5));
    }

    /**
     * Null input leaves the settings unchanged and returns -102; otherwise it stores them and
     * returns 0.
     */
    public static int setCategorizeSettings(EnableCategorizeEntity settings) {
        final String logTag = WordCategorizeModeController.logTag;
        int result = 0;

        DcmLog.enter(logTag, StringDecoder.toString("", 42));
        if (null == settings) {
            result = -102;
        } else {
            categorizeSettings = settings;
        }

        DcmLog.exit(logTag, (new StringBuilder())
                .append(StringDecoder.toString("", 71))
                .append(result)
                .toString());
        return result;
    }

    /**
     * Only registers the model; the classifier is loaded later on the worker thread. It returns 0
     * on success, -102 for a null path, -101 for a threshold outside 0.0 to 1.0, and -104 when the
     * path is missing or is not a regular file. Both ends are accepted, so 1.0 passes and 1.01
     * gives -101.
     */
    public int loadModel(String path, double threshold) {
        String logTag = WordCategorizeModeController.logTag;
        int result = 0;

        DcmLog.enter(logTag, StringDecoder.toString("", -12));
        if (null == path) {
            result = -102;
        } else if (!(threshold > 1.0) && !(threshold < 0.0)) {
            final File modelFile = new File(path);
            if (modelFile.exists() && modelFile.isFile()) {
                // A new object replaces the old one, so the next createModel returns a model with
                // no classifier and the worker loads it.
                model = new CategorizerModel(path, threshold);
                result = 0;
            } else {
                result = -104;
            }
        } else {
            result = -101;
        }

        DcmLog.exit(logTag, (new StringBuilder())
                .append(StringDecoder.toString("", 4))
                .append(result)
                .toString());
        return result;
    }

    public void categorizeText(RecognitionMode mode, String content, CategorizeEventListener listener) {
        final String logTag;
        logTag = WordCategorizeModeController.logTag;
        DcmLog.enter(logTag, (new StringBuilder())
                .append(StringSlicer.substring(3, ""))
                .append((null != mode) ? mode.toString() : (StringSlicer.substring(5, "")))
                .append(StringSlicer.substring(3, ""))
                .append((null != content) ? content : (StringSlicer.substring(71, "")))
                .toString());
        // Null and empty content are only logged here; they are rejected below, after the model
        // and mode checks.
        if (null == content) {
            DcmLog.warning(logTag, (StringSlicer.substring(27, "")),
                    (StringSlicer.substring(609, "")));
        }

        if ((null != content) && content.isEmpty()) {
            DcmLog.warning(logTag, (StringSlicer.substring(64, "")),
                    (StringSlicer.substring(4, "")));
        }

        // Without a registered model or with a disabled mode the call only logs and returns, and
        // no callback is made.
        if ((null != this.model) && (isModeEnabled(mode))) {
            if (!isNonEmpty(content)) {
                DcmLog.debug(logTag, (StringSlicer.substring(-122, "")),
                        (StringSlicer.substring(44, "")));
                DcmLog.exit(logTag, StringSlicer.substring(79, ""));
                return;
            }

            // The request joins a live worker only when done is true. That test runs under the
            // same lock as pollRequest's empty check, so either the worker will still poll this
            // request or it has already cleared done and this call starts a new worker.
            boolean isAlive = isWorkerAlive();
            boolean queued;
            synchronized (this.requestQueue) {
                queued = isAlive && this.worker.isDone() && this.requestQueue.offer(new CategorizeRequest(mode, content));
            }
            if (queued) {
                // ワーカースレッド実行中のため、要求をキューに積むのみ
                DcmLog.debug(logTag, (StringSlicer.substring(2065, "")),
                        (StringSlicer.substring(6, "")));
                DcmLog.debug(logTag, (StringSlicer.substring(3, "")),
                        (new StringBuilder())
                                .append(StringSlicer.substring(-45, ""))
                                .append(content)
                                .append(StringSlicer.substring(735, ""))
                                .append(this.requestQueue.size())
                                .toString());
            } else {
                // ワーカースレッドが残っていれば終了を待つ
                if (isWorkerAlive() && (!this.worker.isDone())) {
                    // Blocks the caller until the old worker ends. An interruption is logged, and
                    // a new worker is started anyway.
                    try {
                        DcmLog.debug(logTag, (StringSlicer.substring(79, "")),
                                (StringSlicer.substring(5, "")));
                        worker.join();
                        DcmLog.debug(logTag, (StringSlicer.substring(855, "")),
                                (StringSlicer.substring(3363, "")));
                    } catch (InterruptedException e1) {
                        DcmLog.warning(logTag, (StringSlicer.substring(325, "")),
                                (StringSlicer.substring(6, "")), e1);
                    }
                }

                // 処理要求をキューに積む
                this.requestQueue.offer(new CategorizeRequest(mode, content));
                // The request is queued before the worker starts, so the first poll in run finds
                // it.
                DcmLog.debug(logTag, (StringSlicer.substring(2597, "")),
                        (new StringBuilder())
                                .append(StringSlicer.substring(6, ""))
                                .append(content)
                                .append(StringSlicer.substring(6, ""))
                                .append(this.requestQueue.size())
                                .toString());

                // ワーカースレッドを生成
                this.worker = new CategorizeThread(new CategorizeListener() {
                    // Results and errors for requests that later calls append to this worker are
                    // also reported to this call's listener.
                    public final String logTag = WordCategorizeModeController.getLogTag() + "" + CategorizeListener.class.getSimpleName();


                    @Override
                    public void onModelReady(CategorizeThread thread, CategorizerModel newModel) {
                        // Records the loaded model as activeModel, which createModel compares with
                        // model.
                        DcmLog.enter(logTag, StringSlicer.substring(21, ""));

                        // 読み込んだモデルを登録
                        WordCategorizeModeController.setActiveModel(WordCategorizeModeController.this, newModel);

                        DcmLog.exit(logTag, StringSlicer.substring(779, ""));
                    }

                    @Override
                    public void onResult(CategorizeThread thread, ResultCategorizeEntity result) {
                        // Each result is forwarded as NOTIFY_CATEGORIZE_COMPLETE; a null listener
                        // drops it.
                        DcmLog.enter(logTag, StringSlicer.substring(2, ""));

                        if (null != listener) {
                            listener.notifyCategorizeEvent(CategorizeEventType.NOTIFY_CATEGORIZE_COMPLETE, result);
                        }

                        DcmLog.exit(logTag, StringSlicer.substring(109, ""));
                    }

                    @Override
                    public void onError(CategorizeThread thread, ErrorInfoEntity error) {
                        // Worker failures reach the caller only here, through
                        // notifyCategorizeError.
                        DcmLog.enter(logTag, StringSlicer.substring(6, ""));

                        if (null != listener) {
                            listener.notifyCategorizeError(error);
                        }

                        DcmLog.exit(logTag, StringSlicer.substring(22, ""));
                    }

                }, new CategorizeRequestSource() {
                    // Reads the controller's fields through the static accessors; it is called
                    // from the worker thread.
                    public final String logTag = WordCategorizeModeController.getLogTag() + "" + CategorizeRequestSource.class.getSimpleName();


                    @Override
                    public CategorizerModel createModel(CategorizeThread thread) {
                        DcmLog.enter(logTag, StringDecoder.toString("", -85));

                        CategorizerModel ret = null;
                        CategorizerModel current = WordCategorizeModeController.getModel(WordCategorizeModeController.this);
                        CategorizerModel active = WordCategorizeModeController.getActiveModel(WordCategorizeModeController.this);
                        // Both branches return the controller's model field: when the two differ
                        // model is returned, and when they are equal activeModel is the same
                        // object.
                        if (current != active) {
                            DcmLog.debug(logTag, StringDecoder.toString("", 28),
                                    StringDecoder.toString("", 189));
                            ret = WordCategorizeModeController.getModel(WordCategorizeModeController.this);
                        } else {
                            DcmLog.debug(logTag, StringDecoder.toString("", 2907),
                                    StringDecoder.toString("", -82));
                            ret = WordCategorizeModeController.getActiveModel(WordCategorizeModeController.this);
                        }

                        DcmLog.exit(logTag, StringDecoder.toString("", 3));
                        return ret;
                    }

                    @Override
                    public CategorizeRequest pollRequest(CategorizeThread thread) {
                        DcmLog.enter(logTag, StringDecoder.toString("", 75));

                        CategorizeRequest ret = null;

                        // Same monitor as categorizeText, so the empty check and the clearing of
                        // done happen together with respect to its check-and-offer.
                        synchronized (WordCategorizeModeController.this.requestQueue) {
                            if (!WordCategorizeModeController.this.requestQueue.isEmpty()) {
                                ret = WordCategorizeModeController.this.requestQueue.poll();
                            } else {
                                thread.done = false; // キューが空: 以後の要求は新しいワーカースレッドで処理する
                            }
                        }

                        DcmLog.exit(logTag, (new StringBuilder())
                                .append(StringDecoder.toString("", 184))
                                .append((null != ret) ? (new StringBuilder())
                                        .append(StringDecoder.toString("", 6))
                                        .append(ret.getText())
                                        .append("")
                                        .toString() : StringDecoder.toString("", 34))
                                .append(StringDecoder.toString("", 385))
                                .append(WordCategorizeModeController.this.requestQueue.size())
                                .toString());
                        return ret;
                    }

                });

                DcmLog.debug(logTag, (StringSlicer.substring(2501, "")),
                        (StringSlicer.substring(106, "")));
                // The worker inherits this call's listener and will also drain requests appended
                // later while its done flag is true.
                this.worker.start();
            }

            DcmLog.exit(logTag, StringSlicer.substring(64, ""));
        } else {
            DcmLog.debug(logTag, (StringSlicer.substring(50, "")),
                    (StringSlicer.substring(96, "")));
            DcmLog.exit(logTag, StringSlicer.substring(85, ""));
        }
    }

    /**
     * モードコントローラー内では使用しない.
     */
    @Override
    public SpeechRecognizer.State getState() {
        // Returns null as the state, so callers of this controller must accept a null state.
        final String logTag = WordCategorizeModeController.logTag;
        DcmLog.enter(logTag, StringSlicer.substring(4, ""));
        /* 処理無し */
        DcmLog.exit(logTag, (new StringBuilder()).append(StringSlicer.substring(59, "")).append((Object) null).toString());
        return null;
    }

    @Override
    public void stopEchoCanceller(WeakErrorListener el) {
        // Only logs; there is no echo canceller in this controller.
        final String logTag = WordCategorizeModeController.logTag;
        DcmLog.enter(logTag, (StringSlicer.substring(-15, "")));

        /* モードコン内では使用しない */

        DcmLog.exit(logTag, (StringSlicer.substring(855, "")));
    }

    @Override
    public boolean isUseDSR() {
        // Always reports false.
        final String logTag = WordCategorizeModeController.logTag;
        DcmLog.enter(logTag, (StringSlicer.substring(109, "")));

        /* モードコン内では使用しない */
        boolean isUse = false;

        DcmLog.exit(logTag, (new StringBuilder()
                .append((StringSlicer.substring(915, "")))
                .append(isUse))
                .toString());
        return isUse;
    }

    @Override
    public void sendMeta(SebastienParameterEntity param, WeakErrorListener errorListener) {
        final String logTag = WordCategorizeModeController.logTag;
        String header = StringDecoder.toString("", 957);

        DcmLog.enter(logTag, header);
        DcmLog.exit(logTag, StringDecoder.toString("", 2597));
    }

    @Override
    public int startEchoCanceller(MelodyFileParameterEntity param, BaseRecognitionModeController.WeakErrorListener errorListener) {
        // Always returns 0 without starting anything.
        final String logTag = WordCategorizeModeController.logTag;
        int bargeInType =  0;
        String header = StringDecoder.toString("", 57);

        DcmLog.enter(logTag, header);
        /* モードコン内では使用しない */
        DcmLog.exit(logTag, StringDecoder.toString("", 91));
        return bargeInType;
    }

    @Override
    public void startRecognition(ModelBaseEntity model, RoamingParameterEntity roaming,
            SebastienParameterEntity sebastienInfo, boolean modelIsBusy, WeakErrorListener errorListener) {
        // Recognition is not used in this controller; categorizeText is the only entry point that
        // does work.
        final String logTag = WordCategorizeModeController.logTag;
        String header = StringDecoder.toString("", 4);

        DcmLog.enter(logTag, header);
        /* モードコン内では使用しない */
        DcmLog.exit(logTag, StringDecoder.toString("", 3));
    }

    @Override
    public void playMelody(MelodyFileParameterEntity melody, WeakErrorListener errorListener) {
        // Only logs; no melody is played.
        final String logTag = WordCategorizeModeController.logTag;
        String header = StringDecoder.toString("", 3);

        DcmLog.enter(logTag, header);
        /* モードコン内では使用しない */
        DcmLog.exit(logTag, StringDecoder.toString("", 6));
    }

    @Override
    public void stopRecognition(WeakErrorListener errorListener) {
        // Only logs; categorization workers are not stopped by this call.
        final String logTag = WordCategorizeModeController.logTag;
        String header = ((StringSlicer.substring(-103, "")));

        DcmLog.enter(logTag, header);
        /* モードコン内では使用しない */
        DcmLog.exit(logTag, (StringSlicer.substring(185, "")));
    }

    public void finishRecognition() {
        // Only logs; a running worker keeps draining the queue.
        final String logTag = WordCategorizeModeController.logTag;
        DcmLog.enter(logTag, (StringSlicer.substring(391, "")));
        /* モードコン内では使用しない */
        DcmLog.exit(logTag, StringSlicer.substring(18, ""));
    }

    @Override
    public void cancelRecognition(WeakErrorListener errorListener) {
        // Only logs; queued categorize requests are not cancelled.
        final String logTag = WordCategorizeModeController.logTag;
        String header = ((StringSlicer.substring(-86, "")));

        DcmLog.enter(logTag, header);
        /* モードコン内では使用しない */
        DcmLog.exit(logTag, (StringSlicer.substring(88, "")));
    }

    @Override
    public void stopMelody(WeakErrorListener errorListener) {
        // Only logs and returns.
        final String logTag = WordCategorizeModeController.logTag;
        String header = ((StringSlicer.substring(3, "")));

        DcmLog.enter(logTag, header);
        /* モードコン内では使用しない */
        DcmLog.exit(logTag, (StringSlicer.substring(4, "")));
        return;
    }

    @Override
    public void cancelVoiceRecognitionTimers() {
        // Only logs; this controller sets no timers.
        final String logTag = WordCategorizeModeController.logTag;
        String header = ((StringSlicer.substring(78, "")));

        DcmLog.enter(logTag, header);
        /* モードコン内では使用しない */

        DcmLog.exit(logTag, (StringSlicer.substring(2597, "")));
    }

    /**
     * Empty body, with no logging.
     */
    @Override
    public void cancelSpeechRequest() {
        /* モードコン内では使用しない */
    }

    /**
     * Maps each of the four handled modes to its settings flag; a null mode or any other mode
     * gives false.
     */
    private static boolean isModeEnabled(RecognitionMode mode) {
        boolean enabled = false;
        final String logTag = WordCategorizeModeController.logTag;
        DcmLog.enter(logTag,(StringSlicer.substring(5, "")));

        if (null != categorizeSettings) {
            if (mode == RecognitionMode.HW_ALWAYS_RECOGNITION_MODE) {
                enabled = categorizeSettings.isHWEnabled();
            } else if (mode == RecognitionMode.SW_ALWAYS_RECOGNITION_MODE) {
                enabled = categorizeSettings.isSWEnabled();
            } else if (mode == RecognitionMode.VOICE_RECOGNITION_MODE) {
                enabled = categorizeSettings.isVoiceEnabled();
            } else if (mode == RecognitionMode.SEND_TEXT_MODE) {
                enabled = categorizeSettings.isTextEnabled();
            }
        }

        DcmLog.exit(logTag,(new StringBuilder())
                .append((StringSlicer.substring(122, "")))
                .append(enabled)
                .toString());

        return enabled;
    }

    /**
     * True only for a non-null string of length at least 1; the local named empty holds this
     * non-empty result.
     */
    public static boolean isNonEmpty(String s) {
        final String logTag = WordCategorizeModeController.logTag;
        DcmLog.enter(logTag,(StringDecoder.toString("", -14)));

        final boolean empty = ((null != s) && (!s.isEmpty()));

        DcmLog.exit(logTag,(new StringBuilder())
                .append((StringDecoder.toString("", 3)))
                .append(empty)
                .toString());

        return empty;
    }

    /**
     * False when no worker was ever created or the last one has finished running.
     */
    private boolean isWorkerAlive() {
        boolean alive = false;

        if ((null != this.worker) && (this.worker.isAlive())) {
            alive = true;
        }

        return alive;
    }

    // フィールドのアクセッサ

    public static WordCategorizeModeController.CategorizerModel getActiveModel(WordCategorizeModeController m) {
        // Static accessors let the anonymous listener and request source read and write the
        // enclosing controller's fields.
        return m.activeModel;
    }

    public static WordCategorizeModeController.CategorizerModel getModel(WordCategorizeModeController m) {
        return m.model;
    }

    /**
     * Returns the live queue object, which is also the lock used by categorizeText and
     * pollRequest.
     */
    public static Queue getRequestQueue(WordCategorizeModeController m) {
        return m.requestQueue;
    }

    public static WordCategorizeModeController.CategorizerModel setActiveModel(WordCategorizeModeController m, CategorizerModel model) {
        // Called from onModelReady on the worker thread; it returns its argument.
        m.activeModel = model;
        return model;
    }

    /**
     * Gives inner and anonymous classes the base tag to prefix their own log tags with.
     */
    public static String getLogTag() {
        return logTag;
    }

}
