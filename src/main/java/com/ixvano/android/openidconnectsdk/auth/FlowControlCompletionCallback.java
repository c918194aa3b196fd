/*
 * Carries the arguments of a pending AuthorizationManager call across an asynchronous step, then
 * hands them back together with that step's result. One object serves two callback interfaces.
 * Built with an auth-code request, an Activity and an Intent, it is meant for onComplete, which
 * resumes forwardGetAuthCode with the error code. Built with a Uri, a WebView and a
 * SetRPCookieCallback, it is meant for onCompleteCheckRevokedSsl, which resumes
 * forwardLoadRpCookieSettingUrl with the SSL rejection flag. Because the fields are loosely typed,
 * each completion method casts them back.
 */
package com.ixvano.android.openidconnectsdk.auth;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebView;

public final class FlowControlCompletionCallback implements AuthorizationManager.FlowControlHttpTaskCallback, CheckRevokedSslTasks.CheckRevokedSslCallback {
    public final AuthorizationManager manager;
    // Either a GetAuthCodeRequest or a Uri, depending on the constructor used
    public final Object payload;
    /**
     * Typed as KeyEvent.Callback because both Activity and WebView implement it, so one field can
     * hold either.
     */
    public final KeyEvent.Callback view;
    public final int requestCode;
    // Either an Intent or a SetRPCookieCallback, depending on the constructor used
    public final Object extra;
    public final EventSender sender;

    public FlowControlCompletionCallback(AuthorizationManager manager, com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetAuthCodeRequest payload, EventSender sender, Activity view, int requestCode, Intent extra) {
        this.manager = manager;
        this.payload = payload;
        this.sender = sender;
        this.view = view;
        this.requestCode = requestCode;
        this.extra = extra;
    }

    /**
     * The form used for the SSL revocation check path. Its argument order differs from the first
     * constructor, with the sender last.
     */
    public FlowControlCompletionCallback(AuthorizationManager manager, Uri payload, WebView view, int requestCode, AuthorizationManager.SetRPCookieCallback extra, EventSender sender) {
        this.manager = manager;
        this.payload = payload;
        this.view = view;
        this.requestCode = requestCode;
        this.extra = extra;
        this.sender = sender;
    }

    /**
     * Valid only on an instance built by the first constructor; otherwise the payload and extra
     * casts throw.
     */
    @Override
    public void onComplete(int errorCode) {
        AuthorizationManager.forwardGetAuthCode(
                this.manager,
                (com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetAuthCodeRequest)(this.payload),
                this.sender,
                (Activity) this.view,
                this.requestCode,
                (Intent) this.extra,
                errorCode
        );
    }

    /**
     * Valid only on an instance built by the Uri/WebView constructor; otherwise the casts throw.
     */
    @Override
    public void onCompleteCheckRevokedSsl(boolean ssl_reject) {
        AuthorizationManager.forwardLoadRpCookieSettingUrl(
                this.manager,
                (Uri)(this.payload),
                (WebView) this.view,
                this.requestCode,
                (AuthorizationManager.SetRPCookieCallback) (this.extra),
                this.sender,
                ssl_reject
        );
    }
}
