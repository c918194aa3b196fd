/*
 * Plays streamed 16-bit PCM audio through an Android AudioTrack as one stage of a Block pipeline.
 * The constructor hands four handlers to Block: initialization builds and starts the track, each
 * audio event writes one buffer, logs playback progress, notifies with decodeRequestChunkCount
 * while the written count is within streamingBufferSamples and reports start or end through
 * notify, cancel pauses, flushes and restarts the track, and finalization stops and releases it.
 * writtenSamples and active are shared by all handlers. onInitialize has to run before audio
 * arrives, because the audio handler writes only once a track exists.
 */
package com.ixvano.speak;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.flow.AudioEventHandler;
import com.ixvano.flow.Block;
import com.ixvano.flow.EventHandler;
import com.ixvano.flow.IntEventHandler;
import com.ixvano.speak.util.LogUtil;

public class PlayBlock extends Block {
    /**
     * Assigned in the constructor rather than at its declaration, but before setFinalize receives
     * it, so Block is never handed a null finalize handler.
     */
    private EventHandler finalizeHandler;
    /**
     * Null until onInitialize builds it; while it is null the audio handler skips writing,
     * progress logging and chunk requests, yet still handles the status reports.
     */
    private AudioTrack audioTrack = null;
    /**
     * Running count of shorts written since the last initialize, cancel or finalize. Because the
     * track built here is mono, one short is one frame, so this count can be compared directly
     * with the playback head position.
     */
    private int writtenSamples = 0;
    /**
     * Set when a start is reported (status 1 or 3) and cleared on status 2, cancel, initialize and
     * finalize; cancel sends its end report only while this is true.
     */
    private boolean active = false;
    private int numPlayChannels = 1;
    /**
     * Sample rate in Hz used both for the minimum buffer query and for the track format; read only
     * in onInitialize, so a change affects the next initialization.
     */
    private int numPlayFs = 16000;
    private int numPlaySPF = 320;
    /**
     * Requested track buffer length in seconds; at the value 0.0 the computed size is 0 bytes and
     * onInitialize falls back to the platform minimum buffer size.
     */
    private double bufferSeconds = 0.0d;
    /**
     * Threshold in samples: while writtenSamples is at or below it, every audio event asks for
     * more chunks. It is read on each event, so its setter takes effect immediately.
     */
    private int streamingBufferSamples = 8192;
    /**
     * Sent as the first notify argument when more chunks are requested; read on each audio event,
     * so its setter also takes effect immediately.
     */
    private int decodeRequestChunkCount = 8;
    /**
     * The handler fields are created by field initializers, which run after super(str) returns and
     * before the rest of the constructor body, so they already exist when setSlot and
     * setInitialize receive them.
     */
    private AudioEventHandler audioHandler = new AudioHandler();
    private IntEventHandler cancelHandler = new CancelHandler();
    private EventHandler initializeHandler = new InitializeHandler();

    /**
     * Adapts Block's initialize callback to onInitialize. Only PlayBlockException is swallowed;
     * any other runtime exception propagates out of run to Block.
     */
    public class InitializeHandler extends EventHandler {
        public InitializeHandler() {
        }

        @Override // com.ixvano.flow.EventHandler
        public void run() {
            try {
                PlayBlock.this.onInitialize();
            } catch (PlayBlockException unused) {
            }
        }
    }

    /**
     * Adapts Block's finalize callback to onFinalize, swallowing only PlayBlockException, just as
     * the initialize handler does.
     */
    public class FinalizeHandler extends EventHandler {
        public FinalizeHandler() {
        }

        @Override // com.ixvano.flow.EventHandler
        public void run() {
            try {
                PlayBlock.this.onFinalize();
            } catch (PlayBlockException unused) {
            }
        }
    }

    /**
     * Passes the integer cancel reason from Block to on_play_cancel, which logs it before
     * discarding queued audio; only PlayBlockException is swallowed here.
     */
    public class CancelHandler extends IntEventHandler {
        public CancelHandler() {
        }

        @Override // com.ixvano.flow.IntEventHandler
        public void run(int reason) {
            try {
                PlayBlock.this.on_play_cancel(reason);
            } catch (PlayBlockException unused) {
            }
        }
    }

    /* Writes incoming samples to the track and reports playback state changes. */
    public class AudioHandler extends AudioEventHandler {
        public AudioHandler() {
        }

