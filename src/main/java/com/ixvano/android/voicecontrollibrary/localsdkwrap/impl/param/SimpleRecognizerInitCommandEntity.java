/*
 * Builds the recognizer initialization command as a Gson-mapped object. The constructor sets
 * mCommand, and fluent setters fill the rest. Each setter returns this and creates the nested
 * object it writes into only when that object is null, so a block stays null until one of its
 * setters runs, and later setters add to the same instance. Two parallel groups of nested objects
 * exist: top-level Keyword, Recognize and VRVAD from this package, and the DetailParam block,
 * whose own detailparam Keyword, Recognize and VRVAD types are serialized under the same names one
 * level deeper. Setters may be called in any order; calling one twice overwrites the earlier
 * value.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param.detailparam.ResultConverter;

import java.util.List;

/**
 * 初期化コマンド
 */
public class SimpleRecognizerInitCommandEntity {
    /** DetailParam */
    @Expose
    @SerializedName("DetailParam")
    private DetailParam detailParam;
    /**
     * Command
     */
    @Expose
    @SerializedName("command")
    public String mCommand;
    /**
     * RecognizeMode
     */
    @Expose
    @SerializedName("recognizeMode")
    public String mRecognizeMode;
    /**
     * Recognize
     */
    @Expose
    @SerializedName("Recognize")
    private Recognize recognize;

    /** Keyword */
    @SerializedName("Keyword")
    @Expose
    public Keyword mKeyword;
    /**
     * VRVAD
     */
    @Expose
    @SerializedName("VRVAD")
    public VRVAD mVrvad;
    /**
     * SamplingRate
     */
    @Expose
    @SerializedName("samplingRate")
    public Integer mSamplingRate;
    /**
     * FrameShift
     */
    @Expose
    @SerializedName("frameShift")
    public Integer mFrameShift;
    /**
     * LogLevel
     */
    @Expose
    @SerializedName("logLevel")
    public String mLogLevel;

    /**
     * constructor
     */
    public SimpleRecognizerInitCommandEntity() {
        // StringSlicer.substring() supplies a seed that selects one of two literals; a zero seed
        // would make the % throw ArithmeticException before mCommand is assigned.
        int seed = StringSlicer.substring();
        // mCommand is the only field set here. Every other field is a reference type left null
        // until its setter runs, which under Gson's default settings keeps it out of the JSON.
        mCommand = StringSlicer.substring(2, seed * 5 % seed == 0 ? "kmmq" : StringDecoder.toString("|z-uy**5|1ef7{cambve;og-51164>?lk=o4", 105));
    }

    /**
     * KeywordModelType
     *
     * @param keywordModelType KeywordModelType
     * @return this
     */
    public SimpleRecognizerInitCommandEntity setKeywordModelType(final String keywordModelType) {
        try {
            // Creates the top-level Keyword on first use, so the model path, list and flag setters
            // all write into the same instance instead of replacing it.
            if (mKeyword == null) {
                mKeyword = new Keyword();
            }

            // Assigns the field directly rather than through a Keyword setter; passing null clears
            // a previously set type.
            mKeyword.mKeywordModelType = keywordModelType;
            return this;
        } catch (SimpleRecognizerInitCommandEntityException e) {
            // A caught SimpleRecognizerInitCommandEntityException makes this return null, so a
            // chain continued after it would fail on its next call.
            return null;
        }
    }

    /**
     * KeywordModelPath
     *
     * @param keywordModelPath KeywordModelPath
     * @return this
     */
    public SimpleRecognizerInitCommandEntity setKeywordModelPath(final String keywordModelPath) {
        try {
            // Shares the lazily created Keyword with setKeywordModelType, so calling the two in
            // either order leaves both values on one object.
            if (mKeyword == null) {
                mKeyword = new Keyword();
            }

            // Written directly; Keyword.setKeywordModelPath is not used here.
            mKeyword.mKeywordModelPath = keywordModelPath;
            return this;
        } catch (SimpleRecognizerInitCommandEntityException e) {
            return null;
        }
    }

