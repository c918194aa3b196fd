/*
 * Runnable that prepares a recognizer's stream for listening. It reads the utterance info from the
 * given stream and passes its samples per frame to setInputGain. It then reads the recognizer's
 * mode: SW_ALWAYS_RECOGNITION_MODE gets an AlwaysModeStreamListener on the stream returned by
 * getStream, and any other mode gets a DefaultModeStreamListener. If setup throws
 * InvalidStateException or StreamException, it logs the error with DcmLog and returns. Otherwise
 * it re-reads the mode and makes the first call the chosen listener would make: onStreamUpdated
 * with -100, or runTertiaryStep.
 */
package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.http2.ServerRecognitionController$StringCodec;
import jp.co.brimeto.vgate.asr.common.UtteranceInfo;
import jp.co.brimeto.vgate.asr.common.UtteranceStream;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import com.ixvano.okhttp3.internal.http1.HeadersReader$1;

import jp.co.brimeto.vgate.asr.exception.InvalidStateException;
import jp.co.brimeto.vgate.asr.exception.StreamException;

/**
 * The listeners keep a reference to this task and read its recognizer field on every update, so
 * the task lives as long as its listener.
 */
class RecognizerSebastien$StreamStartTask implements Runnable {

    /**
     * Receives the gain setting, owns the stream the listener is attached to, and is the target of
     * the follow-up call.
     */
    final RecognizerSebastien recognizer;
    /**
     * Used here only for getUtteranceInfo; the listener goes on whatever stream
     * RecognizerSebastien.getStream returns for the recognizer.
     */
    final UtteranceStream stream;

    public RecognizerSebastien$StreamStartTask(RecognizerSebastien recognizer,
                                               UtteranceStream stream) {
        this.recognizer = recognizer;
        this.stream = stream;
    }

