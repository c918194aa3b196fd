/*
 * Background task that gets an auth token from the ID manager app through two bound AIDL services.
 * doInBackgroundSafe first runs checkService, which checks the manager's protocol version and
 * registers this app's service key if the manager reports it as unregistered. It then runs
 * requestAuthToken, which asks for a one-time password. Each remote call only starts a request:
 * the shared callback later stores any payload in a field and puts the result code into
 * resultQueue, where the worker thread waits in take. Binding signals through conServiceQue in the
 * same way, so only one bind or request can be pending at a time.
 */
package com.ixvano.android.openidsdk.auth;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.ixvano.android.idmanager.IDimServiceAppCallbacks;
import com.ixvano.android.idmanager.IDimServiceAppService;
import com.ixvano.android.idmanager.IDimServiceAppServiceCustom;

import java.net.HttpURLConnection;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

class RequestAuthTokenTask extends AbstractAuthTask {

  /**
   * Both bind intents name this package and class explicitly; the custom binding differs only by
   * adding CUSTOM_SERVICE_ACTION.
   */
  private static final String PACKAGE_ID_MANAGER = "com.ixvano.android.idmanager";
  private static final String CLASS_ID_MANAGER = "com.ixvano.android.idmanager.DimServiceAppService";
  /**
   * Passed as the class name for all four receiver arguments of registServiceWithReceiver.
   */
  private static final String RECEIVER = "com.ixvano.android.openidsdk.auth.DocomoIdEventReceiver";
  private static final String CUSTOM_SERVICE_ACTION = "DimServiceAppServiceCustom";
  private static final int APP_REQUEST_ID = 0;
  /**
   * Escaped because String.split takes a regular expression, where an unescaped dot would match
   * every character.
   */
  private static final String DOT = "\\.";

  /**
   * Lowest protocol the manager may report: with 1 and 2, "1.1" is rejected with 9013, while "1.2"
   * and "2.0" pass this check.
   */
  private static final int REQUEST_MINIMUM_MAJOR_VERSION = 1;
  private static final int REQUEST_MINIMUM_MINOR_VERSION = 2;

  /**
   * onCompleteCheckService writes this before it puts into resultQueue, so checkService reads it
   * only after its take returns.
   */
  private String idAppliProtocolVersion;
  /**
   * Set only after both steps succeed; SyncAuthenticator reads it to tell a failed token request
   * apart from a skipped one.
   */
  private boolean hasSuccess = false;
  private String authToken;
  /**
   * Capacity one: each callback puts its code here and the worker takes it, so a second result
   * that arrives before the take would block the callback thread.
   */
  private BlockingQueue<Integer> resultQueue = new ArrayBlockingQueue<>(1);
  /**
   * Shared by both ServiceConnections; onServiceConnected puts a marker that releases the take in
   * the matching connect method.
   */
  private BlockingQueue<Object> conServiceQue = new ArrayBlockingQueue<>(1);

  protected IDimServiceAppService mIDimServiceAppService;
  protected IDimServiceAppServiceCustom mIDimServiceAppServiceCustom;

  /**
   * One callback instance serves every request. The two empty methods put nothing into
   * resultQueue, so they never release a waiting take.
   */
  IDimServiceAppCallbacks callback = new IDimServiceAppCallbacks.Stub() {

    @Override
    public void onCompleteCheckService(int requestId, int result,
                                       String idAppliVersion, String idAppliProtocolVersion) {
      LogUtil.d("result=" + String.valueOf(result));
      RequestAuthTokenTask.this.idAppliProtocolVersion = idAppliProtocolVersion;
      try {
        resultQueue.put(result);
      } catch (InterruptedException e) {
        setDetailCode(9081);
        setException(e);
      }
    }

    @Override
    public void onCompleteGetAuthToken(int requestId, int result,
                                       String clientId, String token, String errorInfo) {
      LogUtil.d("called.");
      LogUtil.d("Result:" + String.valueOf(result));
      RequestAuthTokenTask.this.authToken = token;
      try {
        resultQueue.put(result);
      } catch (InterruptedException e) {
        setDetailCode(9081);
        setException(e);
      }

    }

    @Override
    public void onCompleteRegistService(int requestId, int resultCode) {
      LogUtil.d("called.");
      try {
        resultQueue.put(resultCode);
      } catch (InterruptedException e) {
        setDetailCode(9081);
        setException(e);
      }
    }

    public void onCompleteIdentityVerification(int transactionId, int result, String clientId, String sequenceNumber, String assertionInfo) {}

    @Override
    public void onCompleteGetIdStatus(int requestId, int result, String clientId, boolean docomoeKycStatus, boolean vdocomoKycStatus, boolean creditStatus) {}

    @Override
    public void onCompleteGetOneTimePassword(int requestId, int result,
                                             String requestClientId, String oneTimePassword,
                                             String responseClientId) {
      LogUtil.d("called.");
      LogUtil.d("Result:" + String.valueOf(result));
      // The one-time password becomes the token that doInBackgroundSafe returns;
      // onCompleteGetAuthToken writes to the same field.
      RequestAuthTokenTask.this.authToken = oneTimePassword;
      try {
        resultQueue.put(result);
      } catch (InterruptedException e) {
        setDetailCode(9081);
        setException(e);
      }
    }
  };


