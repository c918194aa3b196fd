package com.ixvano.android.mascot.auth;

import android.content.Context;

public interface UserInformationCallback {
    /**
     * ユーザー情報取得完了
     *
     * @param context        コンテキスト
     * @param result         結果
     * @param authentication 認証情報
     * @param isReMigration  再移行フラグ
     * */
    void onCompleteGetUserInformation(Context context, int result, AuthenticationCallback authentication, boolean isReMigration);
}
