package com.ixvano.android.mascot.chara.change;

/**
 * The type Mascot change mascot list data error.
 */
public class MascotChangeMascotListDataError extends RuntimeException{

}