    @Override
    public void run() {
        // These step counters are only compared with zero. They are declared outside the try so
        // that both the catch handler and the follow-up code after the try can use them.
        int exitStep = 15;
        int midStep = 6;
        int errorStep = 14;
        int alwaysStep = 5;
        int seed = 1;
        // mode is assigned inside the try. The catch handler ends with return, so mode is
        // definitely assigned where it is compared after the try.
        RecognitionMode mode;
        try {
            // Pass the frame size on and register the listener for the current mode
            RecognizerSebastien owner = recognizer;
            int infoFlag = Integer.parseInt("");
            RecognizerSebastien target = null;
            UtteranceInfo info;
            int infoStep;
            // The zero-flag path reads info from the stream. infoStep is 13 or 14, nonzero either
            // way, so setInputGain runs with whatever info holds.
            if (infoFlag != 0) {
                info = null;
                infoStep = 13;
            } else {
                info = stream.getUtteranceInfo();
                infoStep = 14;
            }
            if (infoStep != 0) {
                RecognizerSebastien.setInputGain(owner, info.getSamplePerFrame());
            }
            // The mode is read here to pick the listener and read again after the try to pick the
            // follow-up call. A mode change between the reads pairs one listener with the other
            // mode's follow-up.
            RecognitionMode currentMode = RecognizerSebastien.getMode(recognizer);
            mode = RecognitionMode.SW_ALWAYS_RECOGNITION_MODE;
            int logStep = 8;
            // Three texts are built through HeadersReader and the StringCodec, each chosen by a
            // remainder test on a freshly fetched HeadersReader key, and are logged with
            // DcmLog.unitTest. logStep starts at 8 and may become 13, so target is always set
            // before getStream.
            if (currentMode == mode) {
                int key = HeadersReader$1.replace();
                String firstText;
                if (key * 3 % key == 0) {
                    firstText = "";
                } else {
                    firstText = HeadersReader$1.replace("", 102);
                }
                int firstStep;
                if (Integer.parseInt("") != 0) {
                    firstStep = 6;
                } else {
                    firstText = HeadersReader$1.replace(firstText, 159);
                    firstStep = 15;
                }
                int key1;
                if (firstStep != 0) {
                    key1 = HeadersReader$1.replace();
                } else {
                    key1 = 1;
                }
                String secondText;
                if (key1 * 3 % key1 == 0) {
                    secondText = "";
                } else {
                    secondText = ServerRecognitionController$StringCodec.lastIndexOf(27, "");
                }
                if (Integer.parseInt("") == 0) {
                    secondText = HeadersReader$1.replace(secondText, 3);
                }
                int key2 = HeadersReader$1.replace();
                String thirdText;
                if (key2 * 5 % key2 != 0) {
                    thirdText = HeadersReader$1.replace("", 37);
                } else {
                    thirdText = "";
                }
                if (Integer.parseInt("") == 0) {
                    thirdText = HeadersReader$1.replace(thirdText, 3);
                    logStep = 13;
                }
                if (logStep != 0) {
                    DcmLog.unitTest(firstText, secondText, thirdText);
                    target = recognizer;
                }
                // This listener forwards each remaining count from the stream to onStreamUpdated.
                RecognizerSebastien.getStream(target).setListener(
                        new RecognizerSebastien$StreamStartTask$AlwaysModeStreamListener(this));
            } else {
                // This branch mirrors the one above with other constants: three texts are logged
                // with unitTest, and logStep stays nonzero, so target is set before the listener
                // is attached.
                int key = HeadersReader$1.replace();
                String firstText;
                if (key * 4 % key == 0) {
                    firstText = "";
                } else {
                    firstText = ServerRecognitionController$StringCodec.lastIndexOf(15, "");
                }
                int firstStep;
                if (Integer.parseInt("") != 0) {
                    firstStep = 9;
                } else {
                    firstText = HeadersReader$1.replace(firstText, 18);
                    firstStep = 11;
                }
                int key1;
                if (firstStep != 0) {
                    key1 = HeadersReader$1.replace();
                } else {
                    key1 = 1;
                }
                String secondText;
                if (key1 * 5 % key1 == 0) {
                    secondText = "";
                } else {
                    secondText = HeadersReader$1.replace("", 61);
                }
                if (Integer.parseInt("") == 0) {
                    secondText = HeadersReader$1.replace(secondText, 625);
                    logStep = 13;
                }
                int key2;
                if (logStep != 0) {
                    key2 = HeadersReader$1.replace();
                } else {
                    key2 = 1;
                }
                String thirdText;
                if (key2 * 3 % key2 != 0) {
                    thirdText = HeadersReader$1.replace("", 114);
                } else {
                    thirdText = "";
                }
                int thirdStep;
                if (Integer.parseInt("") != 0) {
                    thirdStep = 7;
                } else {
                    thirdText = HeadersReader$1.replace(thirdText, 87);
                    thirdStep = 10;
                }
                if (thirdStep != 0) {
                    DcmLog.unitTest(firstText, secondText, thirdText);
                    target = recognizer;
                }
                // This listener uses the count only in its log and calls runTertiaryStep on each
                // update.
                RecognizerSebastien.getStream(target).setListener(
                        new RecognizerSebastien$StreamStartTask$DefaultModeStreamListener(this));
            }
        } catch (InvalidStateException | StreamException e) {
            // The handler skips the follow-up call. It logs three unitTest texts, then
            // DcmLog.error with the caught exception, then an exit record, and returns.
            int key = HeadersReader$1.replace();
            String firstText;
            if (key * 3 % key != 0) {
                firstText = HeadersReader$1.replace("", 5);
            } else {
                firstText = "";
            }
            int firstStep;
            if (Integer.parseInt("") != 0) {
                firstStep = 15;
            } else {
                firstText = HeadersReader$1.replace(firstText, 3477);
                firstStep = 14;
            }
            int key1;
            if (firstStep != 0) {
                key1 = HeadersReader$1.replace();
            } else {
                key1 = 1;
            }
            String rawSecond;
            if (key1 * 4 % key1 == 0) {
                rawSecond = "";
            } else {
                rawSecond = HeadersReader$1.replace("", 19);
            }
            String secondText;
            int secondStep;
            if (Integer.parseInt("") != 0) {
                secondText = rawSecond;
                secondStep = 5;
            } else {
                secondText = HeadersReader$1.replace(rawSecond, 6);
                secondStep = 7;
            }
            int key2;
            if (secondStep != 0) {
                key2 = HeadersReader$1.replace();
            } else {
                key2 = 1;
            }
            String thirdText;
            if (key2 * 5 % key2 == 0) {
                thirdText = "";
            } else {
                thirdText = HeadersReader$1.replace("", 4);
            }
            int thirdStep;
            if (Integer.parseInt("") != 0) {
                thirdStep = 11;
            } else {
                thirdText = HeadersReader$1.replace(thirdText, 1849);
                thirdStep = 2;
            }
            // thirdStep is 2 or 11, so the unitTest record is written on both paths before key3 is
            // fetched.
            int key3;
            if (thirdStep != 0) {
                DcmLog.unitTest(firstText, secondText, thirdText);
                key3 = HeadersReader$1.replace();
            } else {
                key3 = 1;
            }
            String rawErrorFirst;
            if (key3 * 3 % key3 == 0) {
                rawErrorFirst = "";
            } else {
                rawErrorFirst = HeadersReader$1.replace("", 99);
            }
            String errorFirst;
            int errorFirstStep;
            if (Integer.parseInt("") != 0) {
                errorFirst = rawErrorFirst;
                errorFirstStep = 10;
            } else {
                errorFirst = HeadersReader$1.replace(rawErrorFirst, 4);
                errorFirstStep = 9;
            }
            int key4;
            if (errorFirstStep != 0) {
                key4 = HeadersReader$1.replace();
            } else {
                key4 = 1;
            }
            String errorSecond;
            if (key4 * 5 % key4 == 0) {
                errorSecond = "";
            } else {
                errorSecond = HeadersReader$1.replace("",
                        122);
            }
            // midStep starts at 6 and becomes 2 only on the zero-flag path, so key5 is fetched
            // from HeadersReader either way.
            if (Integer.parseInt("") == 0) {
                errorSecond = HeadersReader$1.replace(errorSecond, 57);
                midStep = 2;
            }
            int key5;
            if (midStep != 0) {
                key5 = HeadersReader$1.replace();
            } else {
                key5 = 1;
            }
            String errorThird;
            if (key5 * 3 % key5 != 0) {
                errorThird = ServerRecognitionController$StringCodec.lastIndexOf(87, "");
            } else {
                errorThird = "";
            }
            // errorStep starts at 14 and may become 4, so DcmLog.error always receives the
            // exception.
            if (Integer.parseInt("") != 0) {
                errorStep = 4;
            } else {
                errorThird = HeadersReader$1.replace(errorThird, -34);
            }
            int key6;
            if (errorStep != 0) {
                DcmLog.error(errorFirst, errorSecond, errorThird, e);
                key6 = HeadersReader$1.replace();
            } else {
                key6 = 1;
            }
            String exitText;
            if (key6 * 2 % key6 != 0) {
                exitText = ServerRecognitionController$StringCodec.lastIndexOf(94, "");
            } else {
                exitText = "";
            }
            if (Integer.parseInt("") == 0) {
                exitText = HeadersReader$1.replace(exitText, 5);
                exitStep = 4;
            }
            // exitStep is 15 or 4 here, so seed is replaced by a HeadersReader value before the
            // exit remainder test divides by it.
            if (exitStep != 0) {
                seed = HeadersReader$1.replace();
            }
            DcmLog.exit(exitText,
                    HeadersReader$1.replace(seed * 2 % seed == 0 ? ""
                    : ServerRecognitionController$StringCodec.lastIndexOf(39,
                    ""), 21));
            // Returning here prevents the follow-up call below from running after setup failed.
            return;
        }
        // This is reached only after the listener was attached. The follow-up call matches the one
        // that listener makes on each update.
        if (RecognizerSebastien.getMode(recognizer) == mode) {
            int key = HeadersReader$1.replace();
            String firstText;
            if (key * 2 % key != 0) {
                firstText = ServerRecognitionController$StringCodec.lastIndexOf(50, "");
            } else {
                firstText = "";
            }
            if (Integer.parseInt("") != 0) {
                alwaysStep = 13;
            } else {
                firstText = HeadersReader$1.replace(firstText, 2223);
            }
            // alwaysStep is 5 or 13, so seed always comes from HeadersReader before the remainder
            // test below.
            if (alwaysStep != 0) {
                seed = HeadersReader$1.replace();
            }
            String secondText;
            if (seed * 4 % seed != 0) {
                secondText = ServerRecognitionController$StringCodec.lastIndexOf(85, "");
            } else {
                secondText = "";
            }
            if (Integer.parseInt("") == 0) {
                secondText = HeadersReader$1.replace(secondText, 4);
            }
            int key1 = HeadersReader$1.replace();
            String thirdText;
            if (key1 * 2 % key1 != 0) {
                thirdText = HeadersReader$1.replace("", 82);
            } else {
                thirdText = "";
            }
            DcmLog.unitTest(firstText, secondText,
                    Integer.parseInt("") == 0 ? HeadersReader$1.replace(thirdText, 4) : thirdText);
            // The fixed value -100 goes into the same count parameter that the always-mode
            // listener fills from the stream.
            RecognizerSebastien.onStreamUpdated(recognizer, -100);
        } else {
            int key = HeadersReader$1.replace();
            String firstText;
            if (key * 3 % key == 0) {
                firstText = "";
            } else {
                firstText = HeadersReader$1.replace("", 78);
            }
            int firstStep;
            if (Integer.parseInt("") != 0) {
                firstStep = 12;
            } else {
                firstText = HeadersReader$1.replace(firstText, 23);
                firstStep = 14;
            }
            int key1;
            if (firstStep != 0) {
                key1 = HeadersReader$1.replace();
            } else {
                key1 = 1;
            }
            String secondText;
            if (key1 * 5 % key1 == 0) {
                secondText = "";
            } else {
                secondText = HeadersReader$1.replace("", 63);
            }
            // Only the success path reaches this point, so midStep still holds its starting 6
            // unless set to 14 here, and seed is fetched on both paths.
            if (Integer.parseInt("") == 0) {
                secondText = HeadersReader$1.replace(secondText, 5);
                midStep = 14;
            }
            if (midStep != 0) {
                seed = HeadersReader$1.replace();
            }
            String thirdText;
            if (seed * 5 % seed == 0) {
                thirdText = "";
            } else {
                thirdText = HeadersReader$1.replace("", 42);
            }
            DcmLog.unitTest(firstText, secondText,
                    Integer.parseInt("") == 0 ? HeadersReader$1.replace(thirdText, 34) : thirdText);
            // This is the same call the default-mode listener makes on each update, made once here
            // right after registration.
            RecognizerSebastien.runTertiaryStep(recognizer);
        }
    }
}
