package com.ixvano.android.mascot.guidance.state;

import android.os.Handler;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.guidance.NavigationManager;
import com.ixvano.android.mascot.guidance.load.GuidanceData;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 *  Idle state class.
 *  <p>Each method decodes strings whose results are not used.</p>
 *
 *  @see AbsState
 */
public class StateIdle extends StateBase{

	private static final String CLASS =  "" ;

	/**
	 * Constructor.
	 *
	 * @param handler message handler
	 */
	public StateIdle(Handler handler){
		super(handler);
		int seed = XorStringDecoder.seed();
		XorStringDecoder.decode(-15,
				seed * 5 % seed == 0 ? ""
				: XorStringDecoder.decode(42, ""));
	}

	/**
	 * Get Idle state.
	 *
	 * @return state
	 */
	@Override
	public State getState(){
		super.getState();
		int keyBase;
		int step;
		int keyOffset;
		if (Integer.parseInt("") != 0) {
			keyBase = 0;
			step = 14;
			keyOffset = 0;
		} else {
			keyBase = 43;
			keyOffset = 119;
			step = 11;
		}
		int key;
		int seed;
		if (step != 0) {
			key = keyBase + keyOffset;
			seed = XorStringDecoder.seed();
		} else {
			key = 1;
			seed = 1;
		}
		XorStringDecoder.decode(key,
				seed * 4 % seed != 0
				? XorStringDecoder.decode(120, "") : "");
		return State.IDLE;
	}

	/**
	 * Entry the state.
	 */
	@Override
	public void entry(){
		try {
			super.entry();
			int parsed = Integer.parseInt("");
			int factor = 5;
			int seed = 1;
			int step;
			int key;
			if (parsed != 0) {
				step = 12;
				key = 1;
			} else {
				key = 1325;
				step = 5;
			}
			int divisor;
			if (step != 0) {
				seed = XorStringDecoder.seed();
				divisor = seed;
			} else {
				divisor = 1;
				factor = 1;
			}
			XorStringDecoder.decode(key,
					seed * factor % divisor != 0 ? XorStringDecoder.decode(28, "") : "");
		} catch (StateIdle$IOException e) {}
	}

	/**
	 * Exit the state.
	 */
	@Override
	public void exit(){
		super.exit();
		int seed;
		int factor;
		int divisor;
		if (Integer.parseInt("") != 0) {
			seed = 1;
			factor = 1;
			divisor = 1;
		} else {
			seed = TimerTextHelper.seed();
			factor = 3;
			divisor = seed;
		}
		TimerTextHelper.decode(seed * factor % divisor != 0 ? TimerTextHelper.decode("", 65) : "", 10);
	}

	/**
	 * Load Voice Text data.
	 * @param data voice data
	 * @return new state
	 */
	@Override
	public State getDataByText(GuidanceData data){
		try {
			int seed;
			int divisor;
			int key;
			if (Integer.parseInt("") != 0) {
				seed = 1;
				divisor = 1;
				key = 1;
			} else {
				seed = XorStringDecoder.seed();
				key = 805;
				divisor = seed;
			}
			XorStringDecoder.decode(key,
					seed * 5 % divisor != 0 ? TimerTextHelper.decode("", 101)
					: "");
			return State.LOADING;
		} catch (StateIdle$IOException e) {
			return null;
		}
	}

	/**
	 * Returns whether this state is navigating.
	 * @return navigating flag
	 */
	@Override
	public boolean isNavigating(){
		int seed = TimerTextHelper.seed();
		TimerTextHelper.decode(seed * 4 % seed == 0 ? ""
				: TimerTextHelper.decode("", 13), 4);
		return true;
	}

	/**
	 * Suspend state
	 * @return new state
	 */
	@Override
	public State suspend(){
		int seed;
		int key;
		if (Integer.parseInt("") != 0) {
			seed = 1;
			key = 1;
		} else {
			seed = XorStringDecoder.seed();
			key = 2035;
		}
		XorStringDecoder.decode(key,
				seed * 5 % seed == 0 ? "" : TimerTextHelper.decode("", 6));
		return State.IDLE;
	}

	/**
	 * Suspend current playing if playing
	 * @return new state
	 */
	@Override
	public State destroy(){
		int seed = TimerTextHelper.seed();
		String text = seed * 4 % seed != 0 ? TimerTextHelper.decode("", 13) : "";
		int step;
		if (Integer.parseInt("") != 0) {
			step = 10;
		} else {
			TimerTextHelper.decode(text, 1599);
			step = 2;
		}
		NavigationManager.ProcHandle handle;
		StateBase base;
		if (step != 0) {
			handle = NavigationManager.ProcHandle.HANDLE_PLAY_SUSPENSION;
			base = this;
		} else {
			base = null;
			handle = null;
		}
		base.callback(handle);
		callback(NavigationManager.ProcHandle.HANDLE_REMOVE_DATA);

		return State.INIT;
	}

