/*
 * Turns guidance entries into synthesized voice files, one request at a time, through a
 * speech-synthesis getter whose callbacks come back to this object. Entries with a guidance id
 * come in batches through loadList, are stored in the model and queue, and get their saved sound
 * path written back to the model. Entries without an id arrive through loadText, are held as the
 * current or one pending entry, and are reported to a Listener. mLoadOne marks an outstanding
 * request. Each finish, error or failed start calls nextLoad, which picks the pending text entry
 * first and then the queue head.
 */
package com.ixvano.android.mascot.guidance.load;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.chara.data.data.MascotContent;
import com.ixvano.android.mascot.chara.data.data.MascotDataCore;
import com.ixvano.android.mascot.chara.data.data.MascotDataDbParam;
import com.ixvano.android.mascot.chara.data.data.MascotHeaderData;
import com.ixvano.android.mascot.chara.data.data.MascotVoiceData;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.guidance.NavigationManager;
import com.ixvano.android.mascot.interactive.model.synthesis.SpeechSynthesisRequestEntity;
import com.ixvano.android.mascot.interactive.model.synthesis.SpeechSynthesisResponseEntity;
import com.ixvano.android.mascot.interactive.model.synthesis.SpeechSynthesisTtsGetter;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class GuidanceController implements SpeechSynthesisTtsGetter.Listener {

	/**
	 * Wait in milliseconds before loadOne tries again while the simple voice agent screen is
	 * showing.
	 */
	private final static long VOICE_DATA_REMAKE_DELAY_TIME = 1000L;

	private final static String DATE_FORMAT = "";

	private final static String SYNTHESIS_FILE_NAME = "";
	private final static String SYNTHESIS_TEMP_FILE_NAME = "";

	private final static String CLASS = "";

	/**
	 * Called only for entries with an empty guidance id. isSaved is true only when the synthesized
	 * file was stored and its path set on the data.
	 */
	public interface Listener {
		void onFinish(boolean isSaved, GuidanceData data);
	}
	
	private GuidanceList mGuidanceList;
	private GuidanceModel mModel;
	private GuidanceFile mFile;
	/**
	 * Entry whose synthesis is running or about to start. Every callback reads it to decide where
	 * the result goes.
	 */
	private GuidanceData mGuidanceData;
	/**
	 * At most one waiting id-less entry. nextLoad takes it before the queue, and loadText replaces
	 * it only with an entry of equal or lower priority value.
	 */
	private GuidanceData mGuidanceTextData;

	private SpeechSynthesisTtsGetter mTtsGetter;
	private Listener mListener;
	
	/**
	 * True from a successful loadFromServer until a cancel, finish or final error. While it is
	 * set, loadList and loadText queue work instead of starting it.
	 */
	private boolean mLoadOne;
	
	private final Context mContext;
	/**
	 * Speaker settings used for every request. If it is null, createEntity returns null and no
	 * synthesis starts.
	 */
	private MascotVoiceData mMascot;
	
	private NavigationManager mNavigationManager;
	
	public GuidanceController(Context vContext, NavigationManager vManager) {
		int key = TimerTextHelper.insert();
		TimerTextHelper.insert(key * 4 % key != 0 ? XorStringDecoder.lastIndexOf(30, "") : "", 231);
		mContext = vContext;
		mNavigationManager = vManager;
		mGuidanceList = new GuidanceList();
		mModel = new GuidanceModel(vContext);
		mFile = new GuidanceFile(vContext);
		
		// mContext must already be assigned, because getMascotVoiceData passes the field, not its
		// parameter, to loadData.
		mMascot = getMascotVoiceData(vContext);
		
		mTtsGetter = new SpeechSynthesisTtsGetter(vContext);
		// Routes every getter callback to the onXxx methods below.
		mTtsGetter.setListener(this);
	}
	
	private MascotVoiceData getMascotVoiceData(Context vContext) {
		int key = TimerTextHelper.insert();
		String decoy = key * 3 % key != 0 ? XorStringDecoder.lastIndexOf(9, "") : "";
		if(Integer.parseInt("") == 0) {
			TimerTextHelper.insert(decoy, 2035);
		}
		MascotDataCore core = new MascotDataCore(vContext);
		// Takes the first entry of content list 0 and expects at least one entry there.
		ArrayList<MascotDataDbParam> list = core.getContentDataList(0);
		MascotDataDbParam param = list.get(0);
		MascotHeaderData headerData = param.getHeaderData();
		// The speaker id is the header contents followed by the header file
		String header = headerData.getHeaderContents().concat(headerData.getHeaderFile());
		MascotContent mContent = new MascotContent(vContext);
		// If loading fails, the controller keeps a null voice, and every later loadFromServer
		// returns false.
		if(!mContent.loadData(mContext, param.getFilename(), 2)) {
			return null;
		}
		MascotVoiceData data = mContent.getVoiceData();
		data.setId(header);
		return data;
	}

	/**
	 * Starts synthesis of the current entry's sound text. Returns false when there is no entry,
	 * the text is empty, or no request could be built, so the caller moves on.
	 */
	private boolean loadFromServer() {
		int key = TimerTextHelper.insert();
		String decoy = key * 2 % key == 0 ? "" : TimerTextHelper.insert("", 83);
		if(Integer.parseInt("") == 0) {
			TimerTextHelper.insert(decoy, 935);
		}
		if(mGuidanceData == null) {
			return false;
		}

		String text = mGuidanceData.getGuidanceSynthesisSoundText();
		boolean result = false;
		if(!TextUtils.isEmpty(text)) {
			SpeechSynthesisRequestEntity vRequest = createEntity(text);
			if(vRequest != null) {
				// Reset comes before start so the getter carries no state from a previous request.
				mTtsGetter.reset();
				mTtsGetter.start(vRequest);
				result = true;
			}
		}
		return result;
	}

	private SpeechSynthesisRequestEntity createEntity(String text) {
		int key;
		int divisor;
		int seed;
		if(Integer.parseInt("") != 0) {
			key = 1;
			divisor = 1;
			seed = 1;
		} else {
			key = XorStringDecoder.lastIndexOf();
			seed = 7;
			divisor = key;
		}
		XorStringDecoder.lastIndexOf(seed, key * 4 % divisor != 0 ? TimerTextHelper.insert("", 24) : "");
		if(mMascot == null) {
			return null;
		}

		SpeechSynthesisRequestEntity entity = new SpeechSynthesisRequestEntity();
		if(Integer.parseInt("") != 0) {
			entity = null;
		} else {
			entity.setSpeakerId(mMascot.getId());
		}
		entity.setPass(mMascot.getPassword());
		entity.setVolume(mMascot.getVolume());
		entity.setSpeed(mMascot.getSpeed());
		entity.setPitch(mMascot.getPitch());
		entity.setText(text);
		// Caps the text sent per request at 400.
		entity.setTextLimit(400);

		StringBuilder builder = new StringBuilder().append(mContext.getCacheDir().getAbsolutePath());
		int pathKey = XorStringDecoder.lastIndexOf();
		// The temporary file path is built on the app cache directory.
		File temp = new File(a_2.o(75, pathKey * 4 % pathKey != 0 ? TimerTextHelper.insert("", 89) : "", builder));
		entity.setTempPath(temp.getPath());
		return entity;
	}
	
	/**
	 * Starts the current entry, or postpones it while the simple voice agent screen is active.
	 * When the start fails, it reports failure for id-less entries and advances to the next one.
	 */
	private void loadOne() {
		int key;
		int divisor;
		int seed;
		if(Integer.parseInt("") != 0) {
			key = 1;
			divisor = 1;
			seed = 1;
		} else {
			key = XorStringDecoder.lastIndexOf();
			seed = 47;
			divisor = key;
		}
		XorStringDecoder.lastIndexOf(seed, key * 2 % divisor != 0 ? XorStringDecoder.lastIndexOf(54, "") : "");
		if(mGuidanceData == null) {
			return;
		}
		// Retry later while the simple voice agent screen is shown
		if(mNavigationManager != null && mNavigationManager.isSimpleVoiceAgentActivity()) {
			// The retry is posted on the calling thread's looper, so this must run on a thread
			// that has one.
			Handler vHandler = new Handler(Looper.myLooper());
			vHandler.postDelayed(Integer.parseInt("")!=0?null:(new Runnable() {
				@Override
				public void run() {
					try {
						// On retry the same mGuidanceData is tried again, unless something has
						// replaced it in the meantime.
						loadOne();
					} catch (ArrayOutOfBoundsException e) {

					}
				}
			}), VOICE_DATA_REMAKE_DELAY_TIME);
		} else {
			mLoadOne = loadFromServer();
			if(!mLoadOne) {
				if(TextUtils.isEmpty(mGuidanceData.getGuidanceId()) && mListener != null) {
					mListener.onFinish(false, mGuidanceData);
				}
				// Advancing after a failed start keeps the queue moving. A bad entry would
				// otherwise stop all later ones.
				nextLoad();
			}
		}
	}
	
	/**
	 * Chooses the next entry: the pending text entry first and clears that slot, otherwise the
	 * queue head. With nothing left, mGuidanceData keeps its last value.
	 */
	private void nextLoad() {
		int key;
		int divisor;
		int seed;
		if(Integer.parseInt("") != 0) {
			key = 1;
			divisor = 1;
			seed = 1;
		} else {
			key = XorStringDecoder.lastIndexOf();
			seed = 137;
			divisor = key;
		}
		XorStringDecoder.lastIndexOf(seed, key * 3 % divisor != 0 ? XorStringDecoder.lastIndexOf(112, "") : "");
		if(mGuidanceTextData != null) {
			if(Integer.parseInt("") == 0) {
				mGuidanceData = mGuidanceTextData;
			}
			mGuidanceTextData = null;
			loadOne();
		} else {
			if(mGuidanceList.getGuidanceLists().size() > 0) {
				mGuidanceData = mGuidanceList.getFirstData();
				loadOne();
			}
		}
	}

	/**
	 * True only when an id-less entry is current and its priority is lower than the argument. For
	 * example, a current priority of 2 and an argument of 3 gives true, and an argument of 2 gives
	 * false.
	 */
	public boolean checkLoadingPriority(int priority) {
		try {
			int key;
			int divisor;
			int seed;
			if(Integer.parseInt("") != 0) {
				key = 1;
				divisor = 1;
				seed = 1;
			} else {
				key = XorStringDecoder.lastIndexOf();
				seed = 1323;
				divisor = key;
			}
			XorStringDecoder.lastIndexOf(seed, key * 2 % divisor == 0 ? "" : TimerTextHelper.insert("", 27));
			boolean result = (Integer.parseInt("")!=0);
			if(mGuidanceData != null && TextUtils.isEmpty(mGuidanceData.getGuidanceId()) && mGuidanceData.getPriority() < priority) {
				result = true;
			}
			return result;
		} catch (ArrayOutOfBoundsException e) {

		}
		return false;
	}

	/**
	 * Cancels any running request, empties the queue, reinitializes file storage, deletes all
	 * stored entries and drops the current and pending entries.
	 */
	public void clear() {
		int key = TimerTextHelper.insert();
		String decoy = key * 3 % key != 0 ? XorStringDecoder.lastIndexOf(74, "") : "";
		if(Integer.parseInt("") == 0) {
			TimerTextHelper.insert(decoy, 5);
		}
		if(mLoadOne) {
			mTtsGetter.cancel();
			mLoadOne = false;
		}
		GuidanceFile file;
		if(Integer.parseInt("") != 0) {
			file = null;
		} else {
			mGuidanceList.clear();
			file = mFile;
		}
		file.init();
		if(Integer.parseInt("")==0){
			mModel.deleteAll();
		}
		mGuidanceData = null;
		mGuidanceTextData = null;
	}

	public GuidanceData loadData(String guidanceId) {
		int key = TimerTextHelper.insert();
		String decoy = key * 4 % key != 0 ? TimerTextHelper.insert("", 39) : "";
		if(Integer.parseInt("") == 0) {
			TimerTextHelper.insert(decoy, 100);
		}
		return mModel.get(guidanceId);
	}

	/**
	 * Removes the stored sound file, if one exists, before deleting the record from the model.
	 */
	public void deleteData(GuidanceData old) {
		int key = TimerTextHelper.insert();
		String decoy = key * 4 % key != 0 ? TimerTextHelper.insert("", 106) : "";
		if(Integer.parseInt("") == 0) {
			TimerTextHelper.insert(decoy, 5);
		}
		String path = old.getGuidanceSynthesisSoundPath();
		if(path != null) {
			File file = new File(path);
			if(file.exists()) {
				file.delete();
			}
		}
		mModel.delete(old);
	}

	/**
	 * Merges a batch into the queue.
	 */
	public void loadList(ArrayList<GuidanceData> list) {
		int key;
		int divisor;
		int seed;
		if(Integer.parseInt("") != 0) {
			key = 1;
			divisor = 1;
			seed = 1;
		} else {
			key = XorStringDecoder.lastIndexOf();
			seed = -12;
			divisor = key;
		}
		XorStringDecoder.lastIndexOf(seed, key * 2 % divisor == 0 ? "" : TimerTextHelper.insert("", 94));
		// Cancels the running request when its id appears in the batch, since that entry is about
		// to be replaced.
		if(mLoadOne && mGuidanceData != null && !TextUtils.isEmpty(mGuidanceData.getGuidanceId())) {
			for(GuidanceData data: list) {
				if(mGuidanceData.getGuidanceId().equals(data.getGuidanceId())) {
					mTtsGetter.cancel();
					mLoadOne = false;
					break;
				}
			}
		}
		// For each id already stored, deletes the old record and its sound file before the new
		// data is added.
		for(GuidanceData old: list) {
			GuidanceData data = this.loadData(old.getGuidanceId());
			if(data != null) {
				deleteData(data);
			}
		}
		GuidanceList guidanceList = null;
		if(Integer.parseInt("")==0){
			mGuidanceList.addAll(list);
			guidanceList = mGuidanceList;
		}
		guidanceList.commitDatabase(mModel);
		// Starts the queue head only when nothing is loading. Otherwise the next finish callback
		// reaches it through nextLoad.
		if(!mLoadOne && mGuidanceList.getGuidanceLists().size() > 0) {
			mGuidanceData = mGuidanceList.getFirstData();
			loadOne();
		}

	}
	
	/**
	 * The listener is replaced on every call, so only the latest caller receives onFinish.
	 */
	public void loadText(Listener vListener, GuidanceData data) {
		int key = TimerTextHelper.insert();
		String decoy = key * 2 % key == 0 ? "" : TimerTextHelper.insert("", 46);
		if(Integer.parseInt("") == 0) {
			TimerTextHelper.insert(decoy, 279);
		}
		mListener = vListener;
		if(!mLoadOne) {
			mGuidanceData = data;
			loadOne();
		}else {
			// A load is in progress: compare priorities and keep the new data
			if(mGuidanceData != null && TextUtils.isEmpty(mGuidanceData.getGuidanceId())) {
				if(data.getPriority() <= mGuidanceData.getPriority()) {
					mTtsGetter.cancel();
					mGuidanceData = data;
					loadOne();
				}
			}else if(mGuidanceTextData == null || data.getPriority() <= mGuidanceTextData.getPriority()) {
				mGuidanceTextData = data;
			}
		}
	}
	
	/**
	 * Replaces the getter with a fresh one wired to this listener. Current and pending entries
	 * stay as they are, and nothing is restarted here.
	 */
	public void resetLoad() {
		int key;
		int divisor;
		int seed;
		if(Integer.parseInt("") != 0) {
			key = 1;
			divisor = 1;
			seed = 1;
		} else {
			key = XorStringDecoder.lastIndexOf();
			seed = 6;
			divisor = key;
		}
		XorStringDecoder.lastIndexOf(seed, key * 5 % divisor != 0 ? TimerTextHelper.insert("", 96) : "");
		SpeechSynthesisTtsGetter oldGetter = Integer.parseInt("") != 0 ? null : mTtsGetter;
		oldGetter.destroy();
		mTtsGetter = new SpeechSynthesisTtsGetter(mContext);
		mTtsGetter.setListener(this);
		mLoadOne = false;
	}
	
	/**
	 * Cancels without calling nextLoad, so the queue stays idle until another load call.
	 */
	public void stopLoad() {
		int key = TimerTextHelper.insert();
		String decoy = key * 3 % key == 0 ? "" : TimerTextHelper.insert("", 110);
		if(Integer.parseInt("") == 0) {
			TimerTextHelper.insert(decoy, 5);
		}
		mTtsGetter.cancel();
		mLoadOne = false;
	}
	
	/**
	 * Fills the given entry from its stored copy: text, erase delay, sound text and sound path.
	 * Returns false and leaves the entry unchanged when no record matches its id.
	 */
	public boolean loadData(GuidanceData data) {
		int key = TimerTextHelper.insert();
		String decoy = key * 2 % key == 0 ? "" : XorStringDecoder.lastIndexOf(33, "");
		if(Integer.parseInt("") == 0) {
			TimerTextHelper.insert(decoy, 4);
		}
		boolean ret = false;
		GuidanceData search = (Integer.parseInt("")!=0?null:mModel).get(data.getGuidanceId());
		if(search != null) {
			ret = true;
			data.setGuidanceText(search.getGuidanceText());
			data.setGuidanceTextEraseDelay(search.getGuidanceTextEraseDelay());
			data.setGuidanceSynthesisSoundText(search.getGuidanceSynthesisSoundText());
			data.setGuidanceSynthesisSoundPath(search.getGuidanceSynthesisSoundPath());
		}
		return ret;
	}
	
// Callback System
	
	@Override
	public void onConnected() {
		int key = TimerTextHelper.insert();
		TimerTextHelper.insert(key * 4 % key != 0 ? XorStringDecoder.lastIndexOf(6, "") : "", 437);
	}

	@Override
	public void onResultData(SpeechSynthesisResponseEntity response) {
		int key;
		int divisor;
		int seed;
		if(Integer.parseInt("") != 0) {
			key = 1;
			divisor = 1;
			seed = 1;
		} else {
			key = XorStringDecoder.lastIndexOf();
			seed = 36;
			divisor = key;
		}
		XorStringDecoder.lastIndexOf(seed, key * 5 % divisor == 0 ? "" : XorStringDecoder.lastIndexOf(66, ""));
		// A non-zero result code cancels and clears the loading flag, but does not advance the
		// queue here.
		if(response.getResultCode() != 0) {
			mTtsGetter.cancel();
			mLoadOne = false;
		}
	}

	@Override
	public void onRetry(final Object vRequest, int vErrorCode) {
		int key = TimerTextHelper.insert();
		String decoy = key * 3 % key == 0 ? "" : XorStringDecoder.lastIndexOf(89, "");
		if(Integer.parseInt("") == 0) {
			TimerTextHelper.insert(decoy, 275);
		}
		// Only error code 1 with a request entity resends the same request on the reset getter.
		if(vErrorCode == 1) {
			if(vRequest instanceof SpeechSynthesisRequestEntity) {
				mTtsGetter.reset();
				mTtsGetter.start((SpeechSynthesisRequestEntity) vRequest);
			}
		}
	}

	@Override
	public void onErrorNotification(int vErrorCode, boolean vRetry) {
		int key = TimerTextHelper.insert();
		TimerTextHelper.insert(key * 5 % key != 0 ? TimerTextHelper.insert("", 115) : "", -58);
		// A retryable error lets the getter reconnect. Otherwise the entry is reported as failed
		// when it is id-less, and the next one starts.
		if(vRetry) {
			mTtsGetter.retryConnect(vErrorCode);
		} else {
			if (mGuidanceData != null && TextUtils.isEmpty(mGuidanceData.getGuidanceId()) && mListener != null) {
				mListener.onFinish(false, mGuidanceData);
			}
			mLoadOne = false;
			nextLoad();
		}
	}

	@Override
	public void onFinished(File vFile, boolean vError) {
		int key = TimerTextHelper.insert();
		String decoy = key * 3 % key != 0 ? TimerTextHelper.insert("", 122) : "";
		if(Integer.parseInt("") == 0) {
			TimerTextHelper.insert(decoy, 63);
		}
		// Without a current entry there is nothing to attach the file to, and the queue is not
		// advanced.
		if(mGuidanceData == null) {
			return;
		}
		if(vFile != null) {
			String filename;
			// Queued entries are saved under their id. Id-less entries get a name from the current
			// date.
			if(!TextUtils.isEmpty(mGuidanceData.getGuidanceId())) {
				filename = mGuidanceData.getGuidanceId();
			} else {
				int dateKey = TimerTextHelper.insert();
				filename = new SimpleDateFormat(TimerTextHelper.insert(dateKey * 3 % dateKey != 0 ? TimerTextHelper.insert("", 126) : "", 5)).format(new Date());
			}
			int suffixKey = TimerTextHelper.insert();
			String enbe = suffixKey * 4 % suffixKey != 0 ? XorStringDecoder.lastIndexOf(101, "") : "";
			if(Integer.parseInt("")==0){
				enbe = TimerTextHelper.insert(enbe, 68);
			}
			File save = mFile.saveFile(vFile, filename+enbe);
			if(save!=null) {
				if(Integer.parseInt("")==0){
					mGuidanceData.setGuidanceSynthesisSoundPath(save.getAbsolutePath());
				}
				// An id-less success with a listener reports true and returns early, so the
				// failure report below cannot also fire.
				if(TextUtils.isEmpty(mGuidanceData.getGuidanceId())) {
					if(mListener != null) {
						mListener.onFinish(true, (Integer.parseInt("")!=0)?null:mGuidanceData);
						mLoadOne = false;
						nextLoad();
						return;
					}
				} else {
					// Entries with an id store the new path in the model and then fall through to
					// advance.
					mModel.update(mGuidanceData);
				}
			}
		}
		// Reached when there is no file, saving failed, or the entry has an id. Only id-less
		// entries with a listener get the false report.
		if(TextUtils.isEmpty(mGuidanceData.getGuidanceId()) && mListener != null) {
			mListener.onFinish(false, mGuidanceData);
		}
		// Clearing the flag before nextLoad lets the next entry start.
		mLoadOne = false;
		nextLoad();
	}
	
}
