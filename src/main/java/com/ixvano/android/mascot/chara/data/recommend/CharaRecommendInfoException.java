/*
 * Unchecked exception that adds no fields or constructors to RuntimeException, so it carries no
 * message.
 */
package com.ixvano.android.mascot.chara.data.recommend;

public class CharaRecommendInfoException extends RuntimeException {
}
