/*
 * Unchecked exception type with no members, named in
 * RoamingParameterEntity.setCheckInternationalRoaming's catch clause.
 */
package com.ixvano.android.voicecontrollibrary.entity;

public class RoamingParameterEntity$ArrayOutOfBoundsException extends RuntimeException{
}
