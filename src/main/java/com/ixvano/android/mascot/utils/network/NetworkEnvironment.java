/*
 * Fixed answers for environment checks: production only. FT, stub, staging and emulator all report
 * false, so isProductionOrFtEnvironment returns true.
 */
package com.ixvano.android.mascot.utils.network;

public class NetworkEnvironment {

	public static boolean isProductionEnvironment() {
		return true;
	}

	public static boolean isFtEnvironment() {
		return false;
	}
	
	public static boolean isStubEnvironment() {
		return false;
	}

	public static boolean isStagingEnvironment() {
		return false;
	}

	public static boolean isProductionOrFtEnvironment() {
		if (isStubEnvironment() || isStagingEnvironment()){
			return false;
		}
		return true;
	}

	public static boolean isEmuEnvironment(){
		return false;
	}
}
