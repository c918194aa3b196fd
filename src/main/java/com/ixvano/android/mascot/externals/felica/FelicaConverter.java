/*
 * Turns FeliCa card data into wallet list items and decodes card balances from raw block data.
 * addAncillaryForCashList attaches each service's app install time and display priority, and
 * covertItemInfoList then reads that install time to decide which cards become CardItemInfo
 * entries with a title, an icon and balance text. convertBalance picks a reader by the block type
 * in FelicaCardDataFormat: random blocks, cyclic blocks or a purse value. The byte reversal and
 * bit extraction helpers do the low-level work. ICON_RESOURCE_MAP is static state shared by all
 * instances, keyed by service ID.
 */
package com.ixvano.android.mascot.externals.felica;

import android.content.ComponentName;
import android.content.Context;

import androidx.annotation.Nullable;

import com.felicanetworks.mfc.CyclicData;
import com.felicanetworks.mfc.Data;
import com.felicanetworks.mfc.PurseData;
import com.felicanetworks.mfc.RandomData;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.PackageUtils;
import com.ixvano.android.mascot.externals.felica.data.FelicaCardData;
import com.ixvano.android.mascot.externals.felica.data.FelicaCardDataFormat;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.ui.card.CardItemInfo;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * FeliCa カードリストデータ変換クラス
 */
public class FelicaConverter {

    private static final boolean DEBUG = false;
    private static final String CLASS = "";

    /**
     * Maps a service ID to a two-element array: the title string resource at
     * RESOURCE_MAP_POSITION_WORD and the drawable at RESOURCE_MAP_POSITION_ICON. It is filled once
     * in the static block, and services missing from it never produce a list item.
     */
    private static final HashMap<String, Integer[]> ICON_RESOURCE_MAP = new HashMap<>();

    private static final int HEXADECIMAL_VALUE = 0x10; // 16
    private static final String HEXADECIMAL_FORMAT = "";
    /**
     * Shifted right by the start bit offset, this keeps only the low bits of the first byte; for
     * example, an offset of 3 gives 0xff >>> 3 = 0x1f.
     */
    private static final short MAX_ZERO_MASK_VALUE = 0xff;
    /**
     * Bit width of a long; bitToLong shifts right by this minus the end bit, measured from the
     * first copied byte, so the wanted field ends at bit 0.
     */
    private static final short BASE_SHIFT_BIT_VALUE = 0x40; // 64 bit
    private static final int RESOURCE_MAP_POSITION_WORD = 0x00;
    private static final int RESOURCE_MAP_POSITION_ICON = 0x01;

    static {
        try {
            ICON_RESOURCE_MAP.put(FelicaConstant.FELICA_SERVICE_ID_SUICA, new Integer[] {R.string.wallet_card_item_title_suica, R.drawable.suica});
            ICON_RESOURCE_MAP.put(FelicaConstant.FELICA_SERVICE_ID_PASMO, new Integer[] {R.string.wallet_card_item_title_pasmo, R.drawable.pasmo});
            ICON_RESOURCE_MAP.put(FelicaConstant.FELICA_SERVICE_ID_ICOCA, new Integer[] {R.string.wallet_card_item_title_icoca, R.drawable.icoca});
            ICON_RESOURCE_MAP.put(FelicaConstant.FELICA_SERVICE_ID_WAON, new Integer[] {R.string.wallet_card_item_title_waon, R.drawable.waon});
            ICON_RESOURCE_MAP.put(FelicaConstant.FELICA_SERVICE_ID_NANACO, new Integer[] {R.string.wallet_card_item_title_nanaco, R.drawable.nanaco});
            ICON_RESOURCE_MAP.put(FelicaConstant.FELICA_SERVICE_ID_ID, new Integer[] {R.string.wallet_card_item_title_id, R.drawable.id});
            ICON_RESOURCE_MAP.put(FelicaConstant.FELICA_SERVICE_ID_FELICA, new Integer[] {R.string.wallet_card_item_title_wallet, R.drawable.wallet_phone});
        } catch (FelicaConverter$ArrayOutOfBoundsException e) {
            // 何もしない
        }
    }

