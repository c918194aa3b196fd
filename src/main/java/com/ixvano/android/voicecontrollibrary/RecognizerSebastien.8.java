package com.ixvano.android.voicecontrollibrary;
import com.ixvano.android.voicecontrollibrary.http2.ServerRecognitionController$2;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.UtteranceStream;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import com.ixvano.okhttp3.internal.http1.HeadersReader$1;
import java.util.concurrent.ExecutorService;

public class RecognizerSebastien extends RecognizerBase {

    public class AudioRingBuffer {
        private short[] samples;
        private int readPos;
        private int writePos;
        private int frameSize;
        private int available;
        private int filledBlocks;
        private boolean finished;
        private final String label;

        public AudioRingBuffer(int n, int frameSize) {
            int key = ServerRecognitionController$2.lastIndexOf();
            label = ServerRecognitionController$2.lastIndexOf(116,
                    key * 4 % key != 0 ? HeadersReader$1.replace("", 34) : "");
            samples = new short[n * frameSize];
            readPos = 0;
            writePos = 0;
            this.frameSize = frameSize;
            available = 0;
            filledBlocks = 0;
            finished = false;
        }

        public int getAvailable() {
            return available;
        }

        public int getFrameSize() {
            return frameSize;
        }

        public void setFinished(boolean finished) {
            try {
                this.finished = finished;
            } catch (RecognizerSebastien$ArrayOutOfBoundsException ignored) {}
        }

        public static boolean isFinished(AudioRingBuffer buffer) {
            return buffer.finished;
        }

        /**
         * 音声データを書き込みRingBuffノ残りサイズを更新
         * @param size 書き込むデータ量
         * @param buffer 書き込むデータ
         */
        public int write(int size, short[] buffer) {
            try {
                if (size * frameSize > buffer.length) {
                    int key = ServerRecognitionController$2.lastIndexOf();
                    String tag = ServerRecognitionController$2.lastIndexOf(1197,
                            key * 3 % key == 0 ? "" : ServerRecognitionController$2.lastIndexOf(52, ""));
                    key = ServerRecognitionController$2.lastIndexOf();
                    String message = ServerRecognitionController$2.lastIndexOf(20,
                            key * 5 % key != 0 ? HeadersReader$1.replace("", 119) : "");
                    key = ServerRecognitionController$2.lastIndexOf();
                    String detail = ServerRecognitionController$2.lastIndexOf(6,
                            key * 2 % key == 0 ? "" : HeadersReader$1.replace("", 72));
                    DcmLog.unitTest(tag, message, detail);
                    size = buffer.length / frameSize;
                }

                int filled = 0;
                for (int i = 0; i < size; i++) {
                    int key = ServerRecognitionController$2.lastIndexOf();
                    String tag = ServerRecognitionController$2.lastIndexOf(14,
                            key * 3 % key != 0 ? ServerRecognitionController$2.lastIndexOf(82, "") : "");
                    key = ServerRecognitionController$2.lastIndexOf();
                    String message = ServerRecognitionController$2.lastIndexOf(1551,
                            key * 3 % key == 0 ? "" : ServerRecognitionController$2.lastIndexOf(18, ""));
                    key = ServerRecognitionController$2.lastIndexOf();
                    String detail = ServerRecognitionController$2.lastIndexOf(28,
                            key * 5 % key == 0 ? "" : HeadersReader$1.replace("", 102));
                    DcmLog.unitTest(tag, message, detail);
                    System.arraycopy(buffer, i * frameSize, samples, writePos, frameSize);

                    writePos = (writePos + frameSize) % samples.length;
                    filledBlocks++;
                    // buffer overflowed: the oldest block is dropped
                    if (filledBlocks > samples.length / frameSize) {
                        key = ServerRecognitionController$2.lastIndexOf();
                        String fullTag = ServerRecognitionController$2.lastIndexOf(3,
                                key * 2 % key == 0 ? "" : ServerRecognitionController$2.lastIndexOf(76, ""));
                        key = ServerRecognitionController$2.lastIndexOf();
                        String fullMessage = ServerRecognitionController$2.lastIndexOf(3,
                                key * 4 % key != 0 ? ServerRecognitionController$2.lastIndexOf(108, "") : "");
                        key = ServerRecognitionController$2.lastIndexOf();
                        String fullDetail = ServerRecognitionController$2.lastIndexOf(1645,
                                key * 3 % key == 0 ? "" : ServerRecognitionController$2.lastIndexOf(72, ""));
                        DcmLog.unitTest(fullTag, fullMessage, fullDetail);

                        readPos = writePos;
                        available++;
                        filledBlocks--;
                    }

                    filled++;
                }
                return filled;
            } catch (RecognizerSebastien$ArrayOutOfBoundsException ignored) {
                return 0;
            }
        }

