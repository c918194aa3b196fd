/*
 * Queues a recognition start on the controller. One of seven constructors picks the parameter
 * combination (model, roaming, melody file, SEBASTIEN) and wraps it in a matching StartAction,
 * which executeImpl runs later. executeImpl writes an enter log, calls the stored action's
 * execute, which forwards its entities to the matching startInner overload, and then writes an
 * exit log. Every constructor registers the same three completion events through BaseQueue, so how
 * the queue finishes is settled by the base class's event handling, not here. A StartException
 * from startInner is swallowed inside the action, and one raised elsewhere in executeImpl is
 * swallowed there.
 */
package com.ixvano.android.voicecontrollibrary.queue;

import com.ixvano.android.voicecontrollibrary.VoiceRecognitionController;
import com.ixvano.android.voicecontrollibrary.entity.MelodyFileParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.ModelBaseEntity;
import com.ixvano.android.voicecontrollibrary.entity.RoamingParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.SebastienParameterEntity;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

public class StartQueue extends BaseQueue {

    private static final String empty = "";
    /**
     * The action chosen by the constructor. It is assigned once per instance and read by
     * executeImpl, so one queue starts with one fixed parameter combination.
     */
    private StartAction startAction = null;

    /**
     * Model-only start: registers START_COMPLETE, STOP_COMPLETE and DESTROY_COMPLETE, the same
     * three as every other constructor, then wraps the model entity for
     * startInner(ModelBaseEntity). A change to the waited events has to be repeated in all seven
     * constructors to keep them consistent.
     */
    public StartQueue(ModelBaseEntity modelBaseEntity) {
        super(QueueType.START);
        addWaitEvent(EventType.START_COMPLETE);
        addWaitEvent(EventType.STOP_COMPLETE);
        addWaitEvent(EventType.DESTROY_COMPLETE);
        startAction = new ModelStartAction(modelBaseEntity);
    }

    /**
     * Model plus roaming parameters; the action later calls the startInner overload that takes
     * these two entities in this order.
     */
    public StartQueue(ModelBaseEntity modelBaseEntity, RoamingParameterEntity
            roamingParameterEntity) {
        super(QueueType.START);
        addWaitEvent(EventType.START_COMPLETE);
        addWaitEvent(EventType.STOP_COMPLETE);
        addWaitEvent(EventType.DESTROY_COMPLETE);
        startAction = new ModelRoamingStartAction(modelBaseEntity, roamingParameterEntity);
    }

    /**
     * Model plus melody file parameters; the wait events are the same, and the action forwards
     * both entities to the model-and-melody startInner overload.
     */
    public StartQueue(ModelBaseEntity modelBaseEntity, MelodyFileParameterEntity
            melodyFileParameterEntity) {
        super(QueueType.START);
        addWaitEvent(EventType.START_COMPLETE);
        addWaitEvent(EventType.STOP_COMPLETE);
        addWaitEvent(EventType.DESTROY_COMPLETE);
        startAction = new ModelMelodyStartAction(modelBaseEntity, melodyFileParameterEntity);
    }

    /**
     * ローミングモデルを使用する場合のコンストラクタ
     */
    public StartQueue(RoamingParameterEntity roamingParameterEntity) {
        // Roaming parameters with no model entity; the action forwards only the roaming entity to
        // startInner.
        super(QueueType.START);
        addWaitEvent(EventType.START_COMPLETE);
        addWaitEvent(EventType.STOP_COMPLETE);
        addWaitEvent(EventType.DESTROY_COMPLETE);
        startAction = new RoamingStartAction(roamingParameterEntity);
    }

    /**
     * ローミングモデルを使用する場合のコンストラクタ
     */
    public StartQueue(ModelBaseEntity modelBaseEntity, RoamingParameterEntity
            roamingParameterEntity, SebastienParameterEntity sebastienParameterEntity) {
        // Three-entity start: the model, roaming and SEBASTIEN parameters all reach one startInner
        // call, in that argument order.
        super(QueueType.START);
        addWaitEvent(EventType.START_COMPLETE);
        addWaitEvent(EventType.STOP_COMPLETE);
        addWaitEvent(EventType.DESTROY_COMPLETE);
        startAction = new ModelRoamingSebastienStartAction(modelBaseEntity,
                roamingParameterEntity, sebastienParameterEntity);
    }

    /**
     * ローミングモデルを使用する場合のコンストラクタ
     */
    public StartQueue(RoamingParameterEntity roamingParameterEntity, SebastienParameterEntity sebastienParameterEntity) {
        // Roaming and SEBASTIEN parameters without a model entity, passed together to one
        // startInner call.
        super(QueueType.START);
        addWaitEvent(EventType.START_COMPLETE);
        addWaitEvent(EventType.STOP_COMPLETE);
        addWaitEvent(EventType.DESTROY_COMPLETE);
        startAction = new RoamingSebastienStartAction(roamingParameterEntity, sebastienParameterEntity);
    }

