/*
 * Describes one FeliCa card entry: a service id, a balance, a primary flag and a tip-range flag
 * fixed at construction, plus an order priority and install time that callers may set later.
 * compareTo gives the sort order. Entries with FelicaConstant.ORDER_PRIORITY_FELICA go last, and
 * ORDER_PRIORITY_ID entries go after all others. Entries of equal priority put primary cards
 * first, then higher balances. Entries of different priority sort by newer install time, or by
 * lower priority value when neither has an install time.
 */
package com.ixvano.android.mascot.externals.felica.data;

import com.ixvano.android.mascot.externals.felica.FelicaConstant;

public class FelicaCardData implements Comparable {
    private final boolean mIsTipRangeSetting;

    /**
     * Starts at 0 until setOrderPriority is called and is read only by compareTo.
     */
    private int mOrderPriority = 0;
    private final String mServiceId;
    /**
     * -1 means no install time; compareTo compares priority values only when both entries hold -1.
     */
    private long mInstalledDateTime = -1;
    private final long mBalance;

    private final boolean mIsPrimary;

    public FelicaCardData(String serviceId, boolean isTipRangeSetting, final long balance,
                          boolean isPrimary) {
        this.mServiceId = serviceId;
        this.mIsTipRangeSetting = isTipRangeSetting;
        this.mBalance = balance;
        this.mIsPrimary = isPrimary;
    }


    public boolean getIsTipRangeSetting() {
        return this.mIsTipRangeSetting;
    }

    public String getServiceId() {
        return this.mServiceId;
    }

    public long getInstalledDateTime() {
        return this.mInstalledDateTime;
    }

    public void setInstalledDateTime(long installedDateTime) {
        try {
            this.mInstalledDateTime = installedDateTime;
        } catch (FelicaCardDataNullPointerException ignored) {
        }
    }

    public long getBalance() {
        return this.mBalance;
    }

    public boolean isPrimary() {
        return this.mIsPrimary;
    }

    public void setOrderPriority(int orderPriority) {
        try {
            this.mOrderPriority = orderPriority;
        } catch (FelicaCardDataNullPointerException ignored) {
        }
    }

    private int getOrderPriority() {
        return this.mOrderPriority;
    }

    /**
     * The argument must be a FelicaCardData; any other type throws ClassCastException, because
     * only FelicaCardDataNullPointerException is caught.
     */
    @Override
    public int compareTo(Object object) {
        try {
            FelicaCardData felicaCardData = (FelicaCardData) object;
            // 優先順位を比較
            int targetOrderPriority = 1;
            if (Integer.parseInt("0") == 0) {
                targetOrderPriority = felicaCardData.getOrderPriority();
            }
            // If this entry is FELICA and the other is not, this entry sorts after it; if both are
            // FELICA, the checks fall through to the equal-priority block.
            if (this.mOrderPriority == FelicaConstant.ORDER_PRIORITY_FELICA && targetOrderPriority != FelicaConstant.ORDER_PRIORITY_FELICA) {
                return 1;
            } else if (targetOrderPriority == FelicaConstant.ORDER_PRIORITY_FELICA && this.mOrderPriority != FelicaConstant.ORDER_PRIORITY_FELICA) {
                return -1;
            }
            if (this.mOrderPriority == FelicaConstant.ORDER_PRIORITY_ID && targetOrderPriority != FelicaConstant.ORDER_PRIORITY_ID) {
                return 1;
            } else if (targetOrderPriority == FelicaConstant.ORDER_PRIORITY_ID && this.mOrderPriority != FelicaConstant.ORDER_PRIORITY_ID) {
                return -1;
            }

            // 優先順位が同じ場合

            if (this.mOrderPriority == targetOrderPriority) {
                // isPrimaryがtrueのものを優先する
                if (this.mIsPrimary) {
                    // If this entry is primary, -1 is returned without looking at the other entry,
                    // so two primary entries each sort before the other.
                    return -1;
                } else if (felicaCardData.isPrimary()) {
                    return 1;
                }

                // どちらもプライマリでない場合は、残高を比較

                if (this.mBalance == felicaCardData.getBalance()) {
                    return 0;
                } else if (this.mBalance >= felicaCardData.getBalance()) {
                    // Example: balances 500 and 300 give -1 for the 500 entry, so the larger
                    // balance sorts first.
                    return -1;
                } else {
                    return 1;
                }
            }

            // 優先順位が異なる場合

            // インストール日時がない場合は、優先順位のみ比較
            else if (this.mInstalledDateTime == -1 && felicaCardData.getInstalledDateTime() == -1) {
                // Example: priorities 1 and 2 with no install times give -1 for the entry with 1.
                if (this.mOrderPriority < targetOrderPriority) {
                    return -1;
                } else {
                    return 1;
                }
            } else if (this.mInstalledDateTime == felicaCardData.getInstalledDateTime()) {
                return 0;
            } else if (this.mInstalledDateTime >= felicaCardData.getInstalledDateTime()) {
                // Example: install times 200 and 100 give -1 for the entry with 200, so the newer
                // install sorts first.
                return -1;
            } else {
                return 1;
            }

        } catch (FelicaCardDataNullPointerException ignored) {
            return 0;
        }
    }
}