    /**
     * Detail result(Recognize)
     *
     * @param detailResult Detail result(Recognize)
     * @return this
     */
    public SimpleRecognizerInitCommandEntity setDetailResult(final boolean detailResult) {
        try {
            // Targets the top-level recognize object of this package's Recognize type, not
            // detailParam.mRecognize. The two are separate objects, both serialized under the name
            // Recognize but at different nesting levels.
            if (recognize == null) {
                recognize = new Recognize();
            }
            // The boolean autoboxes into the Boolean field, so once set it is written as true or
            // false instead of being left out.
            recognize.mDetailResult = detailResult;
            return this;
        } catch (SimpleRecognizerInitCommandEntityException e) {
            return null;
        }
    }

    /**
     * EnableAfterKeywordVoice
     *
     * @param enableAfterKeywordVoice EnableAfterKeywordVoice
     * @return this
     */
    public SimpleRecognizerInitCommandEntity setEnableAfterKeywordVoice(final boolean enableAfterKeywordVoice) {
        try {
            // Uses the same lazily created top-level Keyword as the other keyword setters.
            if (mKeyword == null) {
                mKeyword = new Keyword();
            }
            mKeyword.mEnableAfterKeywordVoice = enableAfterKeywordVoice;
            return this;
        } catch (SimpleRecognizerInitCommandEntityException e) {
            return null;
        }
    }

    /**
     * Detail result(Keyword)
     *
     * @param keyDetailResult Detail result(Keyword)
     * @return this
     */
    public SimpleRecognizerInitCommandEntity setKeywordDetailResult(final boolean keyDetailResult) {
        try {
            // Unlike setDetailResult, which writes Recognize.mDetailResult, this flag goes to the
            // top-level Keyword's mDetailResult. Both are serialized under the key detailResult,
            // each under its own parent object.
            if (mKeyword == null) {
                mKeyword = new Keyword();
            }
            mKeyword.mDetailResult = keyDetailResult;
            return this;
        } catch (SimpleRecognizerInitCommandEntityException e) {
            return null;
        }
    }

    /**
     * KeywordList
     *
     * @param keywordList KeywordList
     * @return this
     */
    public SimpleRecognizerInitCommandEntity setKeywordList(final List<KeywordList> keywordList) {
        try {
            // Example: setKeywordList(list).setKeywordModelPath(p) leaves one Keyword holding both
            // values, because the second call finds mKeyword already created.
            if (mKeyword == null) {
                mKeyword = new Keyword();
            }
            // The list is stored by reference, so later changes made by the caller show up in the
            // command. An empty list is stored as given.
            mKeyword.mKeywordList = keywordList;
            return this;
        } catch (SimpleRecognizerInitCommandEntityException e) {
            return null;
        }
    }

    /**
     * 認識モード
     *
     * @param recognizeMode 認識モード
     * @return this
     */
    public SimpleRecognizerInitCommandEntity setRecognizeMode(final String recognizeMode) {
        try {
            // No nested object is involved, so this setter only assigns; null clears a previously
            // set mode.
            mRecognizeMode = recognizeMode;
            return this;
        } catch (SimpleRecognizerInitCommandEntityException e) {
            return null;
        }
    }

    /**
     * ModelPath
     *
     * @param modelPath ModelPath
     * @return this
     */
    public SimpleRecognizerInitCommandEntity setModelPath(final String modelPath) {
        try {
            // Creates or reuses the same top-level recognize object that setDetailResult writes
            // to.
            if (recognize == null) {
                recognize = new Recognize();
            }
            recognize.mModelPath = modelPath;
            return this;
        } catch (SimpleRecognizerInitCommandEntityException e) {
            return null;
        }
    }

    /**
     * ModelPath(VRVAD)
     *
     * @param vrvadModelPath VrvadModelPath
     * @return this
     */
    public SimpleRecognizerInitCommandEntity setVrvadModelPath(final String vrvadModelPath) {
        try {
            // Creates this package's top-level VRVAD, which is separate from the
            // detailParam.mVrvad filled by the silence, noise and speech setters below.
            if (mVrvad == null) {
                mVrvad = new VRVAD();
            }
            mVrvad.mModelPath = vrvadModelPath;
            return this;
        } catch (SimpleRecognizerInitCommandEntityException e) {
            return null;
        }
    }