    /**
     * SEBASTIENモデルを使用する場合のコンストラクタ
     */
    public StartQueue(SebastienParameterEntity sebastienParameterEntity) {
        // SEBASTIEN parameters alone, handed to startInner(SebastienParameterEntity).
        super(QueueType.START);
        addWaitEvent(EventType.START_COMPLETE);
        addWaitEvent(EventType.STOP_COMPLETE);
        addWaitEvent(EventType.DESTROY_COMPLETE);
        startAction = new SebastienStartAction(sebastienParameterEntity);
    }

    /**
     * Runs the start in three steps: build and write the enter log, run the stored action, then
     * build and write the exit log. The exit entry is written only if the action returns normally.
     * An exception escaping the action skips DcmLog.exit, and if it is a StartException it ends in
     * the empty catch below.
     */
    @Override
    public void executeImpl(VoiceRecognitionController voiceRecognitionController) {
        try {
            // Log tags and messages are decoded at runtime
            int flag = Integer.parseInt("");
            // Set to 1 here and replaced by StringSlicer.divisor() only in the later exit-message
            // step, just before the exit log uses it.
            int exitMessageDivisor = 1;
            int enterTagValue;
            int enterTagDivisor;
            int enterTagKey;
            if (flag != 0) {
                enterTagValue = 1;
                enterTagDivisor = 1;
                enterTagKey = 3;
            } else {
                enterTagValue = StringSlicer.divisor();
                enterTagKey = 4;
                enterTagDivisor = enterTagValue;
            }
            // The second argument depends on enterTagValue * 3 % enterTagDivisor. Both values come
            // from the same divisor, so with 7 this is 21 % 7 = 0, and the empty string is passed
            // instead of the StringDecoder result.
            String enterTag = StringSlicer.substring(enterTagKey,
                    enterTagValue * 3 % enterTagDivisor != 0 ? StringDecoder.toString("", 2)
                    : "");
            int enterMessageStep;
            int enterMessageKey;
            if (Integer.parseInt("") != 0) {
                enterMessageStep = 8;
                enterMessageKey = 1;
            } else {
                enterMessageKey = 875;
                enterMessageStep = 11;
            }
            int enterMessageDivisor;
            if (enterMessageStep != 0) {
                enterMessageDivisor = StringSlicer.divisor();
            } else {
                enterMessageDivisor = 1;
            }
            // The message follows the same pattern: a divisor d gives d * 3 % d, which for d = 5
            // is 15 % 5 = 0, so the empty string becomes the second argument to
            // StringSlicer.substring.
            DcmLog.enter(enterTag,
                    StringSlicer.substring(enterMessageKey,
                    enterMessageDivisor * 3 % enterMessageDivisor == 0 ? ""
                    : StringSlicer.substring(19, "")));
            // Copied to a local so that the null check and the call use the same reference.
            StartAction action = this.startAction;
            if (action != null) {
                // Dispatches to the inner action built by the constructor. That action catches its
                // own StartException, so a failed start still reaches the exit log.
                action.execute(voiceRecognitionController);
            }
            int exitTagValue;
            int exitTagDivisor;
            int exitTagKey;
            if (Integer.parseInt("") != 0) {
                exitTagValue = 1;
                exitTagDivisor = 1;
                exitTagKey = 1;
            } else {
                exitTagValue = StringSlicer.divisor();
                exitTagKey = 115;
                exitTagDivisor = exitTagValue;
            }
            // The exit tag uses the enter tag's scheme with a factor of 5: a divisor of 4 gives 20
            // % 4 = 0, which picks the empty string.
            String exitTag = StringSlicer.substring(exitTagKey,
                    exitTagValue * 5 % exitTagDivisor != 0
                    ? StringDecoder.toString("",
                    27) : "");
            int exitMessageStep;
            int exitMessageKey;
            if (Integer.parseInt("") != 0) {
                exitMessageStep = 13;
                exitMessageKey = 1;
            } else {
                exitMessageKey = 1125;
                exitMessageStep = 15;
            }
            // Both branches above leave a nonzero step, so the divisor set to 1 earlier is
            // replaced by StringSlicer.divisor() before the exit message is built.
            if (exitMessageStep != 0) {
                exitMessageDivisor = StringSlicer.divisor();
            }
            DcmLog.exit(exitTag,
                    StringSlicer.substring(exitMessageKey,
                    exitMessageDivisor * 5 % exitMessageDivisor != 0 ? StringSlicer.substring(2, "") : ""));
        } catch (StartException e) {
        }
    }

    /**
     * Starts with only a model entity. Like the other actions here it is a non-static inner class,
     * so each instance keeps a reference to its enclosing StartQueue. Its entity field is public
     * and mutable and is read when execute runs, so a reassignment after construction changes what
     * gets started.
     */
    public class ModelStartAction implements StartAction {
        public ModelBaseEntity modelBaseEntity;

        public ModelStartAction(ModelBaseEntity modelBaseEntity) {
            this.modelBaseEntity = modelBaseEntity;
        }