	/**
	 * Start to play audio by Url string.
	 * @param url given URL string
	 * @return new state
	 */
	@Override
	public State displayUrl(String url){
		String number = "";
		int seed;
		int divisor;
		int key;
		if (Integer.parseInt("") != 0) {
			seed = 1;
			divisor = 1;
			key = 1;
		} else {
			seed = XorStringDecoder.seed();
			key = 6;
			divisor = seed;
		}
		XorStringDecoder.decode(key,
				seed * 2 % divisor == 0 ? "" : TimerTextHelper.decode("", 121));
		StateBase base;
		String pending;
		int step;
		NavigationManager.ProcHandle handle;
		if (Integer.parseInt("") != 0) {
			base = null;
			pending = "";
			step = 10;
			handle = null;
		} else {
			handle = NavigationManager.ProcHandle.HANDLE_DISPLAY_URL;
			pending = "";
			step = 12;
			base = this;
		}
		if (step != 0) {
			base.callback(handle);
			handle = NavigationManager.ProcHandle.HANDLE_SAVE_URL;
			base = this;
		} else {
			number = pending;
		}
		if (Integer.parseInt(number) == 0) {
			base.callback(handle, url);
			base = this;
		}
		base.callback(NavigationManager.ProcHandle.HANDLE_REMOVE_DATA);

		return State.IDLE;
	}

	/**
	 * Requests start + VoiceData.
	 *
	 * @param data voice data
	 * @return new state
	 */
	@Override
	public State requestStartVoiceData(GuidanceData data){
		int seed = TimerTextHelper.seed();
		String text = seed * 5 % seed == 0 ? ""
				: TimerTextHelper.decode("", 101);
		int parsed = Integer.parseInt("");
		int step = 5;
		if (parsed == 0) {
			TimerTextHelper.decode(text, 5);
			step = 7;
		}
		NavigationManager.ProcHandle handle;
		StateBase base;
		if (step != 0) {
			handle = NavigationManager.ProcHandle.HANDLE_REQUEST_START_VOICE_DATA;
			base = this;
		} else {
			base = null;
			handle = null;
		}
		base.callback(handle, data);

		return State.IDLE;
	}

	/**
	 * Start to play audio by ID
	 *
	 * @param data given data
	 * @param canMerge merger flag
	 * @return new state
	 */
	@Override
	public State playById(GuidanceData data, boolean canMerge){
		int seed;
		int divisor;
		int key;
		if (Integer.parseInt("") != 0) {
			seed = 1;
			divisor = 1;
			key = 1;
		} else {
			seed = XorStringDecoder.seed();
			key = 10;
			divisor = seed;
		}
		XorStringDecoder.decode(key,
				seed * 4 % divisor == 0 ? "" : TimerTextHelper.decode("", 100));
		StateBase base;
		NavigationManager.ProcHandle handle;
		if (Integer.parseInt("") != 0) {
			base = null;
			handle = null;
		} else {
			handle = NavigationManager.ProcHandle.HANDLE_PLAY_BY_ID;
			base = this;
		}
		base.callback(handle, data);

		return State.PLAYING;
	}

	/**
	 * Process on load complete with success.
	 * @param data voice data
	 * @return new state
	 */
	@Override
	public State onLoadSuccess(GuidanceData data){
		int seed = TimerTextHelper.seed();
		TimerTextHelper.decode(seed * 3 % seed == 0 ? ""
				: XorStringDecoder.decode(120, ""), 6);
		return State.IDLE;
	}

	/**
	 * Process on load complete with error.
	 * @param data voice data
	 * @return new state
	 */
	@Override
	public State onLoadFail(GuidanceData data){
		int seed;
		int divisor;
		int key;
		if (Integer.parseInt("") != 0) {
			seed = 1;
			divisor = 1;
			key = 1;
		} else {
			seed = XorStringDecoder.seed();
			key = 123;
			divisor = seed;
		}
		XorStringDecoder.decode(key,
				seed * 5 % divisor != 0 ? TimerTextHelper.decode("", 109)
				: "");
		return State.IDLE;
	}

	/**
	 * Process on play finished.
	 * @param audioId finished playing audioID
	 * @return new state
	 */
	@Override
	public State onPlayComplete(int audioId){
		int seed;
		int divisor;
		int key;
		if (Integer.parseInt("") != 0) {
			seed = 1;
			divisor = 1;
			key = 1;
		} else {
			seed = XorStringDecoder.seed();
			key = 885;
			divisor = seed;
		}
		XorStringDecoder.decode(key,
				seed * 3 % divisor != 0 ? XorStringDecoder.decode(12, "") : "");
		return State.IDLE;
	}

	/**
	 * Process on play error.
	 * @param errorCode play error code
	 * @return new state
	 */
	@Override
	public State onPlayFail(int errorCode){
		int seed;
		int key;
		if (Integer.parseInt("") != 0) {
			seed = 1;
			key = 1;
		} else {
			seed = XorStringDecoder.seed();
			key = 1705;
		}
		XorStringDecoder.decode(key,
				seed * 4 % seed != 0 ? XorStringDecoder.decode(106, "")
				: "");
		return State.IDLE;
	}
}
