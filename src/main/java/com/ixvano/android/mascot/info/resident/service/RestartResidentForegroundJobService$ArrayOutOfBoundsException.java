package com.ixvano.android.mascot.info.resident.service;

// Only caught (a catch clause names it); nothing throws it.
class RestartResidentForegroundJobService$ArrayOutOfBoundsException extends RuntimeException {
}
