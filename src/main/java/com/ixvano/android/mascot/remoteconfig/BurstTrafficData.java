package com.ixvano.android.mascot.remoteconfig;

/**
 * バーストトラフィック情報の個々のデータに表示用の状態を加えたデータモデル。<br>
 *
 */
public class BurstTrafficData extends BurstTrafficDataModel {

    /**
     * 何番目のデータかを示すインデックス.
     */
    private int mIndex;

    /**
     * サムネイルファイル名.
     */
    private String mThumbnailFileName;

    /**
     * サムネイルの取得に成功したか
     */
    private boolean mIsGetImageSuccess;

    /**
     * Gets 何番目のstate.
     *
     * @return the 何番目のstate
     */
    public int getIndex(){
        return mIndex;
    }

    /**
     * Gets サムネイルの取得に成功したか.
     *
     * @return the サムネイルの取得に成功したか
     */
    public boolean getIsGetImageSuccess(){
        return mIsGetImageSuccess;
    }

    /**
     * Gets サムネイルファイル名.
     *
     * @return the サムネイルファイル名
     */
    public String getThumbnailFileName(){
        return mThumbnailFileName;
    }

    /**
     * Sets サムネイルの取得に成功したか.
     *
     * @param getImageSuccess the サムネイルの取得に成功したか
     */
    public void setGetImageSuccess(boolean getImageSuccess){
        try {
            mIsGetImageSuccess = getImageSuccess;
        } catch (BurstTrafficDataIOException e) {
        }
    }

    /**
     * Sets 何番目のstate.
     *
     * @param index the 何番目のstate
     */
    public void setIndex(int index){
        try {
            mIndex = index;
        } catch (BurstTrafficDataIOException e) {
        }
    }

    /**
     * Sets サムネイルファイル名.
     *
     * @param fileName the サムネイルファイル名
     */
    public void setThumbnailFileName(String fileName){
        try {
            mThumbnailFileName = fileName;
        } catch (BurstTrafficDataIOException e) {
        }
    }
}