        @Override // com.ixvano.flow.AudioEventHandler
        public void run(int channel, short[] samples, int status, String text) {
            try {
                // Checked once to decide whether this event writes at all; the later steps reread
                // the field through the static accessor.
                AudioTrack track = PlayBlock.getAudioTrack(PlayBlock.this);
                int stopState = 9;
                int startState = 15;
                int resumeState = 5;
                int endCode = 2;
                String resumeFlag = "";
                if (track != null) {
                    PlayBlock owner = PlayBlock.this;
                    String flowFlag;
                    int writeState;
                    if (Integer.parseInt("") != 0) {
                        flowFlag = "";
                        writeState = 11;
                    } else {
                        // Writes the entire array. For a streaming-mode track this write blocks
                        // until all samples are queued, which paces the caller to the playback
                        // rate.
                        PlayBlock.getAudioTrack(owner).write(samples, 0, samples.length);
                        flowFlag = "";
                        writeState = 8;
                    }
                    PlayBlock headOwner;
                    if (writeState != 0) {
                        headOwner = PlayBlock.this;
                        flowFlag = "";
                    } else {
                        headOwner = null;
                    }
                    int headState;
                    int headPosition;
                    if (Integer.parseInt(flowFlag) != 0) {
                        headState = 7;
                        headPosition = 1;
                    } else {
                        // Playback head position in frames, read after the write so that pending
                        // also covers the samples that were just queued.
                        headPosition = PlayBlock.getAudioTrack(headOwner).getPlaybackHeadPosition();
                        headState = 9;
                        flowFlag = "";
                    }
                    AudioTrack underrunTrack;
                    if (headState != 0) {
                        underrunTrack = PlayBlock.getAudioTrack(PlayBlock.this);
                        flowFlag = "";
                    } else {
                        underrunTrack = null;
                    }
                    AudioHandler handler;
                    int underrunCount;
                    int countState;
                    if (Integer.parseInt(flowFlag) != 0) {
                        handler = null;
                        underrunCount = 1;
                        countState = 11;
                    } else {
                        // Count of underruns the track has had so far; it is logged only, as the
                        // last of the five values.
                        underrunCount = underrunTrack.getUnderrunCount();
                        handler = this;
                        countState = 15;
                        flowFlag = "";
                    }
                    PlayBlock counterOwner;
                    int length;
                    if (countState != 0) {
                        counterOwner = handler.outer();
                        length = samples.length;
                        flowFlag = "";
                    } else {
                        length = 1;
                        counterOwner = null;
                    }
                    int addState;
                    AudioHandler addHandler;
                    if (Integer.parseInt(flowFlag) != 0) {
                        addState = 12;
                        addHandler = null;
                    } else {
                        // Adds samples.length to the running total after the head position was
                        // read. Example: 6400 written before, a 320-sample buffer and a head at
                        // 5000 give writtenSamples 6720 and pending 1720.
                        PlayBlock.addWrittenSamples(counterOwner, length);
                        addHandler = this;
                        addState = 3;
                        flowFlag = "";
                    }
                    int writtenValue;
                    int headValue;
                    if (addState != 0) {
                        writtenValue = PlayBlock.getWrittenSamples(addHandler.outer());
                        headValue = headPosition;
                        flowFlag = "";
                    } else {
                        writtenValue = 1;
                        headValue = 1;
                    }
                    // samples written but not yet played
                    int pending;
                    if (Integer.parseInt(flowFlag) != 0) {
                        pending = 1;
                    } else {
                        int predicate = StringDecoder.checkValue();
                        // Pending is the gap between queued and played frames; 1600 pending at
                        // 16000 Hz is 100 ms of audio still in the track.
                        pending = writtenValue - headValue;
                        writtenValue = predicate;
                    }
                    // The log tag and the format string are produced by StringDecoder and
                    // StringSlicer, and the format is filled with the five values collected below.
                    String tag;
                    if (writtenValue * 5 % writtenValue == 0) {
                        tag = "";
                    } else {
                        tag = StringSlicer.substring(118, "");
                    }
                    int tagState;
                    if (Integer.parseInt("") != 0) {
                        tagState = 4;
                    } else {
                        tag = StringDecoder.toString(tag, 12);
                        tagState = 12;
                    }
                    int messageCheck;
                    int messageDivisor;
                    if (tagState != 0) {
                        messageCheck = StringDecoder.checkValue();
                        messageDivisor = messageCheck;
                    } else {
                        messageCheck = 1;
                        messageDivisor = 1;
                    }
                    String message;
                    if (messageCheck * 3 % messageDivisor != 0) {
                        message = StringDecoder.toString("", 121);
                    } else {
                        message = "";
                    }
                    int messageState;
                    String argsFlag;
                    if (Integer.parseInt("") != 0) {
                        messageState = 4;
                        argsFlag = "";
                    } else {
                        message = StringDecoder.toString(message, 24);
                        messageState = 2;
                        argsFlag = "";
                    }
                    Object[] args;
                    Object[] argsRef;
                    int argsState;
                    if (messageState != 0) {
                        // Format arguments in order: pending, writtenSamples,
                        // streamingBufferSamples, playback head position and underrun count.
                        args = new Object[5];
                        argsRef = args;
                        argsFlag = "";
                        argsState = 0;
                    } else {
                        argsState = messageState + 12;
                        args = null;
                        argsRef = null;
                    }
                    int slotState;
                    Integer pendingBoxed;
                    int pendingIndex;
                    if (Integer.parseInt(argsFlag) != 0) {
                        slotState = argsState + 15;
                        pendingBoxed = null;
                        pendingIndex = 1;
                    } else {
                        pendingBoxed = pending;
                        slotState = argsState + 2;
                        argsFlag = "";
                        pendingIndex = 0;
                    }
                    int limitState = 10;
                    int writtenIndex;
                    if (slotState != 0) {
                        argsRef[pendingIndex] = pendingBoxed;
                        argsRef = args;
                        argsFlag = "";
                        writtenIndex = 1;
                        slotState = 0;
                    } else {
                        slotState += 10;
                        writtenIndex = 0;
                    }
                    int writtenGuard = Integer.parseInt(argsFlag);
                    int limitArgsState = 13;
                    int writtenCount;
                    if (writtenGuard != 0) {
                        slotState += 13;
                        writtenIndex = 1;
                        writtenCount = 1;
                    } else {
                        writtenCount = PlayBlock.getWrittenSamples(PlayBlock.this);
                        slotState += 15;
                        argsFlag = "";
                    }
                    if (slotState != 0) {
                        argsRef[writtenIndex] = writtenCount;
                        argsRef = args;
                        argsFlag = "";
                        slotState = 0;
                    } else {
                        slotState += 13;
                    }
                    int bufferState;
                    PlayBlock bufferOwner;
                    int bufferIndex;
                    if (Integer.parseInt(argsFlag) != 0) {
                        bufferState = slotState + 5;
                        bufferOwner = null;
                        bufferIndex = 1;
                    } else {
                        bufferOwner = PlayBlock.this;
                        bufferState = slotState + 4;
                        bufferIndex = 2;
                        argsFlag = "";
                    }
                    if (bufferState != 0) {
                        argsRef[bufferIndex] = PlayBlock.getStreamingBufferSamples(bufferOwner);
                        argsFlag = "";
                        bufferState = 0;
                    } else {
                        bufferState += 10;
                    }
                    int headIndex;
                    Object[] tailArgs;
                    if (Integer.parseInt(argsFlag) != 0) {
                        bufferState += 10;
                        headPosition = 1;
                        headIndex = 1;
                        tailArgs = null;
                    } else {
                        bufferState += 4;
                        tailArgs = args;
                        argsFlag = "";
                        headIndex = 3;
                    }
                    int underrunState;
                    if (bufferState != 0) {
                        tailArgs[headIndex] = headPosition;
                        tailArgs = args;
                        argsFlag = "";
                        underrunState = 0;
                    } else {
                        underrunState = bufferState + 4;
                    }
                    Integer underrunBoxed;
                    int underrunIndex;
                    if (Integer.parseInt(argsFlag) != 0) {
                        underrunState += 8;
                        underrunBoxed = null;
                        underrunIndex = 1;
                    } else {
                        underrunBoxed = underrunCount;
                        underrunState += 9;
                        underrunIndex = 4;
                        argsFlag = "";
                    }
                    if (underrunState != 0) {
                        tailArgs[underrunIndex] = underrunBoxed;
                        // A verbose log of progress on every event, written before the chunk
                        // request so the logged count is the one the threshold test below
                        // compares.
                        LogUtil.v(tag, String.format(message, args));
                        argsFlag = "";
                    }
                    // buffer not yet filled: ask for more decoded chunks
                    if ((Integer.parseInt(argsFlag) != 0 ? 1 : PlayBlock.getWrittenSamples(PlayBlock.this)) <= PlayBlock.getStreamingBufferSamples(PlayBlock.this)) {
                        int limitCheck = StringDecoder.checkValue();
                        String limitTag;
                        if (limitCheck * 2 % limitCheck != 0) {
                            limitTag = StringSlicer.substring(40, "");
                        } else {
                            limitTag = "";
                        }
                        int limitTagState;
                        if (Integer.parseInt("") != 0) {
                            limitTagState = 13;
                        } else {
                            limitTag = StringDecoder.toString(limitTag, 14);
                            limitTagState = 7;
                        }
                        int limitMessageCheck;
                        int limitMessageDivisor;
                        if (limitTagState != 0) {
                            limitMessageCheck = StringDecoder.checkValue();
                            limitMessageDivisor = limitMessageCheck;
                        } else {
                            limitMessageCheck = 1;
                            limitMessageDivisor = 1;
                        }
                        String limitMessage;
                        if (limitMessageCheck * 2 % limitMessageDivisor != 0) {
                            limitMessage = StringDecoder.toString("", 115);
                        } else {
                            limitMessage = "";
                        }
                        String limitFlag;
                        if (Integer.parseInt("") != 0) {
                            limitFlag = "";
                            limitArgsState = 11;
                        } else {
                            limitMessage = StringDecoder.toString(limitMessage, 52);
                            limitFlag = "";
                        }
                        Object[] limitArgs;
                        Object[] limitArgsRef;
                        if (limitArgsState != 0) {
                            // Two log values: the current writtenSamples and the threshold
                            // streamingBufferSamples.
                            limitArgs = new Object[2];
                            limitArgsRef = limitArgs;
                            limitFlag = "";
                        } else {
                            limitArgs = null;
                            limitArgsRef = null;
                        }
                        PlayBlock limitOwner;
                        int limitIndex;
                        if (Integer.parseInt(limitFlag) != 0) {
                            limitOwner = null;
                            limitIndex = 1;
                        } else {
                            limitOwner = PlayBlock.this;
                            limitState = 5;
                            limitFlag = "";
                            limitIndex = 0;
                        }
                        if (limitState != 0) {
                            limitArgs[limitIndex] = PlayBlock.getWrittenSamples(limitOwner);
                            limitFlag = "";
                            limitState = 0;
                        } else {
                            limitState += 12;
                        }
                        AudioHandler limitHandler;
                        Object[] limitArgsTail;
                        if (Integer.parseInt(limitFlag) != 0) {
                            limitState += 4;
                            limitHandler = null;
                            limitArgsTail = null;
                        } else {
                            limitState += 11;
                            limitHandler = this;
                            limitArgsTail = limitArgsRef;
                            limitFlag = "";
                        }
                        Integer bufferBoxed;
                        if (limitState != 0) {
                            bufferBoxed = PlayBlock.getStreamingBufferSamples(limitHandler.outer());
                            limitFlag = "";
                            limitState = 0;
                        } else {
                            limitState += 4;
                            bufferBoxed = null;
                        }
                        if (Integer.parseInt(limitFlag) != 0) {
                            limitState += 7;
                        } else {
                            limitArgsTail[1] = bufferBoxed;
                            LogUtil.v(limitTag, String.format(limitMessage, limitArgsRef));
                            limitState += 5;
                            limitFlag = "";
                        }
                        Block target;
                        AudioHandler targetHandler;
                        if (limitState != 0) {
                            target = PlayBlock.this;
                            targetHandler = this;
                            limitFlag = "";
                        } else {
                            target = null;
                            targetHandler = null;
                        }
                        int requestCount;
                        int requestCheck;
                        if (Integer.parseInt(limitFlag) != 0) {
                            requestCount = 1;
                            requestCheck = 1;
                        } else {
                            requestCount = PlayBlock.getDecodeRequestChunkCount(targetHandler.outer());
                            requestCheck = StringDecoder.checkValue();
                        }
                        // Requests more input through notify, with decodeRequestChunkCount (8 by
                        // default) in the same first-argument position that carries 1 and 2 in the
                        // start and end reports.
                        target.notify(requestCount, StringDecoder.toString(requestCheck * 3 % requestCheck != 0 ? StringDecoder.toString("", 107) : "", 4));
                    }
                }
                if (status != 1) {
                    if (status != 2) {
                        // Status 3 sends two reports in a row, first with code 2 and then with
                        // code 1, and leaves active set, the same end state that status 1 leaves.
                        if (status == 3) {
                            Block target = PlayBlock.this;
                            int stopCheck;
                            int stopDivisor;
                            int stopCode;
                            if (Integer.parseInt("") != 0) {
                                stopCheck = 1;
                                stopDivisor = 1;
                                stopCode = 1;
                            } else {
                                stopCheck = StringDecoder.checkValue();
                                stopDivisor = stopCheck;
                                stopCode = 2;
                            }
                            String stopText;
                            if (stopCheck * 2 % stopDivisor != 0) {
                                stopText = StringSlicer.substring(91, "");
                            } else {
                                stopText = "";
                            }
                            if (Integer.parseInt("") != 0) {
                                resumeFlag = "";
                            } else {
                                stopText = StringDecoder.toString(stopText, 567);
                                stopState = 11;
                            }
                            AudioHandler stopHandler;
                            if (stopState != 0) {
                                // The first report of status 3 uses code 2, the same code that
                                // status 2 sends.
                                target.notify(stopCode, stopText);
                                stopHandler = this;
                                resumeFlag = "";
                            } else {
                                stopHandler = null;
                            }
                            int resumeCheck;
                            PlayBlock resumeTarget;
                            if (Integer.parseInt(resumeFlag) != 0) {
                                resumeCheck = 1;
                                resumeTarget = null;
                            } else {
                                resumeTarget = stopHandler.outer();
                                resumeCheck = StringDecoder.checkValue();
                            }
                            String resumeText;
                            if (resumeCheck * 4 % resumeCheck == 0) {
                                resumeText = "";
                            } else {
                                resumeText = StringDecoder.toString("", 48);
                            }
                            if (Integer.parseInt("") == 0) {
                                resumeText = StringDecoder.toString(resumeText, -29);
                                resumeState = 4;
                            }
                            if (resumeState != 0) {
                                // The second report uses code 1, matching the status 1 report, and
                                // it is followed by setting active to true.
                                resumeTarget.notify(1, resumeText);
                                resumeTarget = PlayBlock.this;
                            }
                            PlayBlock.setActive(resumeTarget, true);
                        }
                    } else {
                        // Status 2 reports with code 2 and clears active, so a later cancel does
                        // not send a second end report.
                        Block target = PlayBlock.this;
                        int endCheck;
                        int endDivisor;
                        if (Integer.parseInt("") != 0) {
                            endCode = 1;
                            endCheck = 1;
                            endDivisor = 1;
                        } else {
                            endCheck = StringDecoder.checkValue();
                            endDivisor = endCheck;
                        }
                        String endText;
                        if (endCheck * 5 % endDivisor != 0) {
                            endText = StringSlicer.substring(72, "");
                        } else {
                            endText = "";
                        }
                        // The message text comes from StringDecoder; the code argument here is 2.
                        target.notify(endCode, Integer.parseInt("") == 0 ? StringDecoder.toString(endText, 3) : endText);
                        PlayBlock.setActive(PlayBlock.this, false);
                    }
                } else {
                    // Status 1 reports with code 1 and sets active, which arms the end report that
                    // cancel sends.
                    PlayBlock target = PlayBlock.this;
                    int startDivisor;
                    int startCheck;
                    if (Integer.parseInt("") != 0) {
                        startDivisor = 1;
                        startCheck = 1;
                    } else {
                        startCheck = StringDecoder.checkValue();
                        startDivisor = startCheck;
                    }
                    String startText;
                    if (startCheck * 3 % startDivisor != 0) {
                        startText = StringSlicer.substring(71, "");
                    } else {
                        startText = "";
                    }
                    if (Integer.parseInt("") == 0) {
                        startText = StringDecoder.toString(startText, 1325);
                        startState = 11;
                    }
                    if (startState != 0) {
                        target.notify(1, startText);
                        target = PlayBlock.this;
                    }
                    PlayBlock.setActive(target, true);
                }
            } catch (PlayBlockException unused) {
            }
        }