    /**
     * SamplingRate
     *
     * @param samplingRate SamplingRate
     * @return this
     */
    public SimpleRecognizerInitCommandEntity setSamplingRate(final int samplingRate) {
        try {
            // The int is boxed into Integer, so a value of 0 is still sent, while a rate never set
            // stays null.
            mSamplingRate = samplingRate;
            return this;
        } catch (SimpleRecognizerInitCommandEntityException e) {
            return null;
        }
    }

    /**
     * FrameShift
     *
     * @param frameShift FrameShift
     * @return this
     */
    public SimpleRecognizerInitCommandEntity setFrameShift(final int frameShift) {
        try {
            // No range check is made here; zero or negative values are stored as given.
            mFrameShift = frameShift;
            return this;
        } catch (SimpleRecognizerInitCommandEntityException e) {
            return null;
        }
    }

    /**
     * LogLevel
     *
     * @param logLevel LogLevel
     * @return this
     */
    public SimpleRecognizerInitCommandEntity setLogLevel(final String logLevel) {
        try {
            // Plain assignment into a top-level field; null clears a previously set level.
            mLogLevel = logLevel;
            return this;
        } catch (SimpleRecognizerInitCommandEntityException e) {
            return null;
        }
    }

    /**
     * LevelCalculationType
     *
     * @param levelCalculationType LevelCalculationType
     * @return this
     */
    public SimpleRecognizerInitCommandEntity setLevelCalculationType(final String levelCalculationType) {
        try {
            // First of the DetailParam setters. Each creates detailParam on demand and writes one
            // of its direct fields, leaving DetailParam's nested Keyword, Recognize and VRVAD null
            // until their own setters run.
            if (detailParam == null) {
                detailParam = new DetailParam();
            }
            detailParam.mLevelCalculationType = levelCalculationType;
            return this;
        } catch (SimpleRecognizerInitCommandEntityException e) {
            return null;
        }
    }


    /**
     * LevelNotifyInterval
     *
     * @param levelNotifyInterval LevelNotifyInterval
     * @return this
     */
    public SimpleRecognizerInitCommandEntity setLevelNotifyInterval(final int levelNotifyInterval) {
        try {
            // Uses the same lazily created detailParam, so this interval sits next to
            // levelCalculationType in one DetailParam block.
            if (detailParam == null) {
                detailParam = new DetailParam();
            }
            detailParam.mLevelNotifyInterval = levelNotifyInterval;
            return this;
        } catch (SimpleRecognizerInitCommandEntityException e) {
            return null;
        }
    }

    /**
     * MicGain
     *
     * @param micGain MicGain
     * @return this
     */
    public SimpleRecognizerInitCommandEntity setMicGain(final int micGain) {
        try {
            // Autoboxed into DetailParam.mMicGain; the value is stored unchecked.
            if (detailParam == null) {
                detailParam = new DetailParam();
            }
            detailParam.mMicGain = micGain;
            return this;
        } catch (SimpleRecognizerInitCommandEntityException e) {
            return null;
        }
    }

    /**
     * MicOffset
     *
     * @param micOffset MicOffset
     * @return this
     */
    public SimpleRecognizerInitCommandEntity setMicOffset(final int micOffset) {
        try {
            // Autoboxed into DetailParam.mMicOffset; the value is stored unchecked.
            if (detailParam == null) {
                detailParam = new DetailParam();
            }
            detailParam.mMicOffset = micOffset;
            return this;
        } catch (SimpleRecognizerInitCommandEntityException e) {
            return null;
        }
    }

    /**
     * SpeechBufferTime
     *
     * @param speechBufferTime SpeechBufferTime
     * @return this
     */
    public SimpleRecognizerInitCommandEntity setSpeechBufferTime(final int speechBufferTime) {
        try {
            // Autoboxed into DetailParam.mSpeechBufferTime; this is a direct DetailParam field,
            // not part of its nested VRVAD.
            if (detailParam == null) {
                detailParam = new DetailParam();
            }
            detailParam.mSpeechBufferTime = speechBufferTime;
            return this;
        } catch (SimpleRecognizerInitCommandEntityException e) {
            return null;
        }
    }

