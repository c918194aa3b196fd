// Stand-in for a class of the Play Billing library (not served), where the original build placed
// one of the app's hidden-string helpers. Only the called form exists; no decoder: the string
// comes back as it came.
package com.android.billingclient;

public class R$1 {

    private R$1() {
    }

    public static String regionMatches(int key, String text) {
        return text;
    }
}