        /**
         * Gives the static accessors the enclosing block when only a handler reference is at hand.
         */
        private PlayBlock outer() {
            return PlayBlock.this;
        }
    }

    /**
     * The name is passed to Block. The audio handler goes to the unnamed setSlot, while the cancel
     * handler is registered under a name built by StringDecoder.
     */
    public PlayBlock(String str) {
        super(str);
        this.finalizeHandler = new FinalizeHandler();
        setSlot(this.audioHandler);
        int check = StringDecoder.checkValue();
        setSlot(this.cancelHandler, StringDecoder.toString(check * 4 % check != 0 ? StringSlicer.substring(70, "") : "", -63));
        setInitialize(this.initializeHandler);
        setFinalize(this.finalizeHandler);
    }

    /**
     * The static accessors reach private state through an explicit PlayBlock argument. A null
     * argument throws NullPointerException, which is not a PlayBlockException, so the handlers'
     * catch blocks do not absorb it.
     */
    public static AudioTrack getAudioTrack(PlayBlock playBlock) {
        return playBlock.audioTrack;
    }

    /**
     * Returns the value that was stored, so a caller can chain it; false comes back only from the
     * exception path.
     */
    public static boolean setActive(PlayBlock playBlock, boolean value) {
        try {
            playBlock.active = value;
            return value;
        } catch (PlayBlockException unused) {
            return false;
        }
    }

