/*
 * Runs the token task and then the connection task, blocks the caller until both are finished, and
 * turns the outcome into an AuthResult. Each auth overload fills in defaults and passes on to the
 * last one. That method validates the input, checks that the ID manager is installed when a header
 * key is given, starts the tasks through runTask and waits on a one-slot queue. The done or fail
 * callback writes mAuthResult and then puts into that queue, which releases the waiting call.
 * cancel and interruptRedirect act on the tasks of the latest run.
 */
package com.ixvano.android.openidsdk.auth;

import android.content.Context;
import android.os.AsyncTask;

import java.net.HttpURLConnection;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CancellationException;

import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;
import org.jdeferred.ProgressCallback;
import org.jdeferred.android.AndroidDeferredManager;

/**
 * SyncAuthenticatorは同期処理にて認証結果を返すAuthenticatorです。
 */
public class SyncAuthenticator {

  /**
   * 認証の進捗を取得するためのプログレスアップデートリスナーです。
   */
  public interface ProgressUpdateListener {
    /**
     * 進捗が更新された際に呼び出されます。
     * @param progress  進捗の数値
     */
    void onProgressUpdate(Integer progress);
  }

  /**
   * 認証をリダイレクト中の情報を取得するためのリダイレクトリスナーです。
   */
  public interface RedirectInformationListener {
    /**
     * 最終的な接続先のHttpURLConnectionオブジェクトを通知します。
     * @param url 最終的な接続先
     */
    boolean onFinalConnection(HttpURLConnection url);

    /**
     * リダイレクト時に接続先を通知します。
     * @param url リダイレクト先の接続
     */
    void onRedirect(HttpURLConnection url);
  }


  private Context mContext;
  private ProgressUpdateListener mProgressUpdateListener;
  private RedirectInformationListener mRedirectInformationListener;
  /**
   * createSubTasks replaces both task fields on each run; cancel, interruptRedirect and the
   * callbacks use the latest ones.
   */
  private RequestAuthTokenTask mRequestAuthTokenTask;
  private ConnectAuthTask mConnectAuthTask;
  /**
   * A callback writes this before releasing the queue, and auth reads it after take, so the queue
   * hand-off makes the write visible.
   */
  private AuthResult mAuthResult;

  public SyncAuthenticator(Context context) {
    mContext = context;
  }

  /**
   * dポイント端末に保存されたリクエストトークンを使って認証を実施します。
   * @param authUrl  認証URL
   * @param headerKey  認証結果を受け取るためのヘッダーキーです。
   * @param major  dポイント端末用SDKの仕様書バージョンのメジャーバージョン番号
   * @param minor  dポイント端末用SDKの仕様書バージョンのマイナーバージョン番号
   * @param serviceKey  アプリ用サービスキー
   * @return 認証の実行結果
   */
  public synchronized AuthResult auth(HttpURLConnection authUrl, String headerKey, int major, int minor, String serviceKey) {
    return this.auth(authUrl, headerKey, major, minor, serviceKey, false);
  }
  /**
   * dポイント端末に保存されたリクエストトークンを使って認証を実施します。
   * @param authUrl  認証URL
   * @param headerKey  認証結果を受け取るためのヘッダーキーです。
   * @param major  dポイント端末用SDKの仕様書バージョンのメジャーバージョン番号
   * @param minor  dポイント端末用SDKの仕様書バージョンのマイナーバージョン番号
   * @param redirectStop  true:認証が完了する帰りのリダイレクトをせずに処理を完了します。
   *                      false:通常通りに帰りのリダイレクトも行い処理を完了します。
   * @param serviceKey  アプリ用サービスキー
   * @return 認証の実行結果
   */
  public synchronized AuthResult auth(HttpURLConnection authUrl, String headerKey, int major, int minor, String serviceKey, boolean redirectStop) {
    return this.auth(authUrl, headerKey, major, minor, serviceKey, redirectStop, true);
  }
  /**
   * dポイント端末に保存されたリクエストトークンを使って認証を実施します。
   * @param authUrl  認証URL
   * @param major  dポイント端末用SDKの仕様書バージョンのメジャーバージョン番号
   * @param minor  dポイント端末用SDKの仕様書バージョンのマイナーバージョン番号
   * @param serviceKey  アプリ用サービスキー
   * @return 認証の実行結果
   */
  public synchronized AuthResult auth(HttpURLConnection authUrl, int major, int minor, String serviceKey) {
    return this.auth(authUrl, major, minor, serviceKey, false);
  }
  /**
   * dポイント端末に保存されたリクエストトークンを使って認証を実施します。
   * @param authUrl  認証URL
   * @param major  dポイント端末用SDKの仕様書バージョンのメジャーバージョン番号
   * @param minor  dポイント端末用SDKの仕様書バージョンのマイナーバージョン番号
   * @param serviceKey  アプリ用サービスキー
   * @param redirectStop  true:認証が完了する帰りのリダイレクトをせずに処理を完了します。
   *                      false:通常通りに帰りのリダイレクトも行い処理を完了します。
   * @return 認証の実行結果
   */
  public synchronized AuthResult auth(HttpURLConnection authUrl, int major, int minor, String serviceKey, boolean redirectStop) {
    // Overloads without a header key use "authotp" and pass ignoreResult false; the overloads that
    // take a header key pass true.
    return auth(authUrl, "authotp", major, minor, serviceKey, redirectStop, false);
  }