        /**
         * Returns the number of frames read, or -1 once the buffer is empty and finished.
         */
        public int read(int size, short[] buffer) {
            try {
                if (size * frameSize > buffer.length) {
                    int key = HeadersReader$1.replace();
                    String tag = HeadersReader$1.replace(
                            key * 5 % key != 0 ? HeadersReader$1.replace("", 19) : "", 1521);
                    key = HeadersReader$1.replace();
                    String message = HeadersReader$1.replace(
                            key * 4 % key == 0 ? "" : ServerRecognitionController$2.lastIndexOf(26, ""), 3);
                    key = HeadersReader$1.replace();
                    String detail = HeadersReader$1.replace(
                            key * 5 % key != 0 ? ServerRecognitionController$2.lastIndexOf(26, "") : "", 1517);
                    DcmLog.unitTest(tag, message, detail);
                    size = buffer.length / frameSize;
                }

                int i = 0;
                while (i < size) {
                    int key = HeadersReader$1.replace();
                    String tag = HeadersReader$1.replace(
                            key * 2 % key != 0 ? HeadersReader$1.replace("", 39) : "", 75);
                    key = HeadersReader$1.replace();
                    String message = HeadersReader$1.replace(
                            key * 5 % key != 0 ? ServerRecognitionController$2.lastIndexOf(32, "") : "", 4);
                    key = HeadersReader$1.replace();
                    String detail = HeadersReader$1.replace(
                            key * 4 % key != 0 ? ServerRecognitionController$2.lastIndexOf(67, "") : "", 1323);
                    DcmLog.unitTest(tag, message, detail);
                    if (filledBlocks != 0) {
                        System.arraycopy(samples, readPos, buffer, i * frameSize, frameSize);

                        readPos = (readPos + frameSize) % samples.length;
                        filledBlocks--;
                        available++;
                    } else {
                        key = HeadersReader$1.replace();
                        String emptyTag = HeadersReader$1.replace(
                                key * 3 % key == 0 ? "" : HeadersReader$1.replace("", 71), 529);
                        key = HeadersReader$1.replace();
                        String emptyMessage = HeadersReader$1.replace(
                                key * 4 % key != 0 ? ServerRecognitionController$2.lastIndexOf(55, "") : "", -30);
                        key = HeadersReader$1.replace();
                        DcmLog.unitTest(emptyTag, emptyMessage, HeadersReader$1.replace(
                                key * 5 % key != 0 ? HeadersReader$1.replace("", 70) : "", 531));
                        break;
                    }
                    i++;
                }
                if (i == 0 && finished) {
                    int key = HeadersReader$1.replace();
                    String tag = HeadersReader$1.replace(
                            key * 5 % key != 0 ? HeadersReader$1.replace("", 122) : "", 7);
                    key = HeadersReader$1.replace();
                    String message = HeadersReader$1.replace(
                            key * 2 % key != 0 ? ServerRecognitionController$2.lastIndexOf(109, "") : "", 119);
                    key = HeadersReader$1.replace();
                    DcmLog.unitTest(tag, message, HeadersReader$1.replace(
                            key * 4 % key != 0 ? ServerRecognitionController$2.lastIndexOf(41, "") : "", -58));
                    return -1;
                }
                return i;
            } catch (RecognizerSebastien$ArrayOutOfBoundsException ignored) {
                return 0;
            }
        }
    }

    private UtteranceStream utteranceStream;
    private ExecutorService executor;
    private String sessionId;
    private boolean started;
    private boolean active;
    private boolean paused;

    public class WorkerThread extends Thread {
        private static final String EMPTY_STRING = "";
    }
}