  public RequestAuthTokenTask(Context context
                       , String key, HttpURLConnection connect, String option
                       , int major, int minor) {
    // The super call takes option before key, which is the reverse of this constructor's parameter
    // order.
    super(context, connect, option, key, major, minor);
  }

  public RequestAuthTokenTask(Context context
                       , String key, int major, int minor) {
    super(context, key, major, minor);
  }

  /**
   * Binds the custom service, sends the registration and waits for the callback. A return of -1
   * from the call itself means the request was refused (9061). Otherwise the code taken from
   * resultQueue decides: 0 and 2 succeed, known negatives map to 9062–9066, and anything else maps
   * to 9066. It also returns false if binding fails or the task was cancelled during the wait.
   */
  private boolean registerService() throws RemoteException, InterruptedException {
    LogUtil.d("called");
    int registResult;

    mIDimServiceAppServiceCustom = connectServiceAppServiceCustom();
    if (mIDimServiceAppServiceCustom == null) {
      return false;
    }
    registResult = mIDimServiceAppServiceCustom.registServiceWithReceiver(
      APP_REQUEST_ID
      , mServiceKey
      , RECEIVER
      , RECEIVER
      , RECEIVER
      , RECEIVER
      , callback);

    // The binding is released as soon as the request is sent, before its result comes back through
    // the callback.
    disconnectService();
    LogUtil.d("Register service request result : " + String.valueOf(registResult));

    if (registResult == -1) {
      setDetailCode(9061);
      return false;
    }
    registResult = resultQueue.take();
    if (isCancelled()) {
      return false;
    }
    publishProgress(20);

    LogUtil.d("Register service result : " + String.valueOf(registResult));
    //チェック
    switch (registResult) {

      //異常終了
      case -1:
        setDetailCode(9066);
        return false;
      case -2:
        setDetailCode(9065);
        return false;
      case -3:
        setDetailCode(9064);
        return false;
      case -8:
        setDetailCode(9062);
        return false;
      case -9:
        setDetailCode(9063);
        return false;

      case 0:

      case 2:
        return true;

      default:
        //想定外エラー
        setDetailCode(9066);
        return false;
    }
  }

  /**
   * Binds the main service and sends checkService; a refused request fails with 9051. Once the
   * callback delivers its code, the protocol version it supplied is checked first, so an
   * incompatible manager fails even when the code says available. Code 1 succeeds, -10 (not
   * registered) goes on to registerService and returns its outcome, and the other codes map to
   * 9052–9055.
   */
  public boolean checkService() throws RemoteException, InterruptedException {
    LogUtil.d("called");

    int checkResult;

    //サービス接続
    mIDimServiceAppService = connectServiceAppService();

    if (mIDimServiceAppService == null) {
      return false;
    }

    //checkServiceリクエスト送信
    checkResult = mIDimServiceAppService.checkService(APP_REQUEST_ID, mServiceKey
                                                      , callback);

    disconnectService();

    if (checkResult == -1) {
      setDetailCode(9051);
      return false;
    }

    //処理結果受け取り
    checkResult = resultQueue.take();
    if (isCancelled()) {
      return false;
    }
    publishProgress(10);

    if (!hasMatchedProtocolVersion(idAppliProtocolVersion)) {
      return false;
    }

    switch (checkResult) {
      case -12:

        LogUtil.d("result: RESULT_NO_AVAILABLE_ID");
        setDetailCode(9052);
        return false;
      case -1:

        LogUtil.d("result: RESULT_INTERNAL_ERROR");
        setDetailCode(9055);
        return false;
      case -7:

        LogUtil.d("result: RESULT_NOT_AVAILABLE");
        setDetailCode(9053);
        return false;
      case -6:

        LogUtil.d("result: RESULT_INCOMPATIBLE_ENVIRONMENT");
        setDetailCode(9054);
        return false;
      case -10:

        LogUtil.d("result: RESULT_NOT_REGISTERED_SERVICE");
        if (isCancelled()) {
          return false;
        }
        publishProgress(15);

        if (!registerService()) {
          return false;
        } else {
          return true;
        }

      case 1:

        LogUtil.d("result: RESULT_SERVICE_AVAILABLE");
        return true;

      default:

        LogUtil.d("result: REQUEST_INTERNAL_ERROR");
        setDetailCode(9055);
        return false;
    }
  }