  public synchronized AuthResult auth(HttpURLConnection authUrl, String headerKey
      , int major, int minor, String serviceKey, boolean redirectStop, boolean ignoreResult) {
    LogUtil.d("called");
    // Each call gets a fresh one-slot queue, and each run's callbacks capture their own queue, so
    // an earlier run cannot release this one.
    return auth(authUrl, headerKey, major, minor, serviceKey, new ArrayBlockingQueue<>(1)
        , redirectStop, ignoreResult);
  }

  public synchronized AuthResult auth(HttpURLConnection authUrl, String headerKey
      , int major, int minor, String serviceKey, BlockingQueue<Object> blockingQueue) {
    return auth(authUrl, headerKey, major, minor, serviceKey, blockingQueue, false, true);
  }

  /**
   * 認証のQueueを外部から渡すためのオーバーロードメソッドです。
   * @param authUrl  認証URL
   * @param major  dポイント端末用SDKの仕様書バージョンのメジャーバージョン番号
   * @param minor  dポイント端末用SDKの仕様書バージョンのマイナーバージョン番号
   * @param serviceKey  アプリ用サービスキー
   * @param blockingQueue  認証結果を受け取るためのキューです。
   * @return 認証の実行結果
   */
  public synchronized AuthResult auth(HttpURLConnection authUrl, String headerKey
      , int major, int minor, String serviceKey, BlockingQueue<Object> blockingQueue
      , boolean redirectStop, boolean ignoreResult) {

    // Missing mandatory input fails with 9021 before any task is created.
    if (!AuthUtil.hasMandatoryParam(mContext, serviceKey, authUrl, headerKey, major, minor)) {
      return AuthUtil.getFailedAuthResult(9021
          , new NullPointerException());
    }

    // Without a header key there is no installation check here, and the token task returns null
    // without contacting the manager.
    if (headerKey != null && !headerKey.isEmpty()) {
      //ヘッダーキーが指定された場合のみIDマネージャアプリがインストール済みかを確認する。
      if (!DocomoIdBridge.existIdManager(mContext)) {
        return AuthUtil.getFailedAuthResult(9001
            , null);
      }
    }
    LogUtil.d("runTask() start");
    runTask(serviceKey, authUrl, headerKey, major, minor, blockingQueue, redirectStop, ignoreResult);
    try {
      // Blocks until the done or fail callback puts into the queue. Those callbacks are documented
      // to run on the UI thread, so auth must be called from another thread.
      blockingQueue.take();
      LogUtil.d("runTask() finish");
    } catch (InterruptedException e) {
      // The tasks are not cancelled here, so they may still be running when 9091 is returned.
      mAuthResult = AuthUtil.getFailedAuthResult(9091, e);
      LogUtil.d("runTask() InterruptedException");
      return mAuthResult;
    }

    return mAuthResult;
  }

