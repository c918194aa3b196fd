// Stand-in for the FeliCa SDK (com.felicanetworks.mfc, Osaifu-Keitai MFC library), which no registry serves.
package com.felicanetworks.mfc;

/** Block of a random-access service. */
public class RandomData extends Data {
    public RandomData(byte[] bytes) {
        super(bytes);
    }
}
