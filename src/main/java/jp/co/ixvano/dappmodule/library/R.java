package jp.co.ixvano.dappmodule.library;

public final class R {

    /**
     * リソースクラスのコンストラクタ.
     */
    private R() {
    }
}
