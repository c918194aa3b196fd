/*
 * Gathers single platform calls into static methods: package lookups, the default subscription's
 * phone number, and back-callback registration. Each package query passes NameNotFoundException on
 * to the caller when the lookup fails. The void query methods only raise that exception and return
 * nothing. The back registrations differ only in the priority they pass: a PRIORITY_OVERLAY
 * callback receives the back event ahead of PRIORITY_DEFAULT ones on the same dispatcher.
 */
package com.ixvano.android.mascot.top.ui.menu;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.ApplicationInfoFlags;
import android.content.pm.PackageManager.PackageInfoFlags;
import android.telephony.SubscriptionManager;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;



/**
 * システムAPIの呼び出しに使用するHelper
 */
@SuppressWarnings({"WeakerAccess"})
public final class SystemApiHelper {

	public static PackageInfo getChromePackageInfo(PackageManager packageManager, PackageInfoFlags flags) throws PackageManager.NameNotFoundException{
		// Returns the package info for a fixed package name and throws NameNotFoundException when
		// that package cannot be found.
		return packageManager.getPackageInfo("com.android.chrome", flags);
	}

	public static PackageInfoFlags createPackageInfoFlags(){
		// GET_ACTIVITIES makes the returned PackageInfo include the package's activities array.
		return PackageInfoFlags.of(PackageManager.GET_ACTIVITIES);
	}

	public static String getPhoneNumber(SubscriptionManager info) {
		// DEFAULT_SUBSCRIPTION_ID reads the number of whichever subscription the system treats as
		// default, not a specific slot.
		return info.getPhoneNumber(SubscriptionManager.DEFAULT_SUBSCRIPTION_ID);
	}

	public static void queryIdManagerApplicationInfo(PackageManager packageManager, ApplicationInfoFlags flags) throws PackageManager.NameNotFoundException{
		// The result is discarded, so the call only tells the caller, by throwing or not, whether
		// the lookup succeeds.
		packageManager.getApplicationInfo("com.ixvano.android.idmanager", flags);
	}

	public static void queryPackageInfo(PackageManager packageManager, String packageName, PackageInfoFlags flags) throws PackageManager.NameNotFoundException{
		// Same existence check as above, but for a caller-supplied package name.
		packageManager.getPackageInfo(packageName, flags);
	}

	public static void queryEmptyPackageInfo(PackageManager packageManager, PackageInfoFlags flags) throws PackageManager.NameNotFoundException {
		packageManager.getPackageInfo("",flags);
	}

	public static void registerFallbackBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback listener){
		// At default priority, an overlay-priority callback on the same dispatcher takes the back
		// event before this one.
		dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, listener);
	}

	public static void registerDownloadFallbackBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback listener){
		dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, listener);
	}

	public static void registerDownloadBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback listener){
		dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, listener);

	}

	public static void registerAlarmTopBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback listener){
		// Overlay priority places this callback ahead of default-priority ones on the same
		// dispatcher.
		dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, listener);

	}

	public static void registerTopPriorityBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback listener){
		dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, listener);

	}

	public static void registerAlarmPriorityBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback listener){
		dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, listener);

	}

	public static void registerDefaultBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback listener){
		dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, listener);
	}

	public static void registerTrainingBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback listener){
		dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, listener);
	}


	public static PackageInfo getIdManagerPackageInfo(PackageManager pm, PackageInfoFlags packageInfoFlags) throws PackageManager.NameNotFoundException{
		// Same lookup as the first method, but it returns the info for a different fixed package
		// name.
		return pm.getPackageInfo("com.ixvano.android.idmanager", packageInfoFlags);
	}
}
