/*
 * Static helpers for external storage: they build files and directories under the storage root,
 * empty a directory, check whether storage is usable, and measure free space and block-rounded
 * sizes. The path-based methods append their argument to getRootPath(), and the size methods query
 * a StatFs built on that root. isValid can block the calling thread while it polls the storage
 * state. Directory failures are logged through MascotLog along with the exception.
 */
package com.ixvano.android.mascot.frameworks.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.io.File;

/**
 * SD カードに関する便利クラスです。
 * 
 * 
 */
public final class SDCard {

	/** SD カード認識待ちの最大回数 */
	private static final int SD_MOUNT_WAIT_COUNT = 100;
	/** SD カード認識待ちの間隔（ミリ秒） */
	private static final int SD_MOUNT_WAIT_INTERVAL = 100;

	/**
	 * Private constructor, because the class only holds static methods.
	 */
	private SDCard() {
	}

	/**
	 * SD カード上のファイルを取得します。
	 * 
	 * @param relativePath
	 * @return
	 */
	public static File getFile(String relativePath) {
		File file = null;
		try {
			// No separator is inserted here. A root of "/mnt/x" plus "data/a" gives
			// "/mnt/xdata/a", so relativePath must begin with a separator.
			String filePath = SDCard.getRootPath() + "" + relativePath;
			file = new File(filePath);
		} catch (SDCard$ArrayOutOfBoundsException e) {
			file = null;
		}
		return file;
	}

	/** SD カードにフォルダを作成します。 */
	public static void createDirectory(String relativePath) {
		try {
			File dir = new File(SDCard.getRootPath() + "" + relativePath);
			// mkdirs returns false rather than throwing when the directory exists or cannot be
			// made, so that case is neither logged nor reported.
			dir.mkdirs();
		} catch (RuntimeException e) {
			int seed;
			int key;
			if (Integer.parseInt("") != 0) {
				seed = 1;
				key = 1;
			} else {
				seed = XorStringDecoder.lastIndexOf();
				key = 6;
			}
			MascotLog.error(XorStringDecoder.lastIndexOf(key, seed * 5 % seed != 0 ? XorStringDecoder.lastIndexOf(19,
					"") : ""), e);
		}
	}

	/**
	 * SD カードのファイルを削除します。
	 * 
	 * @param relativePath
	 */
	public static void cleanupDirectory(String relativePath) {
		int errorKey = 3;
		int errorSeed = 1;
		try {
			File dir = new File(SDCard.getRootPath() + "" + relativePath);
			// A missing path or a plain file ends the call silently.
			if (!dir.isDirectory()) {
				return;
			}
			// list() returns only the names of direct entries, and it returns null when the
			// listing fails. That case is logged and the call returns.
			String[] files = dir.list();
			if (files == null) {
				int seed;
				int divisor;
				int key;
				if (Integer.parseInt("") != 0) {
					seed = 1;
					divisor = 1;
					key = 1;
				} else {
					seed = XorStringDecoder.lastIndexOf();
					key = -8;
					divisor = seed;
				}
				MascotLog.error(XorStringDecoder.lastIndexOf(key, seed * 3 % divisor == 0 ? "" : TimerTextHelper.insert(
						"", 93)));
				return;
			}
			for (int i = 0; i < files.length; ++i) {
				try {
					// Only direct entries are deleted, and the directory itself is kept.
					// File.delete returns false for a non-empty subdirectory instead of throwing.
					// Each delete has its own catch, so one failure does not stop the rest.
					new File(dir, files[i]).delete();
				} catch (RuntimeException e) {
					int seed;
					int key;
					if (Integer.parseInt("") != 0) {
						seed = 1;
						key = 1;
					} else {
						seed = XorStringDecoder.lastIndexOf();
						key = 6;
					}
					MascotLog.error(XorStringDecoder.lastIndexOf(key, seed * 4 % seed == 0 ? "" : XorStringDecoder
							.lastIndexOf(91, "")), e);
				}
			}
		} catch (RuntimeException e) {
			// Errors outside the per-file loop, such as those from resolving the root or listing,
			// end up here and are logged with the exception.
			if (Integer.parseInt("") != 0) {
				errorKey = 1;
			} else {
				errorSeed = XorStringDecoder.lastIndexOf();
			}
			MascotLog.error(XorStringDecoder.lastIndexOf(errorKey, errorSeed * 4 % errorSeed == 0 ? ""
					: XorStringDecoder.lastIndexOf(100, "")), e);
		}
	}

