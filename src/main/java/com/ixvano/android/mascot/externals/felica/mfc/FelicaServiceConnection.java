/*
 * Binds to the FeliCa service and hands the bound Felica instance to a registered
 * ServiceConnectionResultListener. Callers must set the listener before connect, because connect
 * returns false without binding when none is set. The framework then calls onServiceConnected,
 * which takes the instance from the local binder and reports success. It calls
 * onServiceDisconnected when the connection is lost, which clears the instance and reports false
 * with null. disconnect unbinds and drops the held instance without notifying the listener.
 */
package com.ixvano.android.mascot.externals.felica.mfc;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.felicanetworks.mfc.Felica;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * Felica機能へのバインディング処理に利用するクラス
 */
public class FelicaServiceConnection implements ServiceConnection {
    /** クラス名 */
    private static final String CLASS = "";
    /** デバッグ用フラグ */
    private static final boolean DEBUG = false;

    /**
     * Receives every connection result; connect refuses to bind while this is null.
     */
    private ServiceConnectionResultListener mListener = null;
    /**
     * Instance taken from the binder; null before connecting, after disconnect and after the
     * service is lost.
     */
    private Felica mFelica = null;

    public FelicaServiceConnection() {
    }

    /**
     * バインディング用のリスナーをセットします。
     * @param listener リスナー
     */
    public void setListener( ServiceConnectionResultListener listener ) {
        try {
            this.mListener = listener;
        } catch( FelicaServiceConnectionException e ) {
        }
    }

    /**
     * Felica機能とのコネクト処理
     * @param context コンテキスト
     * @return true:コネクト成功 false:失敗
     */
    public boolean connect( Context context ) {
        // 結果は使用しない
        XorStringDecoder.decode( 1449, "" );

        // Without a listener no result could be delivered, so no bind is attempted.
        if( mListener == null ){
            return false;
        }

        Intent intent = null;

            intent = new Intent();
            intent.setClass( context, Felica.class );

        // BIND_AUTO_CREATE starts the service if needed; true only means the bind request was
        // accepted, and the instance arrives later through onServiceConnected.
        return context.bindService( intent, this, Context.BIND_AUTO_CREATE );
    }

    /**
     * Felica機能とのコネクト解除処理
     * @param context コンテキスト
     */
    public void disconnect( Context context ) {
        // 結果は使用しない
        XorStringDecoder.decode( 159, "" );

            // Android throws IllegalArgumentException if this connection is not currently bound.
            context.unbindService( this );

        // An explicit unbind does not trigger onServiceDisconnected, so the instance is cleared
        // here and the listener gets no callback.
        this.mFelica = null;
    }

    /*
     * (非 Javadoc)
     * @see android.content.ServiceConnection#onServiceConnected(android.content.ComponentName, android.os.IBinder)
     */
    @Override
    public void onServiceConnected( ComponentName name, IBinder service ) {
        // 結果は使用しない
        TimerTextHelper.decode( "", 1475 );

        // The cast holds only when the service returns a Felica.LocalBinder in this process; any
        // other binder raises ClassCastException.
        Felica.LocalBinder binder = ( Felica.LocalBinder )service;

            this.mFelica = binder.getInstance();

        this.mListener.onResult( true, this.mFelica );

    }

    /*
     * (非 Javadoc)
     * @see android.content.ServiceConnection#onServiceDisconnected(android.content.ComponentName)
     */
    @Override
    public void onServiceDisconnected( ComponentName name ) {
        // 結果は使用しない
        TimerTextHelper.decode( "", 122 );

        // Called when the service's process is lost, not on unbind; the listener then gets false
        // and null and should stop using any instance it kept.
        this.mFelica = null;

        this.mListener.onResult( false, null );

    }
}
