/*
 * Handles SMS push intents in a short-lived local service. Each start command matches the intent
 * action against three decoded action names. Depending on the match, it parses push extras and
 * hands them to MascotData, forwards a received push straight through, or asks MascotData to
 * recheck stored push info. A type-2 push with automatic update enabled is deferred instead: a
 * persisted SmsJobService job is scheduled, carrying the identifier pieces. Every start ends with
 * stopSelf and START_NOT_STICKY.
 */
package com.ixvano.android.mascot.service;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.os.PersistableBundle;

import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.chara.data.data.MascotData;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.utils.CharaUtils;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.frameworks.service.LocalService;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.app.JobServiceIdManager;

public class SmsReceiveService extends LocalService {
    public static final String ACTION_CHECK_SMSPUSHINFO = "";
    public static final String ACTION_RECEIVE_PUSH = "";
    public static final String ACTION_UPDATE = "";
    /**
     * setMascotData splits a 64-character cfdid at DATA_CFD_FILE_ID_SIZE into two 32-character
     * halves.
     */
    private static final int DATA_CFD_CONTENTS_ID_SIZE = 32;
    private static final int DATA_CFD_FILE_ID_SIZE = 32;
    private static final String DATA_PUSH_TYPE_STOP = "";
    private static final String DATA_PUSH_TYPE_UPDATE = "";
    /**
     * Matches the 1000 ms override deadline that setMascotData passes to the job builder.
     */
    public static final int JOB_DEADLINE = 1000;
    public static final String KEY_CFDID = "";
    public static final String KEY_CONTENTS_ID = "";
    public static final String KEY_FILE_ID = "";
    public static final String KEY_TYPE = "";
    private static final String TAG = "";
    private static final boolean UI_LOG = false;

    /**
     * Asks the MascotData singleton to re-examine push info saved earlier. A
     * SmsReceiveService$Exception from it is swallowed, so onStartCommand still reaches stopSelf.
     */
    private void checkSavedSmsPushInfo() {
        try {
            MascotData.getInstance(getApplicationContext()).checkSavedSmsPushInfo();
        } catch (SmsReceiveService$Exception ignored) {
        }
    }

