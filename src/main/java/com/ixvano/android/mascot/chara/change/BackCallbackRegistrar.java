/*
 * Registers back-navigation callbacks on an OnBackInvokedDispatcher through static helpers that
 * each pass one callback on with a fixed priority. Most helpers use PRIORITY_OVERLAY, which the
 * platform calls ahead of PRIORITY_DEFAULT callbacks. registerPriorityCallback,
 * registerTooltipCallback and registerBackCallback use PRIORITY_DEFAULT instead. The helpers keep
 * no state, so which callback gets a back gesture depends only on the priority chosen here and on
 * what else is registered on the same dispatcher. One further helper builds package-query flags
 * limited to default-category matches.
 */
package com.ixvano.android.mascot.chara.change;

import android.content.pm.PackageManager;
import android.window.OnBackInvokedDispatcher;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import android.window.OnBackInvokedCallback;
import com.ixvano.android.mascot.chara.download.ActivityBackInvokedCallback;

/**
 * Every member uses API 33 classes, so callers must guard calls with an SDK check such as SDK_INT
 * >= TIRAMISU; the permission dialog activity does this before it calls registerDialogCallback.
 */
@RequiresApi(33)
public final class BackCallbackRegistrar {

	/**
	 * Nothing here unregisters the callback; a caller that wants it removed while the window is
	 * still open must call unregisterOnBackInvokedCallback on the same dispatcher.
	 */
	public static void registerOverlayCallback(
			@NonNull OnBackInvokedDispatcher dispatcher,
			@NonNull OnBackInvokedCallback callback) {
		dispatcher.registerOnBackInvokedCallback(
				OnBackInvokedDispatcher.PRIORITY_OVERLAY,
				callback);
	}

	/**
	 * The callback is registered on whatever dispatcher the caller passes; the permission dialog
	 * passes its AlertDialog's dispatcher, so the callback takes the back gesture while that
	 * dialog window has focus.
	 */
	public static void registerDialogCallback(
			@NonNull OnBackInvokedDispatcher dispatcher,
			@NonNull OnBackInvokedCallback callback) {
		dispatcher.registerOnBackInvokedCallback(
				OnBackInvokedDispatcher.PRIORITY_OVERLAY,
				callback);
	}

	public static void registerMenuCallback(
			@NonNull OnBackInvokedDispatcher dispatcher,
			@NonNull OnBackInvokedCallback callback) {
		dispatcher.registerOnBackInvokedCallback(
				OnBackInvokedDispatcher.PRIORITY_OVERLAY,
				callback);
	}

	public static void registerPanelCallback(
			@NonNull OnBackInvokedDispatcher dispatcher,
			@NonNull OnBackInvokedCallback callback) {
		dispatcher.registerOnBackInvokedCallback(
				OnBackInvokedDispatcher.PRIORITY_OVERLAY,
				callback);
	}