    public void setNumPlayChannels(int numPlayChannels) {
        try {
            this.numPlayChannels = numPlayChannels;
        } catch (PlayBlockException unused) {
        }
    }

    /**
     * Takes effect only at the next onInitialize, which is the only place numPlayFs is read.
     */
    public void setNumPlayFs(int numPlayFs) {
        try {
            this.numPlayFs = numPlayFs;
        } catch (PlayBlockException unused) {
        }
    }

    public void setNumPlaySPF(int numPlaySPF) {
        try {
            this.numPlaySPF = numPlaySPF;
        } catch (PlayBlockException unused) {
        }
    }

    /**
     * Read on every audio event that requests chunks, so a new count applies from the next
     * request.
     */
    public void setPlayDecodeRequestChunkCount(int decodeRequestChunkCount) {
        try {
            this.decodeRequestChunkCount = decodeRequestChunkCount;
        } catch (PlayBlockException unused) {
        }
    }

    /**
     * Read on every audio event, so raising it mid-stream resumes chunk requests while the written
     * count is still within the new value.
     */
    public void setStreamingBufferSamples(int streamingBufferSamples) {
        try {
            this.streamingBufferSamples = streamingBufferSamples;
        } catch (PlayBlockException unused) {
        }
    }

    /**
     * Returns the new total. Int arithmetic wraps after 2147483647 samples, which is about 37
     * hours of audio at 16000 Hz.
     */
    public static int addWrittenSamples(PlayBlock playBlock, int count) {
        try {
            return playBlock.writtenSamples += count;
        } catch (PlayBlockException unused) {
            return 0;
        }
    }