    /**
     * EnableSilenceTimeout
     *
     * @param enableSilenceTimeout EnableSilenceTimeout
     * @return this
     */
    public SimpleRecognizerInitCommandEntity setEnableSilenceTimeout(final boolean enableSilenceTimeout) {
        try {
            // Two levels of lazy creation: detailParam must exist before its VRVAD can be checked,
            // so the order of these two null checks matters.
            if (detailParam == null) {
                detailParam = new DetailParam();
            }

            if (detailParam.mVrvad == null) {
                // Example: setMicGain(3).setEnableSilenceTimeout(true) yields a detailParam with
                // micGain 3 and a detailparam VRVAD holding only enableSilenceTimeout true.
                detailParam.mVrvad = new com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param.detailparam.VRVAD();
            }
            detailParam.mVrvad.mEnableSilenceTimeout = enableSilenceTimeout;
            return this;
        } catch (SimpleRecognizerInitCommandEntityException e) {
            return null;
        }
    }

    /**
     * EnableProgress
     *
     * @param enableProgress EnableProgress
     * @return this
     */
    public SimpleRecognizerInitCommandEntity setEnableProgress(final boolean enableProgress) {
        try {
            // Creates detailParam.mRecognize of the detailparam Recognize type, which is separate
            // from the top-level recognize used by setModelPath and setDetailResult.
            if (detailParam == null) {
                detailParam = new DetailParam();
            }

            if (detailParam.mRecognize == null) {
                detailParam.mRecognize = new com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param.detailparam.Recognize();
            }
            detailParam.mRecognize.mEnableProgress = enableProgress;
            return this;
        } catch (SimpleRecognizerInitCommandEntityException e) {
            return null;
        }
    }

    /**
     * RecognizeTimeout
     *
     * @param recognizeTimeout RecognizeTimeout
     * @return this
     */
    public SimpleRecognizerInitCommandEntity setRecognizeTimeout(final int recognizeTimeout) {
        try {
            // Shares detailParam.mRecognize with setEnableProgress, setMaxResults and
            // setMaxSpeechTime, so all four values end up in one block.
            if (detailParam == null) {
                detailParam = new DetailParam();
            }

            if (detailParam.mRecognize == null) {
                detailParam.mRecognize = new com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param.detailparam.Recognize();
            }
            detailParam.mRecognize.mRecognizeTimeout = recognizeTimeout;
            return this;
        } catch (SimpleRecognizerInitCommandEntityException e) {
            return null;
        }
    }

    /**
     * MaxResults
     *
     * @param maxResults MaxResults
     * @return this
     */
    public SimpleRecognizerInitCommandEntity setMaxResults(final int maxResults) {
        try {
            // Same nested Recognize as setRecognizeTimeout; the int is boxed and stored unchecked.
            if (detailParam == null) {
                detailParam = new DetailParam();
            }

            if (detailParam.mRecognize == null) {
                detailParam.mRecognize = new com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param.detailparam.Recognize();
            }
            detailParam.mRecognize.mMaxResults = maxResults;
            return this;
        } catch (SimpleRecognizerInitCommandEntityException e) {
            return null;
        }
    }

    /**
     * MaxSpeechTime
     *
     * @param maxSpeechTime MaxSpeechTime
     * @return this
     */
    public SimpleRecognizerInitCommandEntity setMaxSpeechTime(final int maxSpeechTime) {
        try {
            // Same nested Recognize block; a later call overwrites the stored time.
            if (detailParam == null) {
                detailParam = new DetailParam();
            }

            if (detailParam.mRecognize == null) {
                detailParam.mRecognize = new com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param.detailparam.Recognize();
            }
            detailParam.mRecognize.mMaxSpeechTime = maxSpeechTime;
            return this;
        } catch (SimpleRecognizerInitCommandEntityException e) {
            return null;
        }
    }