  /**
   * 非同期認証処理を実行するためのrunTaskです。
   *
   * @param url
   *     認証に使用するコネクションオブジェクト。
   */
  public void runTask(String serviceKey, HttpURLConnection url, String headerKey, int major, int minor
      , BlockingQueue<Object> queue, boolean redirectStop, boolean ignoreResult) {
    createSubTasks(mContext, serviceKey, url, headerKey, major, minor, redirectStop, ignoreResult);

    new AndroidDeferredManager()
        .when(mRequestAuthTokenTask)
        .then(mConnectAuthTask)
        .progress(new ProgressCallback<Integer>() {

          @Override
          public void onProgress(Integer progress) {
            if (mProgressUpdateListener != null) {
              mProgressUpdateListener.onProgressUpdate(progress);
            }
          }
        })
        .done(new DoneCallback<String>() {

          /**
           * このメソッドはUIスレッドで呼ばれる。
           * @param string 認証後の結果。
           */
          @Override
          public void onDone(String string) {
            LogUtil.d("called");
            try {
              // The token task is judged first. With no header key it was skipped; if it ran and
              // failed, its detail code and exception become the result and the connection task is
              // not consulted.
              if (mRequestAuthTokenTask.mTokenHeaderKey == null || mRequestAuthTokenTask.mTokenHeaderKey.isEmpty()) {
                //dポイント端末に問い合わせしていないので何もしない。
              } else if (!mRequestAuthTokenTask.hasSuccess()) {
                //dポイント端末に問い合わせしたが、エラーの場合
                mAuthResult = AuthUtil.getFailedAuthResult(mRequestAuthTokenTask.getDetailCode(), mRequestAuthTokenTask.getException());
                return;
              }
              // A null string still counts as success if the connection task produced a final
              // connection; otherwise that task's detail code is reported.
              if (string == null) {
                if (mConnectAuthTask.getResultConnection() == null) {
                  mAuthResult = AuthUtil.getFailedAuthResult(mConnectAuthTask.getDetailCode(), mConnectAuthTask.getException());
                  return;
                } else {
                  mAuthResult = new AuthResult(AuthResult.Result.SUCCESS, mConnectAuthTask.getResultConnection(), 0, null);
                  return;
                }
              } else {
                mAuthResult = new AuthResult(AuthResult.Result.SUCCESS, mConnectAuthTask.getResultConnection(), 0, null);
                return;
              }

            } finally {
              // This finally block runs after each return above, so the waiting auth call is
              // released on every path.
              try {
                queue.put(new Object());
              } catch (InterruptedException e) {
                // An interrupted put turns a success into 9081 but keeps a failure already
                // recorded.
                if (mAuthResult.getResult() == AuthResult.Result.SUCCESS) {
                  mAuthResult = AuthUtil.getFailedAuthResult(9081, e);
                }
              }
            }
          }
        })
        .fail(new FailCallback<Throwable>() {

            /**
             * このメソッドはUIスレッドで呼ばれる。
             * @param throwable キャンセルについては{@link CancellationException}、
             *                  それ以外については、各タスクで発生した例外が渡されます。
             */
            @Override
            public void onFail(Throwable throwable) {
              LogUtil.d("called");
              // A cancellation is reported as a failed result and also releases the queue.
              if (throwable instanceof CancellationException) {
                // キャンセルの場合は失敗結果を設定する
                LogUtil.d("cause by user cancel");
                mAuthResult = AuthUtil.getFailedAuthResult(9081
                    , (Exception) throwable);
              } else {
                // 不明なエラー
                LogUtil.d("cause by unexpected error");
                // Throwables that are not Exceptions get wrapped, so getFailedAuthResult always
                // receives an Exception; every failure path here uses 9081.
                if (throwable instanceof Exception) {
                  mAuthResult = AuthUtil.getFailedAuthResult(9081
                      , (Exception) throwable);
                } else {
                  mAuthResult = AuthUtil.getFailedAuthResult(9081
                      , new Exception(throwable));
                }
              }
              try {
                queue.put(new Object());
              } catch (InterruptedException e) {
                LogUtil.d("InterruptedException");
                mAuthResult = AuthUtil.getFailedAuthResult(9081, e);
              }
            }
        });
  }