	/**
	 * SDカードが有効かどうか調べます。<br>
	 * waitForMountがtrueの場合はカードの認識を最大10秒待ちます。（その間スレッドがブロックされる）
	 * 
	 * @param context
	 * @param waitForMount
	 *            カードの認識を待つかどうか
	 * @return 有効の場合はtrue
	 */
	public static boolean isValid(Context context, boolean waitForMount) {
		boolean result = false;
		// Without a context the main thread cannot be found. On the main thread, sleeping for up
		// to ten seconds would stall the UI, so both cases turn waiting off.
		if (context == null || Thread.currentThread().getId() == context.getMainLooper().getThread().getId()) {
			// context が無い場合やメインスレッドでは待たない
			waitForMount = false;
		}

		String tempStr = Environment.getExternalStorageState();
		// The hash picks a candidate state cheaply, and equals then confirms it, because different
		// strings can share a hash.
		int hashCode = tempStr.hashCode();
		// 状態文字列を 0:有効 / 1,2:認識待ちの対象 / -1:その他 に分類する
		int stateType;
		if (hashCode != -1340233281) {
			if (hashCode != 1242932856) {
				if (hashCode == 1536898522) {
					int seed = XorStringDecoder.lastIndexOf();
					if (tempStr.equals(XorStringDecoder.lastIndexOf(3, seed * 4 % seed != 0 ? TimerTextHelper.insert(
							"", 108) : ""))) {
						stateType = 2;
					} else {
						stateType = -1;
					}
				} else {
					stateType = -1;
				}
			} else {
				int seed = XorStringDecoder.lastIndexOf();
				if (tempStr.equals(XorStringDecoder.lastIndexOf(3, seed * 3 % seed != 0 ? XorStringDecoder
						.lastIndexOf(51, "") : ""))) {
					stateType = 0;
				} else {
					stateType = -1;
				}
			}
		} else {
			int seed = XorStringDecoder.lastIndexOf();
			if (tempStr.equals(XorStringDecoder.lastIndexOf(1247, seed * 2 % seed != 0 ? TimerTextHelper.insert("",
					61) : ""))) {
				stateType = 1;
			} else {
				stateType = -1;
			}
		}

		// Class 0 returns true at once. Class -1 returns false. Only classes 1 and 2 log a warning
		// and may wait.
		if (stateType != 0) {
			if (stateType != 1 && stateType != 2) {
				return result;
			}
			int seed;
			int divisor;
			int key;
			if (Integer.parseInt("") != 0) {
				seed = 1;
				divisor = 1;
				key = 1;
			} else {
				seed = XorStringDecoder.lastIndexOf();
				divisor = seed;
				key = 5;
			}
			MascotLog.warning(XorStringDecoder.lastIndexOf(key, seed * 4 % divisor == 0 ? "" : TimerTextHelper.insert(
					"", 21)));
			// When waiting is off, classes 1 and 2 give false right after the warning.
			if (waitForMount) {
				// SDカード認識待ち
				int waitSeed;
				int waitDivisor;
				int waitKey;
				if (Integer.parseInt("") != 0) {
					waitSeed = 1;
					waitDivisor = 1;
					waitKey = 1;
				} else {
					waitSeed = XorStringDecoder.lastIndexOf();
					waitKey = 24;
					waitDivisor = waitSeed;
				}
				MascotLog.warning(XorStringDecoder.lastIndexOf(waitKey, waitSeed * 5 % waitDivisor == 0 ? ""
						: TimerTextHelper.insert("", 6)));
				// The loop runs at most 100 × 100 ms, which is about ten seconds plus the time
				// spent on the checks.
				for (int i = 0; i < SD_MOUNT_WAIT_COUNT; i++) {
					try {
						Thread.sleep(SD_MOUNT_WAIT_INTERVAL);
					} catch (InterruptedException e) {
						// An interrupt ends the wait early, and the method reports false.
						return result;
					}
					String currentState = Environment.getExternalStorageState();
					int stateSeed = XorStringDecoder.lastIndexOf();
					// Each poll compares the state against one target string, ignoring case. Only
					// that state ends the wait with true. Any other state keeps the loop running.
					if (currentState.equalsIgnoreCase(XorStringDecoder.lastIndexOf(17,
							stateSeed * 2 % stateSeed != 0 ? TimerTextHelper.insert("", 93) : ""))) {
						// SD カードを認識
						return true;
					}
				}
				// The result is false when no poll matched within the wait.
				return result;
			}
			return result;
		}
		return true;
	}

