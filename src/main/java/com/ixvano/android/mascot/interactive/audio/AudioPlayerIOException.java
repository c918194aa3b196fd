package com.ixvano.android.mascot.interactive.audio;

public class AudioPlayerIOException extends RuntimeException{

}
