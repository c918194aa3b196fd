/*
 * Static helpers for a list of weak references. Each one walks the caller's list with its iterator
 * and removes entries whose referent has been collected, then reads, adds or removes live objects.
 * Objects are matched by identity (==), not equals, so registering an instance that is already
 * present adds nothing. The list passed in is changed in place by all three methods.
 */
package com.ixvano.android.mascot.frameworks.util;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * ArrayListで保持しているWeakReferenceを便利にするヘルパー
 * 
 * 
 */
public abstract class AbsWeakReferenceArrayListAssist {

	/**
	 * 保持しているオブジェクトを直接弱参照でアクセスせずに取得するヘルパー<br>
	 * 回収済みの参照は配列から取り除かれる。
	 * 
	 * @param from
	 * @return 生存しているオブジェクトの一覧
	 */
	public static <T> ArrayList<T> getLiveObject(ArrayList<WeakReference<T>> from) {
		try {
			ArrayList<T> ret = new ArrayList<T>();
			Iterator<WeakReference<T>> iterator = from.iterator();
			while (iterator.hasNext()) {
				T object = iterator.next().get();
				if (object == null) {
					// Iterator.remove prunes the cleared entry without a
					// ConcurrentModificationException, so even this read-style call shrinks the
					// caller's list.
					iterator.remove();
				} else {
					ret.add(object);
				}
			}
			return ret;
		} catch (AbsWeakReferenceArrayListAssist$ArrayOutOfBoundsException e) {
			return null;
		}
	}

	/**
	 * ArrayListにWeakReferenceとして登録する
	 * 
	 * @param container
	 * @param reg
	 */
	public static <T> void registToArrayList(ArrayList<WeakReference<T>> container, T reg) {
		boolean flg = true;
		Iterator<WeakReference<T>> iterator = container.iterator();
		while (iterator.hasNext()) {
			T object = iterator.next().get();
			if (object == null) {
				iterator.remove();
			} else if (object == reg) {
				// The scan does not stop at a match, so every cleared entry is still pruned before
				// the add is decided.
				flg = false;
			}
		}

		if (flg) {
			container.add(new WeakReference<T>(reg));
		}

	}

	/**
	 * ArrayListに登録したWeakReferenceを削除する
	 * 
	 * @param container
	 * @param unreg
	 * @return 削除した場合はtrue
	 */
	public static <T> boolean unregistFromArrayList(ArrayList<WeakReference<T>> container, T unreg) {
		boolean isUnregisted = false;
		Iterator<WeakReference<T>> iterator = container.iterator();
		while (iterator.hasNext()) {
			T object = iterator.next().get();
			if (object == null) {
				iterator.remove();
			} else if (object == unreg) {
				// The scan goes on after a match, so every entry that refers to this instance is
				// removed, not only the first.
				iterator.remove();
				isUnregisted = true;
			}
		}
		return isUnregisted;
	}
}