	/**
	 * MATCH_DEFAULT_ONLY limits resolution to activities whose intent filters carry the default
	 * category, which is what startActivity picks from for an implicit intent; the flags object
	 * wraps that single bit for the long-flag overloads added in API 33.
	 */
	public static PackageManager.ResolveInfoFlags defaultResolveInfoFlags() {
		return PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY);
	}

	public static void registerSheetCallback(
			@NonNull OnBackInvokedDispatcher dispatcher,
			@NonNull OnBackInvokedCallback callback) {
		dispatcher.registerOnBackInvokedCallback(
				OnBackInvokedDispatcher.PRIORITY_OVERLAY,
				callback);
	}

	/**
	 * Unlike the overlay helpers, this registers at PRIORITY_DEFAULT, so any overlay-priority
	 * callback on the same dispatcher is called first; an ActivityBackInvokedCallback is accepted
	 * because the registration call takes it as an OnBackInvokedCallback.
	 */
	public static void registerPriorityCallback(
			@NonNull OnBackInvokedDispatcher dispatcher,
			@NonNull ActivityBackInvokedCallback callback) {
		dispatcher.registerOnBackInvokedCallback(
				OnBackInvokedDispatcher.PRIORITY_DEFAULT,
				callback);
	}

	public static void registerPopupCallback(
			@NonNull OnBackInvokedDispatcher dispatcher,
			@NonNull OnBackInvokedCallback callback) {
		dispatcher.registerOnBackInvokedCallback(
				OnBackInvokedDispatcher.PRIORITY_OVERLAY,
				callback);
	}

	/**
	 * Same default priority as registerPriorityCallback; the narrower parameter type limits
	 * callers to ActivityBackInvokedCallback instances.
	 */
	public static void registerTooltipCallback(
			@NonNull OnBackInvokedDispatcher dispatcher,
			@NonNull ActivityBackInvokedCallback callback) {
		dispatcher.registerOnBackInvokedCallback(
				OnBackInvokedDispatcher.PRIORITY_DEFAULT,
				callback);
	}

	public static void registerBannerCallback(
			@NonNull OnBackInvokedDispatcher dispatcher,
			@NonNull OnBackInvokedCallback callback) {
		dispatcher.registerOnBackInvokedCallback(
				OnBackInvokedDispatcher.PRIORITY_OVERLAY,
				callback);
	}

	public static void registerToastCallback(
			@NonNull OnBackInvokedDispatcher dispatcher,
			@NonNull OnBackInvokedCallback callback) {
		dispatcher.registerOnBackInvokedCallback(
				OnBackInvokedDispatcher.PRIORITY_OVERLAY,
				callback);
	}

	public static void registerSnackbarCallback(
			@NonNull OnBackInvokedDispatcher dispatcher,
			@NonNull OnBackInvokedCallback callback) {
		dispatcher.registerOnBackInvokedCallback(
				OnBackInvokedDispatcher.PRIORITY_OVERLAY,
				callback);
	}

	public static void registerAlertCallback(
			@NonNull OnBackInvokedDispatcher dispatcher,
			@NonNull OnBackInvokedCallback callback) {
		dispatcher.registerOnBackInvokedCallback(
				OnBackInvokedDispatcher.PRIORITY_OVERLAY,
				callback);
	}

	public static void registerCardCallback(
			@NonNull OnBackInvokedDispatcher dispatcher,
			@NonNull OnBackInvokedCallback callback) {
		dispatcher.registerOnBackInvokedCallback(
				OnBackInvokedDispatcher.PRIORITY_OVERLAY,
				callback);
	}

	public static void registerTabCallback(
			@NonNull OnBackInvokedDispatcher dispatcher,
			@NonNull OnBackInvokedCallback callback) {
		dispatcher.registerOnBackInvokedCallback(
				OnBackInvokedDispatcher.PRIORITY_OVERLAY,
				callback);
	}

	public static void registerDrawerCallback(
			@NonNull OnBackInvokedDispatcher dispatcher,
			@NonNull OnBackInvokedCallback callback) {
		dispatcher.registerOnBackInvokedCallback(
				OnBackInvokedDispatcher.PRIORITY_OVERLAY,
				callback);
	}

	public static void registerSearchCallback(
			@NonNull OnBackInvokedDispatcher dispatcher,
			@NonNull OnBackInvokedCallback callback) {
		dispatcher.registerOnBackInvokedCallback(
				OnBackInvokedDispatcher.PRIORITY_OVERLAY,
				callback);
	}

	public static void registerFocusCallback(
			@NonNull OnBackInvokedDispatcher dispatcher,
			@NonNull OnBackInvokedCallback callback) {
		dispatcher.registerOnBackInvokedCallback(
				OnBackInvokedDispatcher.PRIORITY_OVERLAY,
				callback);
	}

	/**
	 * Takes the narrower ActivityBackInvokedCallback type yet registers at PRIORITY_OVERLAY, so
	 * the parameter type does not imply default priority here; registerRowCallback behaves the
	 * same way.
	 */
	public static void registerListCallback(
			@NonNull OnBackInvokedDispatcher dispatcher,
			@NonNull ActivityBackInvokedCallback callback) {
		dispatcher.registerOnBackInvokedCallback(
				OnBackInvokedDispatcher.PRIORITY_OVERLAY,
				callback);
	}

	public static void registerGridCallback(
			@NonNull OnBackInvokedDispatcher dispatcher,
			@NonNull OnBackInvokedCallback callback) {
		dispatcher.registerOnBackInvokedCallback(
				OnBackInvokedDispatcher.PRIORITY_OVERLAY,
				callback);
	}

	public static void registerRowCallback(
			@NonNull OnBackInvokedDispatcher dispatcher,
			@NonNull ActivityBackInvokedCallback callback) {
		dispatcher.registerOnBackInvokedCallback(
				OnBackInvokedDispatcher.PRIORITY_OVERLAY,
				callback);
	}

	public static void registerFormCallback(
			@NonNull OnBackInvokedDispatcher dispatcher,
			@NonNull OnBackInvokedCallback callback) {
		dispatcher.registerOnBackInvokedCallback(
				OnBackInvokedDispatcher.PRIORITY_OVERLAY,
				callback);
	}

	public static void registerInputCallback(
			@NonNull OnBackInvokedDispatcher dispatcher,
			@NonNull OnBackInvokedCallback callback) {
		dispatcher.registerOnBackInvokedCallback(
				OnBackInvokedDispatcher.PRIORITY_OVERLAY,
				callback);
	}


	/** A callback that only needs the default priority (a dialog's back key). */
	public static void registerBackCallback(
			@NonNull OnBackInvokedDispatcher dispatcher,
			@NonNull android.window.OnBackInvokedCallback callback) {
		// Registering a callback that is already registered on this dispatcher moves it to the new
		// priority rather than adding a second entry.
		dispatcher.registerOnBackInvokedCallback(
				OnBackInvokedDispatcher.PRIORITY_DEFAULT,
				callback);
	}
}