	/**
	 * SD カードのルートパスを取得する。
	 * 
	 * @return 取得に失敗した場合は null を返す。
	 */
	public static String getRootPath() {
		String rootPath = null;
		try {
			File extDir = Environment.getExternalStorageDirectory();
			// java.io.File drops trailing separators, so this path has none, which is why relative
			// paths need a leading one.
			rootPath = extDir.getPath();
		} catch (SDCard$ArrayOutOfBoundsException e) {
			rootPath = null;
		}
		return rootPath;
	}

	/**
	 * SD カードの空き容量（バイト）を取得する。
	 * 
	 * @return
	 */
	public static long getFreeBytes() {
		File rootFile = new File(getRootPath());
		String tempStr = "";
		int parseInt = Integer.parseInt("");
		Long freeBlocks = null;
		String checkStr;
		String rootPath;
		int step;
		if (parseInt != 0) {
			checkStr = "";
			step = 4;
			rootPath = null;
		} else {
			rootPath = rootFile.getAbsolutePath();
			step = 15;
			checkStr = "";
		}
		int nextStep = 0;
		StatFs statFs;
		if (step != 0) {
			// StatFs is built on the absolute form of the root path.
			statFs = new StatFs(rootPath);
			checkStr = "";
			step = 0;
		} else {
			step += 5;
			statFs = null;
		}
		int blockSize;
		if (Integer.parseInt(checkStr) != 0) {
			step += 5;
			blockSize = 1;
			statFs = null;
		} else {
			blockSize = statFs.getBlockSize();
			step += 7;
			checkStr = "";
		}
		Long byteBlockSize;
		if (step != 0) {
			// The block size is widened to long here, so the product at the return is computed in
			// long arithmetic.
			byteBlockSize = (long) blockSize;
		} else {
			nextStep = step + 4;
			byteBlockSize = null;
			tempStr = checkStr;
		}
		long value;
		if (Integer.parseInt(tempStr) != 0) {
			nextStep += 7;
			value = 0L;
		} else {
			value = statFs.getAvailableBlocks();
			nextStep += 13;
		}
		if (nextStep != 0) {
			freeBlocks = value;
			value = byteBlockSize;
		}
		// The block size times the available block count is computed in long. For example, 4096 ×
		// 1,000,000 = 4,096,000,000, which is past the int range but fits a long.
		return freeBlocks * value;
	}

	/**
	 * ファイルサイズをファイルシステムのブロック単位で返す。
	 * 
	 * @param fileSize
	 * @return
	 * @throws RuntimeException
	 *             ファイルシステムを見る際に発生
	 */
	public static int getBlockFileSize(int fileSize) {
		String tempStr = "";
		// A size of 0 needs no blocks, and it returns before any StatFs query.
		if (fileSize == 0) {
			return 0;
		}

		int multiplier;
		int blockSize;
		int step;
		int blockCount;
		try {
			File rootFile = new File(getRootPath());
			int parseInt = Integer.parseInt("");
			String nextStr = "";
			StatFs statFs = null;
			String checkStr;
			int state;
			String path;
			if (parseInt != 0) {
				checkStr = "";
				state = 7;
				path = null;
			} else {
				path = rootFile.getAbsolutePath();
				checkStr = "";
				state = 6;
			}
			StatFs createdStatFs;
			if (state != 0) {
				createdStatFs = new StatFs(path);
				checkStr = "";
				step = 0;
			} else {
				step = state + 6;
				createdStatFs = null;
			}
			if (Integer.parseInt(checkStr) != 0) {
				step += 12;
				nextStr = checkStr;
			} else {
				step += 3;
				statFs = createdStatFs;
			}
			multiplier = 1;
			if (step != 0) {
				blockSize = statFs.getBlockSize();
				step = 0;
			} else {
				step += 9;
				tempStr = nextStr;
				blockSize = 1;
			}
			if (Integer.parseInt(tempStr) != 0) {
				step += 9;
				blockCount = 1;
			} else {
				// Integer division rounds down. For 5000 bytes with 4096-byte blocks this gives 1.
				blockCount = fileSize / blockSize;
				step += 7;
			}
		} catch (SDCard$ArrayOutOfBoundsException exception) {
			return 0;
		}
		if (step != 0) {
			// On this path the count is raised by one and multiplied by the block size. 5000 gives
			// (1 + 1) × 4096 = 8192. An exact multiple such as 8192 gives (2 + 1) × 4096 = 12288.
			blockCount++;
			multiplier = blockSize;
		}
		return blockCount * multiplier;
	}
}