    /**
     * Reads the type and cfdid extras, validates them, then either schedules a deferred job or
     * calls MascotData directly. The type maps to 2 or 1, and any other value returns with no
     * effect.
     */
    private void setMascotData(Intent intent) {
        int warmUpSeed;
        int warmUpDivisor;
        int warmUpKey;
        if (Integer.parseInt("") != 0) {
            warmUpSeed = 1;
            warmUpDivisor = 1;
            warmUpKey = 1;
        } else {
            warmUpSeed = XorStringDecoder.lastIndexOf();
            warmUpKey = 1539;
            warmUpDivisor = warmUpSeed;
        }
        // The decoded value is not used
        XorStringDecoder.lastIndexOf(warmUpKey, (warmUpSeed * 5) % warmUpDivisor != 0 ? XorStringDecoder.lastIndexOf(43, "") : "");
        int typeSeed = XorStringDecoder.lastIndexOf();
        // equals is called on this extra, so the type extra must be present in the intent.
        String stringExtra = intent.getStringExtra(XorStringDecoder.lastIndexOf(162, (typeSeed * 3) % typeSeed == 0 ? "" : XorStringDecoder.lastIndexOf(4, "")));
        int pushType;
        if (stringExtra.equals("")) {
            pushType = 2;
        } else if (stringExtra.equals("")) {
            pushType = 1;
        } else {
            return;
        }
        int cfdidSeed = XorStringDecoder.lastIndexOf();
        String stringExtra2 = intent.getStringExtra(XorStringDecoder.lastIndexOf(5, (cfdidSeed * 3) % cfdidSeed == 0 ? "" : TimerTextHelper.insert("", 117)));
        // This check runs before the substrings below, which throw StringIndexOutOfBoundsException
        // on anything shorter than 64 characters.
        if (!CharaUtils.isCfdid(stringExtra2)) {
            return;
        }
        int networkType = 0;
        // Example: for a 64-character id, characters 0 to 31 become leadingId and characters 32 to
        // 63 become trailingId.
        String head = stringExtra2.substring(0, DATA_CFD_FILE_ID_SIZE);
        String leadingId;
        String trailingId;
        if (Integer.parseInt("") != 0) {
            leadingId = null;
            trailingId = head;
        } else {
            leadingId = head;
            trailingId = stringExtra2.substring(DATA_CFD_FILE_ID_SIZE, 64);
        }
        // Only type 2 with automatic update enabled in VoiceAgentConfig takes this branch. Every
        // other valid push reaches onReceiveSmsPush at the end of the method.
        if (pushType == 2 && VoiceAgentConfig.getInstance(this).getAutomaticUpdate()) {
            // Automatic update is deferred to SmsJobService
            PersistableBundle persistableBundle = new PersistableBundle();
            int cfdidKeySeed = XorStringDecoder.lastIndexOf();
            String cfdidKeySource = (cfdidKeySeed * 2) % cfdidKeySeed != 0 ? TimerTextHelper.insert("", 61) : "";
            int branchFlag = 8;
            // The job gets the full id plus both halves. JobInfo extras must be a
            // PersistableBundle, not a plain Bundle.
            persistableBundle.putString(XorStringDecoder.lastIndexOf(8, cfdidKeySource), stringExtra2);
            int trailingKeySeed = XorStringDecoder.lastIndexOf();
            persistableBundle.putString(XorStringDecoder.lastIndexOf(4, (trailingKeySeed * 3) % trailingKeySeed == 0 ? "" : XorStringDecoder.lastIndexOf(88, "")), trailingId);
            int leadingKeySeed = XorStringDecoder.lastIndexOf();
            persistableBundle.putString(XorStringDecoder.lastIndexOf(5, (leadingKeySeed * 3) % leadingKeySeed != 0 ? XorStringDecoder.lastIndexOf(112, "") : ""), leadingId);
            ComponentName componentName = Integer.parseInt("") != 0 ? null : new ComponentName(this, SmsJobService.class);
            // The job id comes from JobServiceIdManager. JobScheduler replaces any pending job
            // that has the same id.
            JobInfo.Builder builder = new JobInfo.Builder(JobServiceIdManager.getJobId(getApplicationContext()), componentName);
            if (Integer.parseInt("") == 0) {
                // The 1000 ms override deadline lets the job run within about a second even if its
                // constraints are not met. Network type 1 is NETWORK_TYPE_ANY, while 0 would mean
                // no network requirement.
                builder = builder.setOverrideDeadline(1000L);
                networkType = 1;
            }
            JobInfo.Builder configuredBuilder = builder.setRequiredNetworkType(networkType).setExtras(persistableBundle);
            // A persisted job survives a device reboot, which needs the RECEIVE_BOOT_COMPLETED
            // permission.
            JobInfo build = Integer.parseInt("") != 0 ? null : configuredBuilder.setPersisted(true).build();
            int serviceSeed;
            int serviceKey;
            if (Integer.parseInt("") != 0) {
                serviceSeed = 1;
                serviceKey = 1;
            } else {
                serviceSeed = XorStringDecoder.lastIndexOf();
                serviceKey = -11;
            }
            String serviceName = XorStringDecoder.lastIndexOf(serviceKey, (serviceSeed * 5) % serviceSeed != 0 ? TimerTextHelper.insert("", 112) : "");
            JobScheduler jobScheduler = null;
            int scheduleFlag;
            if (Integer.parseInt("") != 0) {
                scheduleFlag = 8;
            } else {
                // The decoded name is the system-service key used to look up the JobScheduler.
                jobScheduler = (JobScheduler) getSystemService(serviceName);
                scheduleFlag = 13;
            }
            // schedule returns 1 (RESULT_SUCCESS) on success. Any other result only logs a
            // warning, and the push is not handed to MascotData.
            if (scheduleFlag != 0 && jobScheduler.schedule(build) != 1) {
                int tagSeed;
                int tagDivisor;
                int tagKey;
                if (Integer.parseInt("") != 0) {
                    tagSeed = 1;
                    tagDivisor = 1;
                    tagKey = 1;
                } else {
                    tagSeed = XorStringDecoder.lastIndexOf();
                    tagKey = 161;
                    tagDivisor = tagSeed;
                }
                int messageFactor = 3;
                String tag = XorStringDecoder.lastIndexOf(tagKey, (tagSeed * 3) % tagDivisor != 0 ? TimerTextHelper.insert("", 21) : "");
                int messageKey;
                if (Integer.parseInt("") != 0) {
                    messageKey = 1;
                } else {
                    messageKey = 93;
                    branchFlag = 9;
                }
                int messageSeed = 1;
                int messageDivisor;
                if (branchFlag != 0) {
                    messageSeed = XorStringDecoder.lastIndexOf();
                    messageDivisor = messageSeed;
                } else {
                    messageDivisor = 1;
                    messageFactor = 1;
                }
                DcmLog.warning(tag, XorStringDecoder.lastIndexOf(messageKey, (messageSeed * messageFactor) % messageDivisor == 0 ? "" : XorStringDecoder.lastIndexOf(50, "")));
            }
            // Returning after both outcomes means a deferred push is never also delivered
            // directly.
            return;
        }
        // Direct path: passes the type, then the leading and trailing id halves, in that order.
        MascotData.getInstance(getApplicationContext()).onReceiveSmsPush(pushType, leadingId, trailingId);
    }

