/*
 * Turns the completion of a Play services Task into a static callback on
 * TokenRegisterService.TokenPostHandler, passing along the handler and token captured at
 * construction. The kind value picks the route: 0 goes to taskDocomoID and any other value,
 * negatives included, goes to taskAndroidID. All three fields are final and set once, so one
 * listener serves one token request, and the Task is handed over unchanged for the handler to
 * inspect.
 */
package com.ixvano.android.mascot.info.registration.service;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Taskの完了時のコールバック用クラス。
 */
public final class TokenPostCompleteListener implements OnCompleteListener {

    public final String token;
    public final TokenRegisterService.TokenPostHandler handler;
    public final int kind;

    /**
     * コンストラクタ。
     *
     * @param handler 完了時にコールバックするオブジェクト
     * @param token   トークン
     * @param kind    種別 0:taskDocomoID それ以外:taskAndroidID
     * */
    public TokenPostCompleteListener(TokenRegisterService.TokenPostHandler handler, String token, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.token = token;
    }

    @Override
    public final void onComplete(Task task) {
        switch (kind) {
            case 0:
                TokenRegisterService.TokenPostHandler.taskDocomoID(handler, token, task);
                break;
            default:
                TokenRegisterService.TokenPostHandler.taskAndroidID(handler, token, task);
        }
    }
}
