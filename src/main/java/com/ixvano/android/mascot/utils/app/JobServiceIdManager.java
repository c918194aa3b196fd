/*
 * Hands out JobScheduler job IDs in the 0 to 99999 range, kept below fixed IDs of 200000 and
 * above. getJobId starts from a static counter and asks decideJobId for the first ID not held by a
 * pending job, then moves the counter up by one. cancel removes every pending job that is not
 * persisted.
 */
package com.ixvano.android.mascot.utils.app;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * JobServiceIdManager ID管理
 *
 */
public class JobServiceIdManager {
	private static final boolean DEBUG = false;

	/**
	 * 通知復帰時(JobID)
	 */
	public static final int JOB_ID_RESTART_NOTIFICATION = 500000;

	/**
	 * オプトアウト確認(JobID)
	 */
	public static final int JOB_ID_OPT_OUT_CHECK = 400000;

	/**
	 * 各種ジョブ共通範囲の上限値
	 */
	public static final int DYNAMIC_JOB_ID_RANGE_LIMIT = 100000;

	/**
	 * 登録JobID
	 */
	private static int sJobId;
	/**
	 * 初期ID(定数)
	 */
	private static final int INITIAL_JOB_ID  = 0;

	/**
	 * JobID取得.
	 *
	 * @param context コンテキスト
	 * @return ID或いは-1
	 */
	public static int getJobId(Context context){
		// The counter is a static int, so it starts at 0 in each process.
		int decideJobId = decideJobId(context, sJobId);
		if(decideJobId > -1){
			// The counter moves up by one however many IDs were skipped. Example: with the counter
			// at 5 and pending jobs 5 and 6, the call returns 7 and the counter becomes 6, so the
			// next call checks 6 again.
			sJobId++;
		}

		return decideJobId;
	}
	
	/**
	 * 未使用JobID判定.
	 *
	 * @param context   コンテキスト
	 * @param targetJobId 対象のJobID
	 * @return ID或いは-1
	 */
	private static int decideJobId(Context context, int targetJobId) {
		// Only the exact value 99999 wraps to 0.
		int result = targetJobId;

		// 範囲の上限に達したら初期IDに戻す
		if (targetJobId == DYNAMIC_JOB_ID_RANGE_LIMIT - 1) {
			result = INITIAL_JOB_ID;
		}

		JobScheduler js = (JobScheduler) context
				.getSystemService(XorStringDecoder.lastIndexOf(4, ""));

		// The pending list is fetched again on each recursive step.
		List<JobInfo> jobList = js.getAllPendingJobs();

		List<Integer> jobIDList = new ArrayList<Integer>();

		//登録済み
		if (jobList.size() > 0) {
			for (JobInfo jobInfo :jobList) {
				jobIDList.add(jobInfo.getId());
			}
		}

		// Each occupied ID costs one more recursive call, so a long run of taken IDs means deep
		// recursion.
		if (jobIDList.contains(result)) {
			result++;
			//リトライ
			result = decideJobId(context, result);
		}

		return result;
	}

	/**
	 * JobID キャンセル.
	 *
	 * JobIDの持続保存フラグが無い場合にキャンセルする。
	 * @param context コンテキスト
	 */
	public static void cancel(Context context) {
		JobScheduler js = (JobScheduler) context.getSystemService(
				XorStringDecoder.lastIndexOf(17, ""));
		List<JobInfo> jobList = js.getAllPendingJobs();
		
		//登録済み
		if(jobList.size() > 0){
			for (JobInfo jobInfo :jobList) {
				//持続フラグが無い場合のみキャンセルする
				if(!jobInfo.isPersisted()){
					// Persisted jobs are left alone, while non-persisted jobs are cancelled
					// whatever their ID, fixed IDs included.
					js.cancel(jobInfo.getId());
				}
			}
		}
	}
	/**
	 * プロファイリング定期送信 JobID
 	 */
	public static final int JOB_ID_PROFILING_REGULARY_SEND = 300000; 
	/**
	 * パーシステントジョブサービス JobID
	 */
	public static final int JOB_ID_PERSISTENT_JOB_SERVICE = 200000;
	/**
	 * 標準スケジュールDB監視 JOB_ID
	 */
	public static final int JOB_ID_STANDARD_SCHEDULE_DB_OBSERVER = JOB_ID_PROFILING_REGULARY_SEND + 1;

	/**
	 * プロファイリング DB更新 送信 JOB_ID
	 */
	public static final int JOB_ID_PROFILING_DB_UPDATE_SEND = JOB_ID_STANDARD_SCHEDULE_DB_OBSERVER + 1;

}
