package jp.co.ixvano.dappmodule.library;

public final class R {

    /**
     * リソースクラスのコンストラクタ.
     */
    private R() {
    }

    /** The module's strings, defined in the app's res/values/dapp.xml. */
    public static final class string {
        public static final int environment_d_app = com.ixvano.android.mascot.R.string.environment_d_app;
        public static final int google_client_id_d_app = com.ixvano.android.mascot.R.string.google_client_id_d_app;
        public static final int auth_platform_d_app = com.ixvano.android.mascot.R.string.auth_platform_d_app;
        public static final int gateway_api_auth_api_d_app = com.ixvano.android.mascot.R.string.gateway_api_auth_api_d_app;
        public static final int gateway_api_app_api_d_app = com.ixvano.android.mascot.R.string.gateway_api_app_api_d_app;
        public static final int slack_url_d_app = com.ixvano.android.mascot.R.string.slack_url_d_app;
        public static final int measure_api_base_url_d_app = com.ixvano.android.mascot.R.string.measure_api_base_url_d_app;
    }

    /** The module's integers, defined in the app's res/values/dapp.xml. */
    public static final class integer {
        public static final int auth_version_d_app = com.ixvano.android.mascot.R.integer.auth_version_d_app;
    }
}