    @Override // android.app.Service
    public final void onCreate() {
        super.onCreate();
    }

    @Override // com.ixvano.android.mascot.frameworks.service.LocalService, android.app.Service
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is stopped without doing any work. Return value 2 is START_NOT_STICKY, so
        // the system does not recreate the service with a null intent.
        if (intent == null) {
            stopSelf();
            return 2;
        }
        int insert = TimerTextHelper.insert();
        String mascotDataAction = (insert * 3) % insert == 0 ? "" : TimerTextHelper.insert("", 70);
        if ((Integer.parseInt("") == 0 ? TimerTextHelper.insert(mascotDataAction, -74) : mascotDataAction).equals(intent.getAction())) {
            // The parse action does nothing without extras, apart from the stop below.
            if (intent.getExtras() != null) {
                setMascotData(intent);
            }
        } else {
            int insert1 = TimerTextHelper.insert();
            String receivePushAction = (insert1 * 2) % insert1 != 0 ? TimerTextHelper.insert("", 87) : "";
            // The receive-push action passes type 2 and two string extras straight to MascotData.
            // Unlike setMascotData, it does no cfdid check, no splitting and no job deferral.
            if ((Integer.parseInt("") == 0 ? TimerTextHelper.insert(receivePushAction, 81) : receivePushAction).equals(intent.getAction())) {
                MascotData mascotData = MascotData.getInstance(getApplicationContext());
                int insert2 = TimerTextHelper.insert();
                String stringExtra = intent.getStringExtra(TimerTextHelper.insert((insert2 * 3) % insert2 != 0 ? XorStringDecoder.lastIndexOf(22, "") : "", 1537));
                int insert3 = TimerTextHelper.insert();
                mascotData.onReceiveSmsPush(2, stringExtra, intent.getStringExtra(TimerTextHelper.insert((insert3 * 2) % insert3 == 0 ? "" : TimerTextHelper.insert("", 28), 104)));
            } else {
                int insert4 = TimerTextHelper.insert();
                String checkAction = (insert4 * 2) % insert4 != 0 ? TimerTextHelper.insert("", 1) : "";
                if ((Integer.parseInt("") == 0 ? TimerTextHelper.insert(checkAction, 4) : checkAction).equals(intent.getAction())) {
                    checkSavedSmsPushInfo();
                }
            }
        }
        // Every branch, including an unrecognised action, ends here, so each start command is
        // one-shot.
        stopSelf();
        return 2;
    }
}
