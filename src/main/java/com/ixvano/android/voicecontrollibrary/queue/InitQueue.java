/*
 * Queues one initialization call to VoiceRecognitionController, with the argument set fixed when
 * the queue is built. Each constructor sets the INIT queue type, adds INIT_COMPLETE through
 * addEvent and stores one StartAction inner class that captures its arguments. executeImpl later
 * writes an entry log, runs that stored action against the controller passed in, and writes an
 * exit log. Each action forwards its captured values to initHVAInner or to the initInner overload
 * with the same parameters, dropping any InitQueueFailure.
 */
package com.ixvano.android.voicecontrollibrary.queue;

import com.ixvano.android.voicecontrollibrary.RecognitionMode;
import com.ixvano.android.voicecontrollibrary.VoiceRecognitionController;
import com.ixvano.android.voicecontrollibrary.entity.CommunicationParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.HWAlwaysWaitModeParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.RecognitionParameterEntity;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

/**
 * Holds one initializer, assigned only in the constructors, so the queue always replays the
 * arguments given when it was built.
 */
public class InitQueue extends BaseQueue {

    private static final String emptyString = "";

    /**
     * Set by every constructor, none of which leaves it null; executeImpl still checks for null
     * before calling it.
     */
    private StartAction initializer = null;

    /**
     * Mode only: the controller is started through initHVAInner.
     */
    public InitQueue(RecognitionMode recognitionMode) {
        super(QueueType.INIT);
        addEvent(EventType.INIT_COMPLETE);
        initializer = new HvaInitializer(recognitionMode);
    }

    /**
     * Non-static inner class, so each instance keeps a reference to its InitQueue; its public
     * field can be changed before executeImpl runs, and the changed value is the one used.
     */
    public class HvaInitializer implements StartAction {
        public RecognitionMode recognitionMode;
        public HvaInitializer(RecognitionMode mode) {
            recognitionMode = mode;
        }
        @Override
        public void execute(VoiceRecognitionController controller) {
            try {
                // An InitQueueFailure from the controller is caught and dropped here, so
                // executeImpl goes on to write its exit log.
                controller.initHVAInner(recognitionMode);
            } catch (InitQueueFailure e) {
            }
        }
    }
    /**
     * Mode plus recognition parameters: uses the two-argument initInner.
     */
    public InitQueue(RecognitionMode recognitionMode, RecognitionParameterEntity recognitionParameterEntity) {
        super(QueueType.INIT);
        addEvent(EventType.INIT_COMPLETE);
        initializer = new RecognitionInitializer(recognitionMode, recognitionParameterEntity);
    }
    public class RecognitionInitializer implements StartAction {
        public RecognitionMode recognitionMode;
        public RecognitionParameterEntity recognitionParameterEntity;

        public RecognitionInitializer(RecognitionMode mode, RecognitionParameterEntity recognitionEntity) {
            recognitionMode = mode;
            recognitionParameterEntity = recognitionEntity;
        }

        @Override
        public void execute(VoiceRecognitionController controller) {
            try {
                controller.initInner(recognitionMode, recognitionParameterEntity);
            } catch (InitQueueFailure e) {
            }
        }
    }

    /**
     * Mode, recognition and communication parameters: uses the three-argument initInner.
     */
    public InitQueue(RecognitionMode recognitionMode, RecognitionParameterEntity recognitionParameterEntity, CommunicationParameterEntity communicationParameterEntity) {
        super(QueueType.INIT);
        addEvent(EventType.INIT_COMPLETE);
        initializer = new RecognitionCommunicationInitializer(recognitionMode, recognitionParameterEntity, communicationParameterEntity);

    }
    public class RecognitionCommunicationInitializer implements StartAction {
        public RecognitionMode recognitionMode;
        public RecognitionParameterEntity recognitionParameterEntity;
        public CommunicationParameterEntity communicationParameterEntity;

        public RecognitionCommunicationInitializer(RecognitionMode mode, RecognitionParameterEntity recognitionEntity, CommunicationParameterEntity communicationEntity) {
            recognitionMode = mode;
            recognitionParameterEntity = recognitionEntity;
            communicationParameterEntity = communicationEntity;
        }

        @Override
        public void execute(VoiceRecognitionController controller) {
            try {
                // All three stored values are forwarded as they are, including any null the
                // constructor received.
                controller.initInner(recognitionMode, recognitionParameterEntity, communicationParameterEntity);
            } catch (InitQueueFailure e) {
            }
        }
    }

    /**
     * Adds a HWAlwaysWaitModeParameterEntity to the mode, recognition and communication arguments.
     */
    public InitQueue(RecognitionMode recognitionMode, HWAlwaysWaitModeParameterEntity hwAlwaysWaitModeParameterEntity, RecognitionParameterEntity recognitionParameterEntity, CommunicationParameterEntity communicationParameterEntity) {
        super(QueueType.INIT);
        addEvent(EventType.INIT_COMPLETE);
        initializer = new HwAlwaysWaitInitializer(recognitionMode, hwAlwaysWaitModeParameterEntity, recognitionParameterEntity, communicationParameterEntity);
    }

