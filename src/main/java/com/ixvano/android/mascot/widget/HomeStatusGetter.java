/*
 * Decides whether a home screen is in front and the device is unlocked. isHomeTop takes the first
 * running task from ActivityManager and matches it in one of two ways. If HomeApplicationData has
 * a saved home package, it compares package names; if not, it compares the class names of
 * activities that resolve the MAIN/HOME intent, which setHomeAplList must have cached beforehand.
 * The mWasHomeTopLast value is only stored and returned here, so callers can keep the previous
 * result.
 */
package com.ixvano.android.mascot.widget;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.ixvano.android.mascot.data.HomeApplicationData;

import java.util.Iterator;
import java.util.List;

public final class HomeStatusGetter {
	/**
	 * Stays null until setHomeAplList runs with a non-null context, and while it is null the
	 * class-name fallback reports false.
	 */
	private List<ResolveInfo> mHomeAplList = null;
	private Boolean mWasHomeTopLast = true;

	public void setWasHomeTopLast( final Boolean wasHomeTopLast ) {
		mWasHomeTopLast = wasHomeTopLast;
	}

	public Boolean getWasHomeTopLast() {
		return mWasHomeTopLast;
	}

	public void setHomeAplList( final Context context ) {
		mHomeAplList = homeActivityList( context );
	}

	public List<ResolveInfo> getHomeAplList() {
		return mHomeAplList;
	}



	/**
	 * GET HOME.
	 *
	 * @param context Context
	 * @return HomeのActivity List（contextがnullの場合はnull）.
	 */
	private final List<ResolveInfo> homeActivityList( final Context context ) {

	    if ( context == null ) {
	    	return null;
	    }
	    final PackageManager pm = context.getPackageManager();
	    // Asks for every installed activity that handles the MAIN action with the HOME category,
	    // with no query flags.
	    final Intent homeintent = new Intent( "android.intent.action.MAIN" );
	    homeintent.addCategory( "android.intent.category.HOME" );
	    final List<ResolveInfo> activities = pm.queryIntentActivities( homeintent, 0 );
	    return activities;
	}

    /**
     * 動作しているActivityを取得する
     * @return Activityの情報
     */
    private final ActivityManager.RunningTaskInfo getRunningTaskInfo( final Context context ) {

    	if ( context != null ) {
    	    final ActivityManager activityManager =(ActivityManager)context.getSystemService( Context.ACTIVITY_SERVICE );
    	    // Looks at no more than 10 tasks and returns the first one that has a running
    	    // activity, or null if none does.
    	    final List<ActivityManager.RunningTaskInfo> info = activityManager.getRunningTasks( 10 );
    	    final Iterator<ActivityManager.RunningTaskInfo> iterator = info.iterator();

    	    while( iterator.hasNext() ) {
    	        final ActivityManager.RunningTaskInfo applicationInfo = iterator.next();
    	        if ( applicationInfo.numRunning != 0 ) {
    	            return applicationInfo;
    	        }
    	    }
    	}
	    return null;
    }

	/**
	 * 動作しているActivityがホームかを判定する
	 *
	 * @return true: HOME Appが実行中（実行中のタスクが取得できない場合も含む） false:HOME Match無し
	 */
	public boolean isHomeTop( final Context context ) {
	    final ActivityManager.RunningTaskInfo runningTask = getRunningTaskInfo( context ) ;
	    // When no task is found, which includes a null context, the answer defaults to true.
	    if ( runningTask == null ) {
	        return true;
	    }

	    final HomeApplicationData homeApplicationData = new HomeApplicationData( context );
	    // The saved home package is reloaded on every call, so a changed choice takes effect at
	    // once.
	    homeApplicationData.load();

	    //homePkgNameが変更の場合では、変更後の情報を反映させる
	    final String homePkgName = homeApplicationData.getPackageName();
	    // Both conditions must hold. For example, if the home app is in front but the keyguard is
	    // showing, the result is false.
	    return isHome( homePkgName, getHomeAplList(), runningTask ) && isLockScreen( context );
	}

	/**
	 * HOME Appを動作しているかをの判定.
	 * @param compPackageName 比較用PackageName
	 * @param homeActivityList HOMEのActivity List
	 * @param topActivity 動作しているActivity
	 * @return true :HOMEと動作しているActivity 一致している、ほか false:一致しない。
	 */
	private final boolean isHome( final String compPackageName, final List<ResolveInfo> homeActivityList, final ActivityManager.RunningTaskInfo topActivity ) {
		// A null or empty saved name falls back to class-name matching. Otherwise only the package
		// of the task's base activity is compared, ignoring case.
		if ((compPackageName == null) || compPackageName.isEmpty() ) {
			return isHome( homeActivityList, topActivity);
		}
		if (null != topActivity){
			return compPackageName.equalsIgnoreCase(topActivity.baseActivity.getPackageName());
		}
		return false;
	}

	/**
	 * HOME Appを動作しているかをの判定.
	 * @param homeActivityList HOMEのActivity List
	 * @param topActivity 動作しているActivity
	 * @return true :HOMEと動作しているActivity 一致している、ほか false:一致しない。
	 */
	private final boolean isHome( final List<ResolveInfo> homeActivityList, final ActivityManager.RunningTaskInfo topActivity ) {

		if (homeActivityList == null) return false;

		if ( topActivity != null ) {
		    for (ResolveInfo info : homeActivityList){
		    	final String className = info.activityInfo.name;
		        // A home activity matches if it is either the task's root activity or its current
		        // top activity.
		        if (className.equals( topActivity.baseActivity.getClassName() ) || className.equals( topActivity.topActivity.getClassName() ) ){
		            return true;
		        }
		    }
		}

		return false;
	}

	/**
	 * LockScreenの状態を取得する
	 * @param context
	 * @return true:ロック解除中 false:ロック中
	 */
	private final boolean isLockScreen( final Context context ) {
        // Returns true when the keyguard is not restricting input, that is, when the device is
        // unlocked.
        return !( (KeyguardManager)context.getSystemService( Context.KEYGUARD_SERVICE ) ).inKeyguardRestrictedInputMode();
	}


}