  /**
   * Blocks the caller until onServiceConnected signals conServiceQue, then returns the interface
   * it stored. A refused bind or an exception gives null with 9031; an interrupt gives null with
   * 9081.
   */
  public IDimServiceAppService connectServiceAppService() {
    LogUtil.d("called.");
    Intent bindServiceIntent = new Intent();
    bindServiceIntent.setClassName(PACKAGE_ID_MANAGER, CLASS_ID_MANAGER);
    try {
      if (!mContext.bindService(bindServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE)) {
        setDetailCode(9031);
        return null;
      }
    } catch (Exception e) {
      setDetailCode(9031);
      setException(e);
      return null;
    }
    try {
      conServiceQue.take();
    } catch (InterruptedException e) {
      setDetailCode(9081);
      setException(e);
      return null;
    }
    return mIDimServiceAppService;
  }

  /**
   * Stores the interface before putting the marker, so the connect method finds the field already
   * set after its take.
   */
  protected ServiceConnection serviceConnection = new ServiceConnection() {
      @Override
      public void onServiceConnected(ComponentName name, IBinder service) {
        LogUtil.d("called.");
        mIDimServiceAppService = IDimServiceAppService.Stub.asInterface(service);
        try {
          conServiceQue.put(new Object());
        } catch (InterruptedException e) {
          setDetailCode(9081);
          setException(e);
        }
      }

      @Override
      public void onServiceDisconnected(ComponentName name) {
        // Only the field is cleared; nothing is put into conServiceQue, so a connect call that is
        // still waiting is not released.
        mIDimServiceAppService = null;
      }
    };


  /**
   * Same blocking bind as connectServiceAppService, but using the custom action and
   * serviceCustomConnection, and returning the custom interface.
   */
  public IDimServiceAppServiceCustom connectServiceAppServiceCustom() {
    LogUtil.d("called.");
    Intent bindServiceIntent = new Intent();
    bindServiceIntent.setClassName(PACKAGE_ID_MANAGER, CLASS_ID_MANAGER);
    bindServiceIntent.setAction(CUSTOM_SERVICE_ACTION);
    try {
      if (!mContext.bindService(bindServiceIntent, serviceCustomConnection, Context.BIND_AUTO_CREATE)) {
        setDetailCode(9031);
        return null;
      }
    } catch (Exception e) {
      setDetailCode(9031);
      setException(e);
      return null;
    }
    try {
      conServiceQue.take();
    } catch (InterruptedException e) {
      setDetailCode(9081);
      setException(e);
      return null;
    }
    return mIDimServiceAppServiceCustom;
  }

  protected ServiceConnection serviceCustomConnection = new ServiceConnection() {
      @Override
      public void onServiceConnected(ComponentName name, IBinder service) {
        LogUtil.d("called.");
        mIDimServiceAppServiceCustom = IDimServiceAppServiceCustom.Stub.asInterface(service);
        try {
          conServiceQue.put(new Object());
        } catch (InterruptedException e) {
          setDetailCode(9081);
          setException(e);
        }
      }

      @Override
      public void onServiceDisconnected(ComponentName name) {
        mIDimServiceAppServiceCustom = null;
      }
    };

  /**
   * Called right after each request is sent, and again on success and on RemoteException, so an
   * already unbound connection is normal here and its IllegalArgumentException is ignored.
   */
  public void disconnectService() {
    // each connection is unbound separately, since either one may not be bound
    try {
      mContext.unbindService(serviceConnection);
    } catch (IllegalArgumentException e) {
      //nothing to do
    }
    try {
      mContext.unbindService(serviceCustomConnection);
    } catch (IllegalArgumentException e) {
      //nothing to do
    }

  }