    public class HwAlwaysWaitInitializer implements StartAction {
        public RecognitionMode recognitionMode;
        public HWAlwaysWaitModeParameterEntity hwAlwaysWaitModeParameterEntity;
        public RecognitionParameterEntity recognitionParameterEntity;
        public CommunicationParameterEntity communicationParameterEntity;

        public HwAlwaysWaitInitializer(RecognitionMode mode, HWAlwaysWaitModeParameterEntity hwAlwaysWaitEntity, RecognitionParameterEntity recognitionEntity, CommunicationParameterEntity communicationEntity) {
            recognitionMode = mode;
            hwAlwaysWaitModeParameterEntity = hwAlwaysWaitEntity;
            recognitionParameterEntity = recognitionEntity;
            communicationParameterEntity = communicationEntity;
        }

        @Override
        public void execute(VoiceRecognitionController controller) {
            try {
                // Argument order is mode, HWAlwaysWaitModeParameterEntity, recognition, then
                // communication, matching the constructor.
                controller.initInner(recognitionMode, hwAlwaysWaitModeParameterEntity, recognitionParameterEntity, communicationParameterEntity);
            } catch (InitQueueFailure e) {
            }
        }
    }

    /**
     * Mode plus communication parameters only: uses the initInner overload taking those two.
     */
    public InitQueue(RecognitionMode recognitionMode, CommunicationParameterEntity communicationParameterEntity) {
        super(QueueType.INIT);
        addEvent(EventType.INIT_COMPLETE);
        initializer = new CommunicationInitializer(recognitionMode, communicationParameterEntity);
    }

    public class CommunicationInitializer implements StartAction {
        public RecognitionMode recognitionMode;
        public CommunicationParameterEntity communicationParameterEntity;

        public CommunicationInitializer(RecognitionMode mode, CommunicationParameterEntity communicationEntity) {
            recognitionMode = mode;
            communicationParameterEntity = communicationEntity;
        }

        @Override
        public void execute(VoiceRecognitionController controller) {
            try {
                controller.initInner(recognitionMode, communicationParameterEntity);
            } catch (InitQueueFailure e) {
            }
        }
    }

    /**
     * Logs entry, runs the stored initializer once against the given controller, then logs exit;
     * each call reuses the same initializer, so running it twice repeats the same initialization.
     */
    @Override
    public void executeImpl(VoiceRecognitionController controller) {
        try {
            // Entry tag: a start text chosen by a getCheckValue() product test, then passed
            // through StringDecoder.toString.
            int check = StringDecoder.getCheckValue();
            String tag;
            if (check * 5 % check == 0) {
                tag = "";
            } else {
                tag = StringDecoder.toString("", 63);
            }
            int tagStep;
            if (Integer.parseInt("") != 0) {
                tagStep = 11;
            } else {
                tag = StringDecoder.toString(tag, -67);
                tagStep = 2;
            }
            int exitCheck = 1;
            int methodCheck;
            // tagStep is 11 or 2, never zero, so methodCheck always comes from a fresh
            // getCheckValue().
            if (tagStep != 0) {
                methodCheck = StringDecoder.getCheckValue();
            } else {
                methodCheck = 1;
            }
            String methodName;
            if (methodCheck * 3 % methodCheck != 0) {
                methodName = StringSlicer.substring(40, "");
            } else {
                methodName = "";
            }
            DcmLog.enter(tag, Integer.parseInt("") == 0 ? StringDecoder.toString(methodName, 147) : methodName);
            // Without an initializer nothing reaches the controller, but both log lines are still
            // written.
            if (initializer != null) {
                initializer.execute(controller);
            }
            int exitTagCheck = StringDecoder.getCheckValue();
            String exitTag;
            if (exitTagCheck * 2 % exitTagCheck == 0) {
                exitTag = "";
            } else {
                exitTag = StringDecoder.toString("", 43);
            }
            int exitStep;
            if (Integer.parseInt("") != 0) {
                exitStep = 14;
            } else {
                exitTag = StringDecoder.toString(exitTag, 5);
                exitStep = 4;
            }
            // exitStep is 14 or 4 here, so exitCheck is always replaced before the exit log.
            if (exitStep != 0) {
                exitCheck = StringDecoder.getCheckValue();
            }
            DcmLog.exit(exitTag,
                    StringDecoder.toString(exitCheck * 2 % exitCheck == 0 ? ""
                            : StringSlicer.substring(42, ""), -37));
        } catch (InitQueueFailure e) {
        }
    }
}