  /**
   * 認証トークンを取得するタスクRequestAuthTokenTaskと、
   * 認証プロトコルを実行するためのタスクConnectAuthTaskを生成し、
   * リダイレクトリスナーが設定されていればConnectAuthTaskに中継する。
   *
   * @param url
   *     認証に使用するコネクションオブジェクト。
   */
  public void createSubTasks(Context activity, String serviceKey, HttpURLConnection url, String tokenHeaderKey, int major, int minor, boolean redirectStop, boolean ignoreResult) {
    LogUtil.d("called");
    //生成順にコール
    mRequestAuthTokenTask = new RequestAuthTokenTask(mContext, serviceKey, url, tokenHeaderKey, major, minor);

    mConnectAuthTask = new ConnectAuthTask(mContext, url, tokenHeaderKey, serviceKey, major, minor, null, redirectStop, ignoreResult);
    if (mRedirectInformationListener != null) {
      // The adapter is installed only if a listener exists when the tasks are created. It looks up
      // mRedirectInformationListener on each call, so clearing the listener later stops forwarding
      // and makes onFinalConnection return false.
      ConnectAuthTask.RedirectInformationListener listener = new ConnectAuthTask.RedirectInformationListener() {
        @Override
        public boolean onFinalConnection(HttpURLConnection u) {
          if (mRedirectInformationListener != null) {
            return mRedirectInformationListener.onFinalConnection(u);
          }
          return false;
        }

        @Override
        public void onRedirect(HttpURLConnection u) {
          if (mRedirectInformationListener != null) {
            mRedirectInformationListener.onRedirect(u);
          }
        }
      };
      mConnectAuthTask.setRedirectInformationListener(listener);
    }
  }

  /**
   * 実行中の非同期タスクをキャンセルする。キャンセルするタスクはメソッド間でグローバル参照しているもののみに限る。
   */
  public void cancel() {
    LogUtil.d("called");

    // The token task is cancelled only when it had a header key, because without one it returns at
    // once. cancel is not synchronized, so another thread can call it while auth is blocked; the
    // cancellation then reaches onFail.
    if (mRequestAuthTokenTask != null && mRequestAuthTokenTask.mTokenHeaderKey != null
        && !mRequestAuthTokenTask.mTokenHeaderKey.isEmpty()
        && mRequestAuthTokenTask.getStatus() != AsyncTask.Status.FINISHED) {
      mRequestAuthTokenTask.cancel(true);
      LogUtil.d("RequestAuthTokenTask#cancelled");
    }
    if (mConnectAuthTask != null && mConnectAuthTask.getStatus() != AsyncTask.Status.FINISHED) {
      mConnectAuthTask.cancel(true);
      LogUtil.d("ConnectAuthTask#cancelled");
    }
  }

  /**
   * 進捗更新通知を受け取るためのリスナーを設定します。
   * @param listener 進捗のリスナー
   */
  public void setProgressUpdateListener(ProgressUpdateListener listener) {
    mProgressUpdateListener = listener;
  }

  /**
   * 認証にてリダイレクトを行う中間処理のURLを取得するためのリスナーを設定します。
   * 認証途中の情報が必要な場合に各種アプリ独自の処理を行うためのインターフェースです。
   * @param listener リダイレクトリスナー
   */
  public void setRedirectInformationListener(RedirectInformationListener listener) {
    // Forwarding uses the new listener even during a run, but only if that run's task already had
    // the adapter installed.
    mRedirectInformationListener = listener;
  }

  /**
   * リダイレクトをするConnectionアプリケーションからの中断要求処理
   *
   */
  public void interruptRedirect() {
    LogUtil.d("called.");

    // Before the first run there is no task, so this does nothing.
    if (mConnectAuthTask != null) {
      mConnectAuthTask.interruptRedirect(true);
    }
  }

}