  /**
   * Compares the reported version with the minimum and with mProtocolMajorVersion. With
   * mProtocolMajorVersion 1: "1.1" gives 9013, "2.0" gives 9012 (manager newer than the app), and
   * "1.5" passes. With mProtocolMajorVersion 2, "1.5" gives 9011 and asks DocomoIdBridge to update
   * the manager, but still returns false. A non-numeric part gives 9032. The minor part is read
   * only when the major part equals 1.
   */
  public boolean hasMatchedProtocolVersion(String idAppliProtocolVersion) {

    LogUtil.d("ProtocolVersion : " + idAppliProtocolVersion);
    String[] verString = idAppliProtocolVersion.split(DOT);

    try {
      if (Integer.parseInt(verString[0]) < REQUEST_MINIMUM_MAJOR_VERSION) {
        setDetailCode(9013);
        return false;
      } else if (Integer.parseInt(verString[0]) == REQUEST_MINIMUM_MAJOR_VERSION
                 && Integer.parseInt(verString[1]) < REQUEST_MINIMUM_MINOR_VERSION) {
        setDetailCode(9013);
        return false;
      }
      if (Integer.parseInt(verString[0]) > mProtocolMajorVersion) {
        LogUtil.d("App version older than IdManager(ver:" + String.valueOf(mProtocolMajorVersion) + ")");
        setDetailCode(9012);
        return false;
      } else if (Integer.parseInt(verString[0]) < mProtocolMajorVersion) {
        LogUtil.d("IdManager version older than App(ver:" + String.valueOf(mProtocolMajorVersion) + ")");
        setDetailCode(9011);
        //DocomoIdBridgeにて更新処理を実施
        try {
          new DocomoIdBridge(mContext).updateDocomoIdManager(mProtocolMajorVersion, mProtocolMinorVersion, mServiceKey);
        } catch (RuntimeException e) {
          e.printStackTrace();
        }
        return false;
      }
      return true;
    } catch (NumberFormatException e) {
      setDetailCode(9032);
      setException(e);
      return false;
    }
  }

  public boolean hasSuccess() {
    return hasSuccess;
  }

  /**
   * Binds the main service, asks for a one-time password and waits for the callback to set
   * authToken and deliver a code. A return of -1 from the call itself gives 9071. From the
   * callback, 0 succeeds, each known negative maps to its own code between 9070 and 9079, and
   * anything else maps to 9070.
   */
  public boolean requestAuthToken() throws RemoteException, InterruptedException {
    int getTokenResult;

    //サービス接続
    mIDimServiceAppService = connectServiceAppService();

    getTokenResult = mIDimServiceAppService.getOneTimePassword(APP_REQUEST_ID, null,
                                                               mServiceKey, 2, null, callback);
    disconnectService();
    LogUtil.d("getOneTimePassword request result:" + String.valueOf(getTokenResult));
    //認証トークン取得処理開始結果チェック
    if (getTokenResult == -1) {
      setDetailCode(9071);
      return false;
    }

    //認証トークン取得結果処理待ち
    getTokenResult = resultQueue.take();
    if (isCancelled()) {
      LogUtil.d("return false");
      return false;
    }
    publishProgress(30);

    //認証トークン取得結果チェック
    switch (getTokenResult) {
      case -14:
        setDetailCode(9077);
        return false;
      case -5:
        setDetailCode(9075);
        return false;
      case -4:
        setDetailCode(9076);
        return false;
      case -3:
        setDetailCode(9078);
        return false;
      case -2:
        setDetailCode(9079);
        return false;
      case -1:
        setDetailCode(9070);
        return false;
      case -12:
        setDetailCode(9074);
        return false;
      case -11:
        setDetailCode(9073);
        return false;
      case -10:
        setDetailCode(9072);
        return false;
      case 0:
        //認証トークン取得成功
        return true;

      default:
        //想定外エラー
        setDetailCode(9070);
        return false;
    }
  }

  /**
   * Returns null without contacting the manager when no token header key is set; SyncAuthenticator
   * treats that case as "not queried". Otherwise progress starts at 0 and rises to 10 after the
   * check, to 15 and 20 if registration is needed, and to 30 after the token. The token is
   * returned only when both steps succeed.
   */
  @Override
  public String doInBackgroundSafe(Void... params) {
    LogUtil.d("called");
    if (mTokenHeaderKey == null || mTokenHeaderKey.isEmpty()) {
      return null;
    }
    if (isCancelled()) {
      return null;
    }
    publishProgress(0);

    try {
      if (!checkService()) {
        return null;
      }
      if (!requestAuthToken()) {
        return null;
      }
    } catch (RemoteException e) {
      // A remote exception skips the disconnect that follows each request, so the binding is
      // released here before 9031 is reported.
      disconnectService();
      setDetailCode(9031);
      setException(e);
      return null;
    } catch (InterruptedException e) {
      setDetailCode(9081);
      setException(e);
      return null;
    }
    hasSuccess = true;
    disconnectService();
    return authToken;
  }
}
