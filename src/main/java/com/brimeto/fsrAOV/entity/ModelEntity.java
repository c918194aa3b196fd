/*
 * Describes one chunk of a divided data transfer: the chunk bytes, the size of the whole data, and
 * whether this is the last chunk.
 */
package com.brimeto.fsrAOV.entity;

/**
 * モデル着脱データ転送要求通知データ
 *
 */
public class ModelEntity {

	// 分割データ領域
	private byte[] divideDataArea;
	// 全体データサイズ
	private long totalSize;
	// 最後のデータ通知
	private boolean last;

	/**
	 * Returns the stored array itself, so changes the caller makes to it also change this entity's
	 * data.
	 */
	public byte[] getDivideDataArea() {
		return divideDataArea;
	}

	public long getTotalSize() {
		return totalSize;
	}

	public boolean isLast() {
		return last;
	}

	public void setDivideDataArea( byte[] divideDataArea ) {
		this.divideDataArea = divideDataArea;
	}

	public void setLast( boolean last ) {
		this.last = last;
	}

	public void setTotalSize( long totalSize ) {
		this.totalSize = totalSize;
	}
}
