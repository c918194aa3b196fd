package com.ixvano.android.mascot.voiceassist.keyword;

import android.content.Context;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.frameworks.rx.RxHttpObservableBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The keyword (wake word) models of the always-on voice recognition: asks the model server (URL from the resource
 * recognition_model_url) where the recognition and section models are, downloads them into the app's files and
 * tells whether they are present.
 */
public final class KeyWordModelInfoManager {

    /**
     * URL of the model-URL API. HttpConnectionFactory sends no cookies to it. It is read from the resources by
     * getInstance(); until then it holds the path part of that resource.
     */
    public static String RECOGNITION_MODEL_URL = "/recognition_model_url";

    private static final String MODEL_DIR = "keyword";
    private static final String RECOGNITION_MODEL_FILE = "recognition.model";
    private static final String SECTION_MODEL_FILE = "section.model";

    private static KeyWordModelInfoManager sInstance;
    private static volatile boolean sRecognitionModelDownloading;

    private final Context mContext;

    /** One file to download: from where, to which file. */
    public static final class ModelDownloadInfo {
        public final String url;
        public final File file;

        public ModelDownloadInfo(String url, File file) {
            this.url = url;
            this.file = file;
        }
    }

    private KeyWordModelInfoManager(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized KeyWordModelInfoManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new KeyWordModelInfoManager(context);
            RECOGNITION_MODEL_URL = sInstance.mContext.getString(R.string.recognition_model_url);
        }
        return sInstance;
    }

    public static boolean isRecognintionModelDownloading() {
        return sRecognitionModelDownloading;
    }

    public static void setRecognintionModelDownloading(boolean downloading) {
        sRecognitionModelDownloading = downloading;
    }

    private File getModelDir() {
        return new File(mContext.getFilesDir(), MODEL_DIR);
    }

    public File getRecognitionModelFile() {
        return new File(getModelDir(), RECOGNITION_MODEL_FILE);
    }

    public File getSectionModelFile() {
        return new File(getModelDir(), SECTION_MODEL_FILE);
    }

    public boolean isExistRecognitionModel() {
        return getRecognitionModelFile().isFile();
    }

    public boolean isExistSectionModel() {
        return getSectionModelFile().isFile();
    }

    public void deleteRecognitionModel() {
        getRecognitionModelFile().delete();
    }

    public void deleteSectionModel() {
        getSectionModelFile().delete();
    }

    /**
     * Gets the model URLs, then downloads the models that are missing or that the server marks for update.
     * The observer is called on the main thread; it completes when all files are stored.
     */
    public void downloadRecognitionModel(Observer<Object> observer) {
        setRecognintionModelDownloading(true);
        new RxHttpObservableBuilder<RecognitionModelUrlResult>(mContext)
                .setMethod(RxHttpObservableBuilder.RequestMethod.GET)
                .setUrl(RECOGNITION_MODEL_URL)
                .setResponseClass(RecognitionModelUrlResult.class)
                .build()
                .flatMap(this::downloadModels)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private ObservableSource<Object> downloadModels(RecognitionModelUrlResult result) throws IOException {
        if (result.getResponceCode() != RecognitionModelUrlResult.RESPONSE_OK) {
            throw new IOException("model url response " + result.getResponceCode());
        }
        List<ModelDownloadInfo> infos = new ArrayList<>();
        if (result.getAudioFileUrl() != null && (result.getNeedAudioUpdate() != 0 || !isExistRecognitionModel())) {
            infos.add(new ModelDownloadInfo(result.getAudioFileUrl(), getRecognitionModelFile()));
        }
        if (result.getSectionFileUrl() != null && (result.getNeedSectionUpdate() != 0 || !isExistSectionModel())) {
            infos.add(new ModelDownloadInfo(result.getSectionFileUrl(), getSectionModelFile()));
        }
        List<Observable<Object>> downloads = new ArrayList<>();
        for (ModelDownloadInfo info : infos) {
            downloads.add(Observable.create(new ModelDownloadSubscriber(this, info)));
        }
        return Observable.concat(downloads);
    }

    /** Runs one model download (called by ModelDownloadSubscriber). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static void subscribeModelDownload(KeyWordModelInfoManager manager, ModelDownloadInfo info,
            ObservableEmitter emitter) {
        RxHttpObservableBuilder<Object> builder = new RxHttpObservableBuilder<Object>(manager.mContext)
                .setMethod(RxHttpObservableBuilder.RequestMethod.GET)
                .setUrl(info.url)
                .setResponseParser(new ModelDownloadSubscriber(manager, info));
        RxHttpObservableBuilder.subscribeRequest(builder, emitter);
    }

    /** Stores the body of a model download in its file (via a temporary file); returns the file. */
    static Object parseModelResponse(KeyWordModelInfoManager manager, ModelDownloadInfo info,
            HttpURLConnection connection) throws IOException {
        File dir = info.file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("can't create " + dir);
        }
        File temp = new File(info.file.getPath() + ".tmp");
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
        if (!temp.renameTo(info.file)) {
            temp.delete();
            throw new IOException("can't store " + info.file);
        }
        return info.file;
    }
}
