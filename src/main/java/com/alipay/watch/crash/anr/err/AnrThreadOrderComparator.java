package com.alipay.watch.crash.anr.err;

import java.util.Comparator;

/**
* Orders threads by name in descending order, placing the pinned thread last.
*/
final class AnrThreadOrderComparator implements Comparator<Thread> {
    final Thread pinnedThread;

    AnrThreadOrderComparator(Thread pinnedThread) {
	this.pinnedThread = pinnedThread;
    }

    public int compare(Thread a, Thread b) {
	// The equality check comes first so the pinned thread compared with itself gives 0, keeping
	// the comparator consistent.
	if (a == b) {
	    return 0;
	}
	if (a == pinnedThread) {
	    return 1;
	}
	if (b == pinnedThread) {
	    return -1;
	}
	// Reversed arguments give descending order, so "b" sorts before "a"; a null name throws.
	return b.getName().compareTo(a.getName());
    }
}