        /**
         * Any StartException from startInner is discarded, so the caller cannot tell a failed
         * start from a successful one here. Other exceptions still propagate to executeImpl.
         */
        @Override
        public void execute(VoiceRecognitionController voiceRecognitionController) {
            try {
                voiceRecognitionController.startInner(modelBaseEntity);
            } catch (StartException e) {
            }
        }
    }

    /**
     * Carries a model entity and a melody file parameter entity to the matching two-argument
     * startInner.
     */
    public class ModelMelodyStartAction implements StartAction {
        public ModelBaseEntity modelBaseEntity;
        public MelodyFileParameterEntity melodyFileParameterEntity;

        public ModelMelodyStartAction(ModelBaseEntity modelBaseEntity, MelodyFileParameterEntity melodyFileParameterEntity) {
            this.modelBaseEntity = modelBaseEntity;
            this.melodyFileParameterEntity = melodyFileParameterEntity;
        }

        @Override
        public void execute(VoiceRecognitionController voiceRecognitionController) {
            try {
                voiceRecognitionController.startInner(modelBaseEntity, melodyFileParameterEntity);
            } catch (StartException e) {
            }
        }
    }

    /**
     * Carries a model entity and roaming parameters; the startInner argument order mirrors the
     * field order.
     */
    public class ModelRoamingStartAction implements StartAction {
        public ModelBaseEntity modelBaseEntity;
        public RoamingParameterEntity roamingParameterEntity;

        public ModelRoamingStartAction(ModelBaseEntity modelBaseEntity, RoamingParameterEntity roamingParameterEntity) {
            this.modelBaseEntity = modelBaseEntity;
            this.roamingParameterEntity = roamingParameterEntity;
        }

        @Override
        public void execute(VoiceRecognitionController voiceRecognitionController) {
            try {
                voiceRecognitionController.startInner(modelBaseEntity, roamingParameterEntity);
            } catch (StartException e) {
            }
        }
    }

    /**
     * Holds all three entity kinds and passes them together in model, roaming, SEBASTIEN order.
     */
    public class ModelRoamingSebastienStartAction implements StartAction {
        public ModelBaseEntity modelBaseEntity;
        public RoamingParameterEntity roamingParameterEntity;
        public SebastienParameterEntity sebastienParameterEntity;

        public ModelRoamingSebastienStartAction(ModelBaseEntity modelBaseEntity, RoamingParameterEntity
                roamingParameterEntity, SebastienParameterEntity sebastienParameterEntity) {
            this.modelBaseEntity = modelBaseEntity;
            this.roamingParameterEntity = roamingParameterEntity;
            this.sebastienParameterEntity = sebastienParameterEntity;
        }

        @Override
        public void execute(VoiceRecognitionController voiceRecognitionController) {
            try {
                voiceRecognitionController.startInner(modelBaseEntity, roamingParameterEntity, sebastienParameterEntity);
            } catch (StartException e) {
            }
        }
    }

    /**
     * Roaming-only start, built by the constructor that takes no model entity.
     */
    public class RoamingStartAction implements StartAction {
        public RoamingParameterEntity roamingParameterEntity;

        public RoamingStartAction(RoamingParameterEntity roamingParameterEntity) {
            this.roamingParameterEntity = roamingParameterEntity;
        }

        @Override
        public void execute(VoiceRecognitionController voiceRecognitionController) {
            try {
                voiceRecognitionController.startInner(roamingParameterEntity);
            } catch (StartException e) {
            }
        }
    }

    /**
     * Roaming plus SEBASTIEN parameters without a model, forwarded in that order.
     */
    public class RoamingSebastienStartAction implements StartAction {
        public RoamingParameterEntity roamingParameterEntity;
        public SebastienParameterEntity sebastienParameterEntity;

        public RoamingSebastienStartAction(RoamingParameterEntity roamingParameterEntity, SebastienParameterEntity sebastienParameterEntity) {
            this.roamingParameterEntity = roamingParameterEntity;
            this.sebastienParameterEntity = sebastienParameterEntity;
        }

        @Override
        public void execute(VoiceRecognitionController voiceRecognitionController) {
            try {
                voiceRecognitionController.startInner(roamingParameterEntity, sebastienParameterEntity);
            } catch (StartException e) {
            }
        }
    }

    /**
     * SEBASTIEN-only start; like the other actions it swallows StartException, so executeImpl
     * continues to the exit log.
     */
    public class SebastienStartAction implements StartAction {
        public SebastienParameterEntity sebastienParameterEntity;

        public SebastienStartAction(SebastienParameterEntity sebastienParameterEntity) {
            this.sebastienParameterEntity = sebastienParameterEntity;
        }

        @Override
        public void execute(VoiceRecognitionController voiceRecognitionController) {
            try {
                voiceRecognitionController.startInner(sebastienParameterEntity);
            } catch (StartException e) {
            }
        }
    }
}