    /**
     * Used for string resources and for looking up app install times by package name.
     */
    private final Context mContext;

    public FelicaConverter(Context context) {
        // 文字列の復号（結果は使用しない）
        int seed = XorStringDecoder.seed();
        XorStringDecoder.decode(90, seed * 3 % seed == 0 ? "" : XorStringDecoder.decode(57, ""));
        mContext = context;
    }

    /**
     * 附帯情報を取得し付け足すメソッド
     *
     * @param data カード情報データ
     * @return データ
     */
    public List<FelicaCardData> addAncillaryForCashList(List<FelicaCardData> data) {
        try {
            int seed = 1;
            int key = 1;
            if (Integer.parseInt("") == 0) {
                seed = XorStringDecoder.seed();
                key = 255;
            }
            XorStringDecoder.decode(key, seed * 3 % seed != 0 ? TimerTextHelper.decode("", 29) : "");
            List<FelicaCardData> result = new ArrayList<>();
            String serviceId;
            // Each entry with a non-null service ID is kept, and it is the same object, changed in
            // place. Entries with a null service ID are dropped from the result.
            for (FelicaCardData cardData : data) {
                serviceId = cardData.getServiceId();
                if (serviceId == null) {
                    continue;
                }

                // サービス定数
                ComponentName component = FelicaConstant.FELICA_SERVICE_COMPONENT_LIST.get(serviceId);
                Integer orderPriority = FelicaConstant.FELICA_SERVICE_ORDER_PRIORITY_LIST.get(serviceId);

                // 設定値
                long installedDateTime = 0;
                // Services lacking either a component or an order priority pass through with no
                // install time or priority set.
                if (component != null && orderPriority != null) {
                    // インストール日時を取得します。
                    installedDateTime = PackageUtils.getApplicationInstalledDateTime(mContext, component.getPackageName());

                    // A result of -1 from the WAON package lookup triggers a second lookup under
                    // PACKAGE_NAME_IAEON, whose result (possibly -1 again) is stored.
                    if (serviceId.equals(FelicaConstant.FELICA_SERVICE_ID_WAON) && installedDateTime == -1) {
                        // WAON で取得できない場合は、PACKAGE_NAME_IAEON のインストール日時を参照する。
                        installedDateTime = PackageUtils.getApplicationInstalledDateTime(mContext, FelicaConstant.PACKAGE_NAME_IAEON);
                    }

                    // 値を設定します。
                    cardData.setInstalledDateTime(installedDateTime);
                    cardData.setOrderPriority(orderPriority);
                }
                result.add(cardData);
            }
            return result;

        } catch (FelicaConverter$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Felicaカードデータをカードアイテム情報リストへ変換するメソッド
     *
     * @param felicaBalanceDataList FeliCaカードデータリスト
     * @return カードアイテム情報データクラス
     */
    public List<CardItemInfo> covertItemInfoList(List<FelicaCardData> felicaBalanceDataList) {
        int seed = 1;
        int key = 1;
        if (Integer.parseInt("") == 0) {
            seed = XorStringDecoder.seed();
            key = 5;
        }
        XorStringDecoder.decode(key, seed * 2 % seed != 0 ? XorStringDecoder.decode(11, "") : "");
        // カードアイテム情報データ
        List<CardItemInfo> result = new ArrayList<>();
        // カードアイテム情報クラス作成
        for (FelicaCardData value : felicaBalanceDataList) {
            String serviceId = value.getServiceId();
            boolean isTipRangeSetting = value.getIsTipRangeSetting();

            // A card whose install time is -1 is listed only when its tip range setting is on.
            if (value.getInstalledDateTime() == -1 && !isTipRangeSetting) {
                continue;
            }

            Integer[] iconResourceId = ICON_RESOURCE_MAP.get(value.getServiceId());
            // The length check guards the two fixed index reads below; a service ID that is not in
            // the map adds no item.
            if (iconResourceId != null && iconResourceId.length > 1) {
                int wordResourceId = iconResourceId[RESOURCE_MAP_POSITION_WORD];
                Integer iconResourceDrawable = iconResourceId[RESOURCE_MAP_POSITION_ICON];
                String word = null;
                String subWord;
                // Named services get a title plus balance text. The generic FeliCa wallet entry
                // has a null title and shows its wallet string as the sub word, with no balance.
                if (!serviceId.equals(FelicaConstant.FELICA_SERVICE_ID_FELICA)) {
                    word = mContext.getResources().getString(wordResourceId);
                    subWord = displaySubWordSetting(serviceId, isTipRangeSetting, value.getBalance());
                } else {
                    subWord = mContext.getResources().getString(wordResourceId);
                }
                CardItemInfo walletItemInfo = CardItemInfo.createWalletItemInfo(serviceId, iconResourceDrawable.intValue(), word, subWord);
                result.add(walletItemInfo);
            }
        }
        return result;
    }

    /**
     * 取得した残高情報を数値に変換して返却する
     *
     * @param service    サービスID
     * @param data       残高Data
     * @param properties 残高Dataの読み取り設定
     * @return 残高数値
     */
    public long convertBalance(String service, @Nullable Data[] data, FelicaCardDataFormat properties) {
        int seed = 1;
        int key = 1;
        if (Integer.parseInt("") == 0) {
            seed = XorStringDecoder.seed();
            key = 16;
        }
        XorStringDecoder.decode(key, seed * 4 % seed != 0 ? XorStringDecoder.decode(66, "") : "");

        long balance = 0;
        // Null or empty data returns 0 before properties is consulted.
        if ((null == data) || (0 == data.length)) {
            return balance;
        }

        try {
            // Type 1 is random blocks, 2 is cyclic and 3 is purse. Any other type leaves the
            // balance at 0. An element of the wrong Data subclass throws ClassCastException, which
            // is caught, and 0 is returned.
            switch (properties.getBlockType()) {
                case 1:
                    balance = purseRandomData(service, data, properties);
                    break;

                case 2:
                    balance = purseCyclicData((CyclicData) data[0], properties);
                    break;

                case 3:
                    // PurseDataは常に単数データとする
                    balance = ((PurseData) data[0]).getPurseData();
                    break;
            }

        } catch (ClassCastException e) {
            // 何もしない
        }

        return balance;
    }

    /**
     * ランダム型ブロックから残高を取得する
     *
     * @param service    サービスID
     * @param data       データ
     * @param properties 読み取り設定
     * @return long データ
     */
    private long purseRandomData(String service, Data[] data, FelicaCardDataFormat properties) {
        int seed = TimerTextHelper.seed();
        String text = seed * 4 % seed != 0 ? TimerTextHelper.decode("", 45) : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(text, 47);
        }

        long rtn = 0;

        int bytePosition = properties.getBytePosition();
        int length = properties.getLength();
        ByteOrder order = properties.getByteOrder();

        try {
            // WAONのみ最新ブロックを判定して使用する
            int selectBlockNumber = -1;
            byte[] allBlock;
            // For WAON, the block comes from checkLatestBlockNoForWAON; every other service reads
            // only the first element.
            if (FelicaConstant.FELICA_SERVICE_ID_WAON.equals(service)) {
                selectBlockNumber = checkLatestBlockNoForWAON(data);
                // The chosen index is 1, 3 or 5, one past the section with the highest counter, so
                // data shorter than that yields 0 instead of an out-of-range read.
                if (data.length <= selectBlockNumber) {
                    // 該当データが保持されていない場合は"0"を返却する
                    return rtn;
                }
                allBlock = ((RandomData) data[selectBlockNumber]).getBytes();

            } else {
                allBlock = ((RandomData) data[0]).getBytes();
            }

            int bytes = (int) length;
            if (Integer.parseInt("") == 0)
                bytes = (int) Math.ceil((double) length / (double) 8);
            byte[] result = Arrays.copyOfRange(allBlock, bytePosition, bytePosition + bytes);
            // Reversal happens before bit extraction, so bit offsets below count from the most
            // significant byte of the reversed array.
            if (ByteOrder.LITTLE_ENDIAN.equals(order)) {
                convertLittleEndianBytes(result);
            }

            if (service.equals(FelicaConstant.FELICA_SERVICE_ID_WAON)) {
                // WAON reads length bits starting at bit 1, so the top bit of the first byte never
                // contributes to the value.
                rtn = bitToLong(result, 1, length);

            } else if (service.equals(FelicaConstant.FELICA_SERVICE_ID_ID)) {
                // iD：先頭17ビットと続く14ビットが共に0の場合は"-1"を返却する。
                long highPoint = bitToLong(result, 0, 17);
                long lowDate = Integer.parseInt("") != 0 ? Long.valueOf(0) : bitToLong(result, 17, 14);
                // iD yields -1 only when both fields are zero; any other iD data, and every
                // service other than WAON and iD, leave rtn at 0. displaySubWordSetting treats -1
                // for iD as not yet configured.
                if ((highPoint == 0) && (lowDate == 0)) {
                    rtn = -1;
                }
            }

        } catch (RuntimeException e) {
            // 読み取りフォーマットが正しくない場合、呼び元に0が返却される。
        }

        return rtn;
    }

    /**
     * サイクリック型ブロックから残高を取得する
     *
     * @param data       データ
     * @param properties 読み取り設定
     * @return long データ
     */
    private long purseCyclicData(CyclicData data, FelicaCardDataFormat properties) {
        int seed = 1;
        int key = 1;
        if (Integer.parseInt("") == 0) {
            seed = XorStringDecoder.seed();
            key = 533;
        }
        XorStringDecoder.decode(key, seed * 4 % seed != 0 ? XorStringDecoder.decode(114, "") : "");

        long rtn = 0;

        byte[] allBlock = data.getBytes();
        int bytePosition = properties.getBytePosition();
        int length = properties.getLength();
        ByteOrder order = properties.getByteOrder();

        try {
            // Unlike the random reader, length here counts whole bytes, not bits; a range that
            // runs past the block throws, and the catch below returns 0.
            byte[] result = Arrays.copyOfRange(allBlock, bytePosition, length + bytePosition);
            if (ByteOrder.LITTLE_ENDIAN.equals(order)) {
                // 8 bit単位で読み取るため、リトルエンディアンの場合は逆順にする。
                convertLittleEndianBytes(result);
            }
            StringBuilder builder = new StringBuilder();
            for (byte b : result) {
                Locale locale = Locale.getDefault();
                int formatSeed = XorStringDecoder.seed();
                builder.append(String.format(locale, XorStringDecoder.decode(3, formatSeed * 4 % formatSeed == 0 ? "" : XorStringDecoder.decode(119, "")), b));
            }
            // The text built from the bytes is parsed in base 16. Text that is not hex, or a value
            // too large for a long, throws NumberFormatException, and 0 is returned.
            rtn = Long.parseLong(builder.toString(), HEXADECIMAL_VALUE);   //16進数変換

        } catch (RuntimeException e) {
            // 読み取りフォーマットが正しくない場合、呼び元に0が返却される。
        }

        return rtn;
    }

    /**
     * WAONの最新ブロック番号を判定する
     *
     * @param data データ
     * @return 最新ブロック番号
     */
    private int checkLatestBlockNoForWAON(Data[] data) {
        int seed = TimerTextHelper.seed();
        String text = seed * 2 % seed != 0 ? XorStringDecoder.decode(62, "") : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(text, 297);
        }

        int rtn = 0;

        // Section位置
        HashMap<Integer, String> binaryTargetList = new HashMap<>();
        // バイナリ変換するSection（0x00, 0x02, 0x04）
        int[] binarytargetArray = {0, 2, 4};
        // バイナリ変換
        for (int index : binarytargetArray) {
            byte[] seciondata;
            StringBuilder builder = new StringBuilder();
            // Reads elements 0, 2 and 4, so data needs at least five RandomData elements. A
            // shorter array or another subtype throws, and purseRandomData's catch turns that into
            // 0.
            RandomData randomData = (RandomData) data[index];
            // 13-14バイト目を比較データとする
            seciondata = Arrays.copyOfRange(randomData.getBytes(), 13, 15);
            for (byte bytedata : seciondata) {
                Locale locale = Locale.getDefault();
                int formatSeed = TimerTextHelper.seed();
                builder.append(String.format(locale, TimerTextHelper.decode(formatSeed * 2 % formatSeed != 0 ? XorStringDecoder.decode(8, "") : "", -20), bytedata));
            }
            binaryTargetList.put(index, builder.toString());
        }
        // 最大値を持つブロックを最新とする。
        rtn = getMaximumBlockNumber(binaryTargetList);
        // Returns the block after the winning section; for example, section 2 with the largest
        // counter gives block 3.
        return ++rtn;
    }

