/*
 * Drives a flow_JNI session through its handle: config and graph loading, typed key settings,
 * event callbacks, start, stop and polling. setContext ties the session to an Android Context: it
 * registers the connectivity service and an asset accessor with flow_, then stores the device
 * model and OS release as settings. initOnPoll registers a handler under "on_poll" whose run posts
 * poll() to the main looper, so polling triggered from any thread runs there.
 */
package com.ixvano.flow;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.ixvano.flow.util.AssetAccessor;

public class Session {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;
	private Context context;
	/**
	 * Main-thread Handler shared by OnPollHandler instances; it is created lazily by the first
	 * one.
	 */
	private Handler handler = null;
	private OnPollHandler onPoll = null;
	private static int BUILD_VERSION_CODE_O = 26;
	private static String IMEI_ZERO_DUMMY_DATA = "000000000000000";
	private ConnectivityManager cm = null;
	private AssetAccessor assetAccessor = null;

	public Session(long cPtr, boolean bMemoryOwn) {
		swigCMemOwn = bMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(Session obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * Idempotent: the handle is zeroed after the first call, so later calls, including the one
	 * from finalize, do nothing.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				flow_JNI.delete_Session(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public void finalize() {
		delete();
	}

	public Session() {
		this(flow_JNI.new_Session(), true);
	}

	public boolean hasKey(String key) {
		return flow_JNI.Session_hasKey(swigCPtr, this, key);
	}

	/**
	 * Registers at most once per session, because later calls see onPoll already set.
	 */
	public void initOnPoll() {
		if (onPoll == null) {
			// OnPollHandler extends EventHandler, so the set call below resolves to the
			// EventHandler overload.
			onPoll = new OnPollHandler();
			set("on_poll", onPoll);
		}
	}

	public void loadConfig(String config) {
		flow_JNI.Session_loadConfig(swigCPtr, this, config);
	}

	public void loadConfigFile(String path) {
		flow_JNI.Session_loadConfigFile(swigCPtr, this, path);
	}

	public void loadGraph(String config) {
		flow_JNI.Session_loadGraph(swigCPtr, this, config);
	}

	/**
	 * The wait flag selects nothing in Java. This and the no-argument poll() below call separate
	 * flow_JNI entries, and OnPollHandler posts the latter.
	 */
	public boolean poll(boolean wait) {
		return flow_JNI.Session_poll__SWIG_0(swigCPtr, this, wait);
	}

	public void prepared() {
		flow_JNI.Session_prepared(swigCPtr, this);
	}

	public void pushLog(String category, String message_id, int arity, String level, String argument, String message) {
		flow_JNI.Session_pushLog__SWIG_0(swigCPtr, this, category, message_id, arity, level, argument, message);
	}

	/**
	 * Java picks the set overload by static type: set(k, 1) goes to the int version, set(k, 1.0)
	 * here, set(k, true) to boolean and set(k, "1") to String.
	 */
	public void set(String key, double value) {
		flow_JNI.Session_set__SWIG_0(swigCPtr, this, key, value);
	}

	/**
	 * context must be non-null, because getSystemService is called on it. The manager and accessor
	 * are kept in fields as well as handed to flow_.
	 */
	public void setContext(Context context) {
		this.context = context;
		cm = (ConnectivityManager)this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
		flow_.setConnectionManager(cm);
		assetAccessor = new AssetAccessor(this.context);
        flow_.setAssetAccessor(assetAccessor);
		setDeviceInformations();
	}

	/**
	 * A null Build.MODEL or Build.VERSION.RELEASE becomes an empty string, so set(String, String)
	 * always receives a non-null value for DeviceName and DeviceOSVersion.
	 */
	private void setDeviceInformations(){
		String DeviceName = Build.MODEL;
		if(DeviceName == null){
			DeviceName = "";
		}
		this.set("DeviceName",DeviceName);

		String DeviceOSVersion = Build.VERSION.RELEASE;
		if(DeviceOSVersion == null){
			DeviceOSVersion = "";
		}
		this.set("DeviceOSVersion",DeviceOSVersion);
	}

	public void setErrorEventHandler(String key, ErrorEventHandler handler) {
		// The handle sent is taken from whatever makeNative returns for the handler, and the
		// handler object is passed alongside it.
		flow_JNI.Session_setErrorEventHandler(swigCPtr, this, key, ErrorEventHandler.getCPtr(ErrorEventHandler.makeNative(handler)), handler);
	}

	public void setEventHandler(String key, EventHandler handler) {
		flow_JNI.Session_setEventHandler(swigCPtr, this, key, EventHandler.getCPtr(EventHandler.makeNative(handler)), handler);
	}

	public void setIntEventHandler(String key, IntEventHandler handler) {
		flow_JNI.Session_setIntEventHandler(swigCPtr, this, key, IntEventHandler.getCPtr(IntEventHandler.makeNative(handler)), handler);
	}

	public void setOnFailed(ErrorEventHandler handler) {
		flow_JNI.Session_setOnFailed(swigCPtr, this, ErrorEventHandler.getCPtr(ErrorEventHandler.makeNative(handler)), handler);
	}

	public void setOnFinalized(EventHandler handler) {
		flow_JNI.Session_setOnFinalized(swigCPtr, this, EventHandler.getCPtr(EventHandler.makeNative(handler)), handler);
	}

	public void setOnInitialized(EventHandler handler) {
		flow_JNI.Session_setOnInitialized(swigCPtr, this, EventHandler.getCPtr(EventHandler.makeNative(handler)), handler);
	}

	public void setStringEventHandler(String key, StringEventHandler handler) {
		flow_JNI.Session_setStringEventHandler(swigCPtr, this, key, StringEventHandler.getCPtr(StringEventHandler.makeNative(handler)), handler);
	}

	/**
	 * The three start overloads map to separate flow_JNI entries: one with both callbacks, one
	 * with only the success callback, and one with none. stop has two such forms.
	 */
	public void start(EventHandler onSuccess, ErrorEventHandler onFailure) {
		flow_JNI.Session_start__SWIG_0(swigCPtr, this, EventHandler.getCPtr(EventHandler.makeNative(onSuccess)), onSuccess, ErrorEventHandler.getCPtr(ErrorEventHandler.makeNative(onFailure)), onFailure);
	}

	public void stop(EventHandler onSuccess) {
		flow_JNI.Session_stop__SWIG_0(swigCPtr, this, EventHandler.getCPtr(EventHandler.makeNative(onSuccess)), onSuccess);
	}

	public void unset(String key) {
		flow_JNI.Session_unset(swigCPtr, this, key);
	}

	public boolean poll() {
		return flow_JNI.Session_poll__SWIG_1(swigCPtr, this);
	}

	public void pushLog(String category, String message_id, int arity, String level, String argument) {
		flow_JNI.Session_pushLog__SWIG_1(swigCPtr, this, category, message_id, arity, level, argument);
	}

	public void set(String key, int value) {
		flow_JNI.Session_set__SWIG_1(swigCPtr, this, key, value);
	}

	public void start(EventHandler onSuccess) {
		flow_JNI.Session_start__SWIG_1(swigCPtr, this, EventHandler.getCPtr(EventHandler.makeNative(onSuccess)), onSuccess);
	}

	public void stop() {
		flow_JNI.Session_stop__SWIG_1(swigCPtr, this);
	}

	public void set(String key, boolean value) {
		flow_JNI.Session_set__SWIG_2(swigCPtr, this, key, value);
	}

	public void start() {
		flow_JNI.Session_start__SWIG_2(swigCPtr, this);
	}

	public void set(String key, String value) {
		flow_JNI.Session_set__SWIG_3(swigCPtr, this, key, value);
	}

	public void set(String key, EventHandler handler) {
		flow_JNI.Session_set__SWIG_4(swigCPtr, this, key, EventHandler.getCPtr(EventHandler.makeNative(handler)), handler);
	}

	public void set(String key, StringEventHandler handler) {
		flow_JNI.Session_set__SWIG_5(swigCPtr, this, key, StringEventHandler.getCPtr(StringEventHandler.makeNative(handler)), handler);
	}

	public void set(String key, ErrorEventHandler handler) {
		flow_JNI.Session_set__SWIG_6(swigCPtr, this, key, ErrorEventHandler.getCPtr(ErrorEventHandler.makeNative(handler)), handler);
	}

	public void set(String key, IntEventHandler handler) {
		flow_JNI.Session_set__SWIG_7(swigCPtr, this, key, IntEventHandler.getCPtr(IntEventHandler.makeNative(handler)), handler);
	}

	/**
	 * EventHandler registered by initOnPoll; each run hands polling to the main thread instead of
	 * polling on the caller's thread.
	 */
	public class OnPollHandler extends EventHandler {
		public OnPollHandler() {
			// Runs during construction, so the shared Handler exists before any run can post to
			// it.
			if (Session.this.handler == null) {
				Session.this.handler = new Handler(Looper.getMainLooper());
			}
		}

		@Override
		public void run() {
			Session.this.handler.post(new Runnable() {
				@Override
				public void run() {
					// Posted once per run call, so several quick runs queue several polls.
					Session.this.poll();
				}
			});
		}
	}
}