    public static int getWrittenSamples(PlayBlock playBlock) {
        return playBlock.writtenSamples;
    }

    public static int getStreamingBufferSamples(PlayBlock playBlock) {
        return playBlock.streamingBufferSamples;
    }

    public static int getDecodeRequestChunkCount(PlayBlock playBlock) {
        return playBlock.decodeRequestChunkCount;
    }

    /**
     * Stops the track and then releases it, since release frees the native resources. With no
     * track nothing is reset, so writtenSamples and active keep their values.
     */
    public void onFinalize() {
        try {
            AudioTrack track = this.audioTrack;
            if (track != null) {
                int releaseState;
                if (Integer.parseInt("") != 0) {
                    releaseState = 13;
                } else {
                    track.stop();
                    track = this.audioTrack;
                    releaseState = 11;
                }
                PlayBlock self;
                if (releaseState != 0) {
                    track.release();
                    self = this;
                } else {
                    self = null;
                }
                self.writtenSamples = 0;
                this.active = false;
            }
        } catch (PlayBlockException unused) {
        }
    }

    /**
     * Resets active and writtenSamples, derives the buffer size from bufferSeconds and numPlayFs,
     * and logs it beside the platform minimum. It then builds a mono 16-bit PCM track in streaming
     * mode and starts it.
     */
    public void onInitialize() {
        try {
            String buildFlag = "";
            int guard = Integer.parseInt("");
            String formatFlag = "";
            int argIndex = 0;
            String sizeFlag;
            int resetState;
            if (guard != 0) {
                sizeFlag = "";
                resetState = 10;
            } else {
                this.active = false;
                resetState = 9;
                sizeFlag = "";
            }
            double rate = 1.0d;
            double bufferBytes;
            if (resetState != 0) {
                this.writtenSamples = 0;
                bufferBytes = this.bufferSeconds;
                sizeFlag = "";
            } else {
                bufferBytes = 1.0d;
            }
            int rateGuard = Integer.parseInt(sizeFlag);
            int argState = 14;
            int rateState;
            if (rateGuard != 0) {
                rateState = 13;
            } else {
                rate = this.numPlayFs;
                sizeFlag = "";
                rateState = 14;
            }
            // seconds * sample rate * 2 bytes per 16-bit sample
            if (rateState != 0) {
                // Bytes are seconds times rate times 2: 0.5 s at 16000 Hz gives 16000 bytes, while
                // the default 0.0 gives 0 bytes.
                bufferBytes = bufferBytes * rate * 2.0d;
                sizeFlag = "";
            }
            int bufferSize;
            PlayBlock self;
            if (Integer.parseInt(sizeFlag) != 0) {
                bufferSize = 1;
                self = null;
            } else {
                // The cast truncates toward zero, so 0.3 s at 11025 Hz (6615.0 bytes) becomes
                // 6615.
                bufferSize = (int) bufferBytes;
                self = this;
            }
            int playFs = self.numPlayFs;
            int tagKey;
            int minBufferSize;
            int minState;
            if (Integer.parseInt("") != 0) {
                tagKey = 0;
                minBufferSize = 1;
                minState = 5;
            } else {
                // The platform minimum for CHANNEL_OUT_MONO (4) and ENCODING_PCM_16BIT (2) at the
                // configured rate, the same format the track is later built with.
                minBufferSize = AudioTrack.getMinBufferSize(playFs, 4, 2);
                minState = 11;
                tagKey = 1;
            }
            int tagCheck;
            if (minState != 0) {
                tagKey -= 17;
                tagCheck = StringSlicer.substring();
            } else {
                tagCheck = 1;
                tagKey = 1;
            }
            String tag = StringSlicer.substring(tagKey, tagCheck * 3 % tagCheck != 0 ? StringDecoder.toString("", 56) : "");
            int messageGuard = Integer.parseInt("");
            int sampleRateState = 6;
            int bufferState = 15;
            int messageKey;
            int messageState;
            if (messageGuard != 0) {
                messageKey = 1;
                messageState = 4;
            } else {
                messageKey = 6;
                messageState = 15;
            }
            int messageCheck;
            if (messageState != 0) {
                messageCheck = StringSlicer.substring();
            } else {
                messageCheck = 1;
            }
            String message = StringSlicer.substring(messageKey, messageCheck * 5 % messageCheck != 0 ? StringSlicer.substring(93, "") : "");
            int argsGuard = Integer.parseInt("");
            int attributesState = 7;
            String argsFlag;
            int argsState;
            Object[] args;
            Object[] argsRef;
            if (argsGuard != 0) {
                argsFlag = "";
                argsState = 7;
                args = null;
                argsRef = null;
            } else {
                // Two log values, taken before clamping: the platform minimum first and the
                // computed size second.
                args = new Object[2];
                argsFlag = "";
                argsState = 5;
                argsRef = args;
            }
            Integer minBoxed;
            if (argsState != 0) {
                minBoxed = minBufferSize;
                argsFlag = "";
            } else {
                minBoxed = null;
            }
            if (Integer.parseInt(argsFlag) != 0) {
                argState = 4;
            } else {
                argsRef[0] = minBoxed;
                argsRef = args;
                argIndex = 1;
            }
            if (argState != 0) {
                argsRef[argIndex] = bufferSize;
            }
            LogUtil.v(tag, String.format(message, args));
            // never smaller than the platform minimum
            if (bufferSize < minBufferSize) {
                bufferSize = minBufferSize;
            }
            AudioTrack.Builder builder = new AudioTrack.Builder();
            String builderFlag;
            AudioAttributes.Builder attributesBuilder;
            if (Integer.parseInt("") != 0) {
                builderFlag = "";
                attributesBuilder = null;
            } else {
                attributesBuilder = new AudioAttributes.Builder();
                builderFlag = "";
                attributesState = 15;
            }
            if (attributesState != 0) {
                // USAGE_MEDIA (1), with content type 2 (CONTENT_TYPE_MUSIC) applied before the
                // attributes are built.
                attributesBuilder = attributesBuilder.setUsage(1);
                builderFlag = "";
            }
            int formatState;
            if (Integer.parseInt(builderFlag) != 0) {
                formatState = 10;
            } else {
                builder = builder.setAudioAttributes(attributesBuilder.setContentType(2).build());
                builderFlag = "";
                formatState = 12;
            }
            AudioFormat.Builder formatBuilder;
            if (formatState != 0) {
                formatBuilder = new AudioFormat.Builder();
                builderFlag = "";
            } else {
                formatBuilder = null;
            }
            if (Integer.parseInt(builderFlag) != 0) {
                sampleRateState = 10;
            } else {
                formatBuilder = formatBuilder.setSampleRate(this.numPlayFs);
                builderFlag = "";
            }
            if (sampleRateState != 0) {
                // Mono output mask, which matches the channel argument of the minimum buffer query
                // above, so the clamped size fits this format.
                formatBuilder = formatBuilder.setChannelMask(4);
                builderFlag = "";
            }
            if (Integer.parseInt(builderFlag) != 0) {
                formatFlag = builderFlag;
            } else {
                // ENCODING_PCM_16BIT (2), the 2 bytes per sample used in the size calculation.
                builder = builder.setAudioFormat(formatBuilder.setEncoding(2).build());
                bufferState = 12;
            }
            if (bufferState != 0) {
                // Buffer size in bytes, which is either the clamped computed value or the platform
                // minimum.
                builder = builder.setBufferSizeInBytes(bufferSize);
            } else {
                buildFlag = formatFlag;
            }
            if (Integer.parseInt(buildFlag) == 0) {
                // MODE_STREAM (1): data arrives through repeated write calls from the audio
                // handler rather than in one static load.
                this.audioTrack = builder.setTransferMode(1).build();
            }
            // Started at once, so the samples written by later audio events play as soon as they
            // are queued.
            this.audioTrack.play();
        } catch (PlayBlockException unused) {
        }
    }

