// Stand-in for a class placed in Glide's package by the original build (not part of the served
// Glide library): one of the app's hidden-string helpers. Only the called form exists; no decoder:
// the string comes back as it came.
package com.bumptech.glide;

public class R$1 {

    private R$1() {
    }

    public static String split(String text, int key) {
        return text;
    }
}