    /**
     * TextConvSettingPath
     *
     * @param textConvSettingPath TextConvSettingPath
     * @return this
     */
    public SimpleRecognizerInitCommandEntity setTextConvSettingPath(final String textConvSettingPath) {
        try {
            // Three-level chain: detailParam, then its Recognize, then the ResultConverter. Each
            // is created only when null, so converter paths already set by other setters are kept.
            if (detailParam == null) {
                detailParam = new DetailParam();
            }

            if (detailParam.mRecognize == null) {
                detailParam.mRecognize = new com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param.detailparam.Recognize();
            }
            // The ResultConverter is shared by the text, number rule, number division and other
            // converter path setters.
            if (detailParam.mRecognize.mResultConverter == null) {
                detailParam.mRecognize.mResultConverter = new ResultConverter();
            }
            detailParam.mRecognize.mResultConverter.mTextConvSettingPath = textConvSettingPath;
            return this;
        } catch (SimpleRecognizerInitCommandEntityException e) {
            return null;
        }
    }

    /**
     * NumConvRulePath
     *
     * @param numConvRulePath NumConvRulePath
     * @return this
     */
    public SimpleRecognizerInitCommandEntity setEnableProgress(final String numConvRulePath) {
        try {
            // This String overload shares its name with setEnableProgress(boolean) but writes
            // mNumConvRulePath in the result converter. Java chooses the overload from the
            // argument type, so passing a boolean sets the progress flag instead.
            if (detailParam == null) {
                detailParam = new DetailParam();
            }

            if (detailParam.mRecognize == null) {
                detailParam.mRecognize = new com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param.detailparam.Recognize();
            }
            if (detailParam.mRecognize.mResultConverter == null) {
                detailParam.mRecognize.mResultConverter = new ResultConverter();
            }
            detailParam.mRecognize.mResultConverter.mNumConvRulePath = numConvRulePath;
            return this;
        } catch (SimpleRecognizerInitCommandEntityException e) {
            return null;
        }
    }

    /**
     * NumDivListPath
     *
     * @param numDivListPath NumDivListPath
     * @return this
     */
    public SimpleRecognizerInitCommandEntity setNumDivListPath(final String numDivListPath) {
        try {
            // Same three-level lazy chain; this stores the number division list path on the shared
            // ResultConverter.
            if (detailParam == null) {
                detailParam = new DetailParam();
            }

            if (detailParam.mRecognize == null) {
                detailParam.mRecognize = new com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param.detailparam.Recognize();
            }
            if (detailParam.mRecognize.mResultConverter == null) {
                detailParam.mRecognize.mResultConverter = new ResultConverter();
            }
            detailParam.mRecognize.mResultConverter.mNumDivListPath = numDivListPath;
            return this;
        } catch (SimpleRecognizerInitCommandEntityException e) {
            return null;
        }
    }

    /**
     * OtherConverterSettingPath
     *
     * @param otherConverterSettingPath OtherConverterSettingPath
     * @return this
     */
    public SimpleRecognizerInitCommandEntity setOtherConverterSettingPath(final String otherConverterSettingPath) {
        try {
            // Same chain as the other converter setters; this stores the fourth path on that
            // converter.
            if (detailParam == null) {
                detailParam = new DetailParam();
            }

            if (detailParam.mRecognize == null) {
                detailParam.mRecognize = new com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param.detailparam.Recognize();
            }
            if (detailParam.mRecognize.mResultConverter == null) {
                detailParam.mRecognize.mResultConverter = new ResultConverter();
            }
            detailParam.mRecognize.mResultConverter.mOtherConverterSettingPath = otherConverterSettingPath;
            return this;
        } catch (SimpleRecognizerInitCommandEntityException e) {
            return null;
        }
    }

    /**
     * NrType
     *
     * @param nrType NrType
     * @return this
     */
    public SimpleRecognizerInitCommandEntity setNrType(final String nrType) {
        try {
            // Writes the detailparam VRVAD inside detailParam, the block also used by
            // setEnableSilenceTimeout and the speech setters.
            if (detailParam == null) {
                detailParam = new DetailParam();
            }

            if (detailParam.mVrvad == null) {
                detailParam.mVrvad = new com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param.detailparam.VRVAD();
            }
            detailParam.mVrvad.mNrType = nrType;
            return this;
        } catch (SimpleRecognizerInitCommandEntityException e) {
            return null;
        }
    }

