package com.ixvano.android.mascot.chara.change;

/**
 * The type Mascot checked text view error.
 */
public class MascotCheckedTextViewError extends RuntimeException{


}
