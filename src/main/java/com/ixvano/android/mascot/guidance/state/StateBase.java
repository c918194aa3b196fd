package com.ixvano.android.mascot.guidance.state;

import android.os.Handler;
import android.os.Message;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.guidance.NavigationManager;
import com.ixvano.android.mascot.guidance.load.GuidanceData;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 *  Base state class.
 *  <p>Each method decodes strings whose results are not used.</p>
 *
 *  @see AbsState
 */
public class StateBase extends AbsState{

	private static final String CLASS = "";

	/**
	 * Handler that receives the callback messages.
	 */
	private Handler mHandler;

	/**
	 * Constructor.
	 *
	 * @param handler message handler
	 */
	public StateBase(Handler handler){
		int seed = XorStringDecoder.seed();
		XorStringDecoder.decode(5,
				seed * 4 % seed == 0 ? ""
				: XorStringDecoder.decode(46, ""));
		mHandler = handler;
	}

	/**
	 * Get state.
	 *
	 * @return state
	 */
	@Override
	public State getState(){
		int seed;
		int divisor;
		int key;
		if (Integer.parseInt("") != 0) {
			seed = 1;
			divisor = 1;
			key = 1;
		} else {
			seed = XorStringDecoder.seed();
			key = 84;
			divisor = seed;
		}
		XorStringDecoder.decode(key,
				seed * 5 % divisor != 0 ? XorStringDecoder.decode(29, "") : "");
		return State.NONE;
	}

	/**
	 * Entry the state.
	 */
	@Override
	public  void entry(){
		int seed;
		int divisor;
		int key;
		if (Integer.parseInt("") != 0) {
			seed = 1;
			divisor = 1;
			key = 1;
		} else {
			seed = XorStringDecoder.seed();
			divisor = seed;
			key = 94;
		}
		XorStringDecoder.decode(key,
				seed * 3 % divisor == 0 ? "" : TimerTextHelper.decode("", 94));
	}

	/**
	 * Exit the state.
	 */
	@Override
	public  void exit(){
		int seed;
		int divisor;
		int key;
		if (Integer.parseInt("") != 0) {
			seed = 1;
			divisor = 1;
			key = 1;
		} else {
			seed = XorStringDecoder.seed();
			key = -50;
			divisor = seed;
		}
		XorStringDecoder.decode(key,
				seed * 4 % divisor != 0 ? TimerTextHelper.decode("", 124) : "");
	}

