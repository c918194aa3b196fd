/*
 * Immutable record of eight values that locate and describe one piece of card data: system and
 * service codes, block number and type, byte order, data type, byte position and length. The
 * constructor stores them as given, with no range checks, so callers must pass valid values.
 */
package com.ixvano.android.mascot.externals.felica.data;

import java.nio.ByteOrder;

public class FelicaCardDataFormat {
    private final int mSystemCode;
    private final int mServiceCode;
    private final int mBlockNo;
    private final int mBlockType;
    private final ByteOrder mByteOrder;
    private final int mDataType;
    private final int mBytePosition;
    private final int mLength;

    // コンストラクタ
    public FelicaCardDataFormat(int systemCode, int serviceCode, int blockNo, int blockType, ByteOrder byteOrder, int dataType, int bytePosition, int length) {
        // No value is checked or copied, so a null byteOrder is kept and returned by getByteOrder.
        this.mSystemCode = systemCode;
        this.mServiceCode = serviceCode;
        this.mBlockNo = blockNo;
        this.mBlockType = blockType;
        this.mByteOrder = byteOrder;
        this.mDataType = dataType;
        this.mBytePosition = bytePosition;
        this.mLength = length;
    }

    // getter

    public int getSystemCode() {
        return this.mSystemCode;
    }

    public int getServiceCode() {
        return this.mServiceCode;
    }

    public int getBlockNo() {
        return this.mBlockNo;
    }

    public int getBlockType() {
        return this.mBlockType;
    }

    public ByteOrder getByteOrder() {
        return this.mByteOrder;
    }

    public int getDataType() {
        return this.mDataType;
    }

    public int getBytePosition() {
        return this.mBytePosition;
    }

    public int getLength() {
        return this.mLength;
    }
}