    /**
     * Logs the reason and then, if a track exists, drops the queued audio and restarts the track;
     * an end report is sent only if a start was reported before. Without a track, only the log is
     * written and active is left as it is.
     */
    public void on_play_cancel(int reason) {
        try {
            int check = StringDecoder.checkValue();
            int remainder = check * 2 % check;
            int flushState = 15;
            String tag;
            if (remainder == 0) {
                tag = "";
            } else {
                tag = StringSlicer.substring(15, "");
            }
            int tagState;
            if (Integer.parseInt("") != 0) {
                tagState = 4;
            } else {
                tag = StringDecoder.toString(tag, 76);
                tagState = 3;
            }
            int activeCheck = 1;
            int messageCheck;
            int messageFactor;
            int messageDivisor;
            if (tagState != 0) {
                messageCheck = StringDecoder.checkValue();
                messageFactor = 3;
                messageDivisor = messageCheck;
            } else {
                messageCheck = 1;
                messageDivisor = 1;
                messageFactor = 1;
            }
            String message;
            if (messageCheck * messageFactor % messageDivisor == 0) {
                message = "";
            } else {
                message = StringDecoder.toString("", 40);
            }
            int guard = Integer.parseInt("");
            String resetFlag = "";
            int activeFactor = 5;
            int argsState;
            String argsFlag;
            if (guard != 0) {
                argsFlag = "";
                argsState = 5;
            } else {
                message = StringDecoder.toString(message, 6);
                argsState = 12;
                argsFlag = "";
            }
            AudioTrack track = null;
            Object[] args;
            if (argsState != 0) {
                // One log value, the cancel reason as an Integer.
                args = new Object[1];
                argsFlag = "";
            } else {
                args = null;
            }
            int argIndex;
            Integer reasonBoxed;
            if (Integer.parseInt(argsFlag) != 0) {
                argIndex = 1;
                reasonBoxed = null;
            } else {
                reasonBoxed = reason;
                argIndex = 0;
            }
            args[argIndex] = reasonBoxed;
            LogUtil.v(tag, String.format(message, args));
            AudioTrack current = this.audioTrack;
            if (current != null) {
                if (Integer.parseInt("") != 0) {
                    resetFlag = "";
                } else {
                    // Paused before flushing, because flush discards queued data only while the
                    // track is paused or stopped.
                    current.pause();
                    current = this.audioTrack;
                    flushState = 9;
                }
                PlayBlock self;
                if (flushState != 0) {
                    current.flush();
                    self = this;
                    resetFlag = "";
                } else {
                    self = null;
                }
                if (Integer.parseInt(resetFlag) == 0) {
                    // Resetting the count makes it 0, which is within the threshold, so the next
                    // audio event requests chunks again.
                    self.writtenSamples = 0;
                    track = this.audioTrack;
                }
                // Restarted so new writes play without another onInitialize.
                track.play();
                // Closes an open start with code 2, as status 2 does, and clears active, so
                // repeated cancels send at most one end report.
                if (this.active) {
                    int activeDivisor;
                    if (Integer.parseInt("") != 0) {
                        activeDivisor = 1;
                        activeFactor = 1;
                    } else {
                        activeCheck = StringDecoder.checkValue();
                        activeDivisor = activeCheck;
                    }
                    String activeText;
                    if (activeCheck * activeFactor % activeDivisor == 0) {
                        activeText = "";
                    } else {
                        activeText = StringSlicer.substring(121, "");
                    }
                    notify(2, Integer.parseInt("") == 0 ? StringDecoder.toString(activeText, 75) : activeText);
                    this.active = false;
                }
            }
        } catch (PlayBlockException unused) {
        }
    }
}