    /**
     * RewindBufferTime
     *
     * @param rewindBufferTime RewindBufferTime
     * @return this
     */
    public SimpleRecognizerInitCommandEntity setRewindBufferTime(final int rewindBufferTime) {
        try {
            // Writes the detailparam Keyword nested in detailParam, not the top-level mKeyword
            // that setKeywordModelPath and the other keyword setters fill.
            if (detailParam == null) {
                detailParam = new DetailParam();
            }

            if (detailParam.mKeyword == null) {
                detailParam.mKeyword = new com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param.detailparam.Keyword();
            }
            detailParam.mKeyword.mRewindBufferTime = rewindBufferTime;
            return this;
        } catch (SimpleRecognizerInitCommandEntityException e) {
            return null;
        }
    }

    /**
     * SpeechThreshold
     *
     * @param speechThreshold SpeechThreshold
     * @return this
     */
    public SimpleRecognizerInitCommandEntity setSpeechThreshold(final int speechThreshold) {
        try {
            // Stored in detailParam.mVrvad next to the NR type and silence flag; the value is not
            // checked.
            if (detailParam == null) {
                detailParam = new DetailParam();
            }

            if (detailParam.mVrvad == null) {
                detailParam.mVrvad = new com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param.detailparam.VRVAD();
            }
            detailParam.mVrvad.mSpeechThreshold = speechThreshold;
            return this;
        } catch (SimpleRecognizerInitCommandEntityException e) {
            return null;
        }
    }

    /**
     * EnableSpeechWait
     *
     * @param enableSpeechWait EnableSpeechWait
     * @return this
     */
    public SimpleRecognizerInitCommandEntity setEnableSpeechWait(final boolean enableSpeechWait) {
        try {
            // Shares detailParam.mVrvad with setSpeechWaitTimeout, so the flag and its timeout are
            // serialized together.
            if (detailParam == null) {
                detailParam = new DetailParam();
            }

            if (detailParam.mVrvad == null) {
                detailParam.mVrvad = new com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param.detailparam.VRVAD();
            }
            detailParam.mVrvad.mEnableSpeechWait = enableSpeechWait;
            return this;
        } catch (SimpleRecognizerInitCommandEntityException e) {
            return null;
        }
    }

    /**
     * SpeechWaitTimeout
     *
     * @param speechWaitTimeout SpeechWaitTimeout
     * @return this
     */
    public SimpleRecognizerInitCommandEntity setSpeechWaitTimeout(final int speechWaitTimeout) {
        try {
            // Same nested VRVAD as setEnableSpeechWait; setting the timeout alone does not set the
            // wait flag.
            if (detailParam == null) {
                detailParam = new DetailParam();
            }

            if (detailParam.mVrvad == null) {
                detailParam.mVrvad = new com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param.detailparam.VRVAD();
            }
            detailParam.mVrvad.mSpeechWaitTimeout = speechWaitTimeout;
            return this;
        } catch (SimpleRecognizerInitCommandEntityException e) {
            return null;
        }
    }

    /**
     * UtteranceMaxTime
     *
     * @param utteranceMaxTime UtteranceMaxTime
     * @return this
     */
    public SimpleRecognizerInitCommandEntity setUtteranceMaxTime(final int utteranceMaxTime) {
        try {
            // Another detailParam.mVrvad field; a later call replaces the stored maximum.
            if (detailParam == null) {
                detailParam = new DetailParam();
            }

            if (detailParam.mVrvad == null) {
                detailParam.mVrvad = new com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param.detailparam.VRVAD();
            }
            detailParam.mVrvad.mUtteranceMaxTime = utteranceMaxTime;
            return this;
        } catch (SimpleRecognizerInitCommandEntityException e) {
            return null;
        }
    }

    /**
     * EndDetectionTime
     *
     * @param endDetectionTime EndDetectionTime
     * @return this
     */
    public SimpleRecognizerInitCommandEntity setEndDetectionTime(final int endDetectionTime) {
        try {
            // Last of the VRVAD setters; like the others, it creates detailParam and its VRVAD
            // only when they are missing.
            if (detailParam == null) {
                detailParam = new DetailParam();
            }

            if (detailParam.mVrvad == null) {
                detailParam.mVrvad = new com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param.detailparam.VRVAD();
            }
            detailParam.mVrvad.mEndDetectionTime = endDetectionTime;
            return this;
        } catch (SimpleRecognizerInitCommandEntityException e) {
            return null;
        }
    }
}