    /**
     * 16進数文字列の最大値を持つキーを求めるメソッド
     *
     * @param targetDataList データリスト
     * @return 最大値を持つキー
     */
    private int getMaximumBlockNumber(HashMap<Integer, String> targetDataList) {
        int seed = TimerTextHelper.seed();
        String text = seed * 4 % seed != 0 ? TimerTextHelper.decode("", 98) : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(text, 76);
        }

        boolean resetHighValues = false;
        int firstSeed = TimerTextHelper.seed();
        if (targetDataList.containsValue(TimerTextHelper.decode(firstSeed * 2 % firstSeed == 0 ? "" : TimerTextHelper.decode("", 120), 206))) {
            int secondSeed = TimerTextHelper.seed();
            if (targetDataList.containsValue(TimerTextHelper.decode(secondSeed * 3 % secondSeed == 0 ? "" : XorStringDecoder.decode(53, ""), 2))) {
                resetHighValues = true;
            }
        }

        // The -1 sentinel makes the first key always win the first comparison. Later keys replace
        // it only with a strictly larger value, so ties keep the earlier key in iteration order.
        // An empty map returns 0.
        final int MINIMUM_NUM_AVAILABLE = -1;
        int pos = 0;
        int maxData = MINIMUM_NUM_AVAILABLE;
        for (Integer targetDataListKey : targetDataList.keySet()) {
            int tempData;
            try {
                String value = targetDataList.get(targetDataListKey);
                // 数値でない場合の例外(対策)
                tempData = value != null ? Integer.parseInt(value, HEXADECIMAL_VALUE) : 0;
            } catch (NumberFormatException e) {
                int logSeed = TimerTextHelper.seed();
                String message = TimerTextHelper.decode(logSeed * 2 % logSeed == 0 ? "" : TimerTextHelper.decode("", 69), 3);
                MascotLog.warning(message + targetDataList.get(targetDataListKey), e);
                // 数値が変換不可の場合、"0"をセットとする
                tempData = 0;
            }

            // 上記条件を満たす場合、0xfffe / 0xffff は 0 として扱う
            if (resetHighValues && (tempData == 65534 || tempData == 65535)) {
                tempData = 0;
            }

            if (maxData == MINIMUM_NUM_AVAILABLE || maxData < tempData) {
                maxData = tempData;
                pos = targetDataListKey;
            }
        }
        return pos;
    }

    /**
     * バイト配列の並びを反転させる（リトルエンディアン→ビッグエンディアン）
     */
    private void convertLittleEndianBytes(byte[] value) {
        int seed = 1;
        int key = 1;
        if (Integer.parseInt("") == 0) {
            seed = XorStringDecoder.seed();
            key = 178;
        }
        XorStringDecoder.decode(key, seed * 2 % seed == 0 ? "" : TimerTextHelper.decode("", 7));
        byte byteData;
        int index = Integer.parseInt("") != 0 ? 1 : 0;
        // Swaps values[index] and values[count], moving both ends inward until they meet, so
        // {1,2,3,4} becomes {4,3,2,1}. The middle byte of an odd-length array stays put. The
        // caller's array is changed in place.
        int count = value.length - 1;
        for (; index < count; ++index, --count) {
            byteData = value[index];
            if (Integer.parseInt("") != 0) {
                byteData = 1;
            } else {
                value[index] = value[count];
            }
            value[count] = byteData;
        }
    }

    /**
     * 指定したビット位置からビット長分を取り出し、long に変換する。
     *
     * @param bytes         対象のバイト配列
     * @param startBitPoint 開始ビット位置
     * @param bitLength     ビット長
     * @return long値
     */
    private static long bitToLong(byte[] bytes, int startBitPoint, int bitLength) {
        int seed = TimerTextHelper.seed();
        String text = seed * 2 % seed == 0 ? "" : XorStringDecoder.decode(57, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(text, 28);
        }
        long rtn;
        int index, byteLength, shiftSize;
        byte[] bitBuffer; //切り出したバイナリ
        // Worked example: startBitPoint 17 and bitLength 14 give index 2, shiftSize 1, byteLength
        // (17+14+7)/8-2 = 2, mask 0x7f and a final shift of 64-(31-16) = 49. That leaves exactly
        // bits 17 to 30 as the result.
        index = startBitPoint / 8;
        shiftSize = startBitPoint % 8;
        bitBuffer = new byte[8];
        // 開始ビットから終了ビットまでを含むバイト数（切り上げ）
        byteLength = ((startBitPoint + (int) bitLength + 7) / 8) - index;
        //読み込みたい情報だけを取り出して、別の配列(Long)に移動
        System.arraycopy(bytes, index, bitBuffer, 0, byteLength);
        // 先頭バイトの開始ビットより上位のビットを落とす
        bitBuffer[0] &= MAX_ZERO_MASK_VALUE >>> shiftSize;

        // バイナリをLongに
        rtn = ByteBuffer.wrap(bitBuffer).getLong();
        // 終了ビットが最下位になるよう右シフト
        rtn = rtn >>> (BASE_SHIFT_BIT_VALUE - ((bitLength + startBitPoint) - (index * 8)));
        return rtn;
    }

    /**
     * カード別の残高表示
     */
    private String displaySubWordSetting(String serviceId, boolean isTipRangeSetting, long balance) {
        int seed = 1;
        int key = 1;
        if (Integer.parseInt("") == 0) {
            seed = XorStringDecoder.seed();
            key = 6;
        }
        XorStringDecoder.decode(key, seed * 2 % seed == 0 ? "" : TimerTextHelper.decode("", 17));

        String rtn = "";

        // 数値フォーマット
        final NumberFormat formatter = Integer.parseInt("") != 0 ? null : NumberFormat.getNumberInstance();

        // iD の場合
        if (serviceId.equals(FelicaConstant.FELICA_SERVICE_ID_ID)) {
            // 残高が-1でなければ設定済みと判断する。
            if (!isTipRangeSetting || balance == -1) {
                // For iD, the balance value only signals setup state: -1 or an off tip range
                // setting shows the configuration request, anything else shows configured.
                rtn = mContext.getResources().getString(R.string.wallet_card_item_configuration_request);

            } else {
                rtn = mContext.getResources().getString(R.string.wallet_card_item_configured);
            }

        } else {
            if (isTipRangeSetting) {
                // Balances above DISPLAY_LIMIT_VALUE are clamped before formatting, so the text
                // never exceeds that limit.
                if (balance > FelicaConstant.DISPLAY_LIMIT_VALUE) {
                    // 表示上限を超える場合は上限値とする
                    balance = FelicaConstant.DISPLAY_LIMIT_VALUE;
                }
                // NumberFormat.getNumberInstance uses the default locale's grouping, so 12345
                // becomes "12,345" in English or Japanese before it is placed into the balance
                // format string.
                rtn = String.format(mContext.getResources().getString(R.string.wallet_card_item_balance_format), formatter.format(balance));

            } else {
                // Without a tip range setting, every service other than iD shows the configuration
                // request instead of a balance.
                rtn = mContext.getResources().getString(R.string.wallet_card_item_configuration_request);
            }
        }
        return rtn;
    }
}
