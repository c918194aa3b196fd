package net.valbevio.io;

import java.io.IOException;

/**
 * A code point can exceed 0xFFFF, so read returns an int rather than a char.
 */
public interface CodePointReader {
	
	/**
	 * コードポイント単位で入力を読み取る。
	 * 1コードポイントを読み取り、int表現で返す。
	 * 
	 * @return 読み取った1コードポイントのint表現。
	 */
	public int read() throws IOException;

	/**
	 * 読み取り位置をリセットする。
	 */
	public void reset();

	/**
	 * 現在の読み取り位置を返す。
	 */
	public long getPosition();
	
	/**
	 * 代替コードポイントを設定する。
	 * 
	 * @param cp 代替コードポイント。
	 */
	public void setAlternationCodePoint(int cp);
	
	/**
	 * 代替コードポイントを取得する。
	 * 
	 * @return 代替コードポイント。
	 */
	public int getAlternationCodePoint();
}