	/**
	 * Load Voice Text data.
	 * @param data voice data
	 * @return new state
	 */
	@Override
	public State getDataByText(GuidanceData data){
		try {
			int seed = TimerTextHelper.seed();
			TimerTextHelper.decode(seed * 5 % seed == 0 ? ""
					: XorStringDecoder.decode(38, ""), 731);
			return State.NONE;
		} catch (StateBase$IOException e) {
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
		TimerTextHelper.decode(seed * 3 % seed != 0
				? XorStringDecoder.decode(73, "") : "",
				13);
		return false;
	}

	/**
	 * Suspend state
	 * @return new state
	 */
	@Override
	public State suspend(){
		int seed = TimerTextHelper.seed();
		TimerTextHelper.decode(seed * 2 % seed == 0 ? ""
				: TimerTextHelper.decode("", 50), 403);
		return State.NONE;
	}

	/**
	 * Suspend current playing if playing
	 * @return new state
	 */
	@Override
	public State destroy(){
		int seed;
		int divisor;
		int key;
		if (Integer.parseInt("") != 0) {
			seed = 1;
			divisor = 1;
			key = 1;
		} else {
			seed = XorStringDecoder.seed();
			key = 1767;
			divisor = seed;
		}
		XorStringDecoder.decode(key,
				seed * 3 % divisor == 0 ? ""
				: TimerTextHelper.decode("", 54));
		return State.NONE;
	}

	/**
	 * Start to play audio by Url string.
	 * @param url given URL string
	 * @return new state
	 */
	@Override
	public State displayUrl(String url){
		int seed = TimerTextHelper.seed();
		TimerTextHelper.decode(seed * 2 % seed == 0 ? ""
				: TimerTextHelper.decode("", 13), 90);
		return State.NONE;
	}

	/**
	 * Start play navigation audio
	 * @return new state
	 */
	@Override
	public State displayNavigation(){
		int seed = TimerTextHelper.seed();
		TimerTextHelper.decode(seed * 4 % seed != 0 ? TimerTextHelper.decode("", 114)
				: "", 61);
		return State.NONE;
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
		TimerTextHelper.decode(seed * 3 % seed != 0
				? TimerTextHelper.decode("", 31)
				: "", -24);
		return State.NONE;
	}

	/**
	 * Start to play audio by ID
	 *
	 * @param data given data
	 * @param canMerge merge flag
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
			key = 84;
			divisor = seed;
		}
		XorStringDecoder.decode(key,
				seed * 2 % divisor != 0 ? TimerTextHelper.decode("", 75) : "");
		return  State.NONE;
	}

	/**
	 * Process on load complete with success.
	 * @param data voice data
	 * @return new state
	 */
	@Override
	public State onLoadSuccess(GuidanceData data){
		int seed;
		int divisor;
		int key;
		if (Integer.parseInt("") != 0) {
			seed = 1;
			divisor = 1;
			key = 1;
		} else {
			seed = XorStringDecoder.seed();
			key = 135;
			divisor = seed;
		}
		XorStringDecoder.decode(key,
				seed * 4 % divisor != 0 ? XorStringDecoder.decode(94, "") : "");
		return  State.NONE;
	}

	/**
	 * Process on load complete with error.
	 * @param data voice data
	 * @return new state
	 */
	@Override
	public State onLoadFail(GuidanceData data){
		int seed = TimerTextHelper.seed();
		TimerTextHelper.decode(seed * 3 % seed != 0
				? XorStringDecoder.decode(8,
				"") : "", -28);
		return State.NONE;
	}

	/**
	 * Process on play finished.
	 * @param audioId finished playing audioID
	 * @return new state
	 */
	@Override
	public State onPlayComplete(int audioId){
		try {
			int seed = TimerTextHelper.seed();
			TimerTextHelper.decode(seed * 3 % seed != 0
					? TimerTextHelper.decode("", 51)
					: "", 156);
			return State.NONE;
		} catch (StateBase$IOException e) {
			return null;
		}
	}

	/**
	 * Process on play error.
	 * @param errorCode play error code
	 * @return new state
	 */
	@Override
	public State onPlayFail(int errorCode){
		int seed = TimerTextHelper.seed();
		TimerTextHelper.decode(seed * 4 % seed != 0
				? TimerTextHelper.decode("", 56) : "", -68);
		return State.NONE;
	}

	/**
	 * Call the back method.
	 *
	 * @param proc type ProcHandle
	 * @see NavigationManager.ProcHandle
	 */
	public void callback(NavigationManager.ProcHandle proc){
		int seed = TimerTextHelper.seed();
		String text = seed * 3 % seed == 0 ? ""
				: TimerTextHelper.decode("", 24);
		String number = "";
		int step;
		String pending;
		if (Integer.parseInt("") != 0) {
			step = 4;
			pending = "";
		} else {
			TimerTextHelper.decode(text, 6);
			step = 3;
			pending = "";
		}
		Message message;
		if (step != 0) {
			message = Message.obtain();
		} else {
			message = null;
			number = pending;
		}
		if (Integer.parseInt(number) == 0) {
			message.what = proc.ordinal();
		}

		mHandler.sendMessage(message);
	}

	/**
	 * Call the back method.
	 *
	 * @param proc type ProcHandle
	 * @param object given object
	 * @see NavigationManager.ProcHandle
	 */
	public void callback(NavigationManager.ProcHandle proc, Object object){
		int seed = TimerTextHelper.seed();
		String text = seed * 2 % seed != 0 ? XorStringDecoder.decode(46, "") : "";
		String number = "";
		String pending;
		int step;
		if (Integer.parseInt("") != 0) {
			step = 14;
			pending = "";
		} else {
			TimerTextHelper.decode(text, 1);
			step = 5;
			pending = "";
		}
		Message message;
		if (step != 0) {
			message = Message.obtain();
			step = 0;
		} else {
			step += 12;
			message = null;
			number = pending;
		}
		if (Integer.parseInt(number) != 0) {
			step += 7;
		} else {
			message.what = proc.ordinal();
			step += 6;
		}
		if (step != 0) {
			message.obj = object;
		}

		mHandler.sendMessage(message);
	}

}
