/*
 * Writes PCM bytes to one file through a FileOutputStream that open creates, replacing any earlier
 * content. Every method is synchronized, so writes and close from different threads do not
 * interleave. After a failed open or write the stream is null and audioWrite drops data.
 */
package com.brimeto.fsrAOV.device;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes the recorded PCM (output-audio mode) to the output file named by the library.
 */
public class AudioOutput {
	private final File mFile;
	private OutputStream mStream = null;

	public AudioOutput(String dirName, String fileName) {
		// With no directory the file name is used on its own.
		mFile = (dirName == null) ? new File(fileName) : new File(dirName, fileName);
	}

	public synchronized boolean open() {
		// Reopening first closes any stream still open.
		close();
		try {
			mStream = new FileOutputStream(mFile);
			return true;
		} catch (IOException e) {
			mStream = null;
			return false;
		}
	}

	public synchronized void audioWrite(byte[] data, int offset, int length) {
		if (mStream == null) {
			return;
		}
		try {
			mStream.write(data, offset, length);
		} catch (IOException e) {
			close();
		}
	}

	public synchronized void close() {
		if (mStream != null) {
			try {
				mStream.close();
			} catch (IOException e) {
				// nothing more to write
			}
			mStream = null;
		}
	}
}
