/*
 * Runs one ANRScanner.scan, logs any Throwable it throws, and clears ANRScanner.scanning in
 * finally so a later scheduleScan can post a new task.
 */
package com.alipay.watch.h.anr;

import com.alipay.android.phone.inside.log.agent.LogAgent;

/**
 * 扫描数据文件的Task
 *
 */
final class ANRScanTask implements Runnable {
	@Override
	public void run() {
		try {
			ANRScanner scanner = new ANRScanner();
			scanner.scan();
		} catch (Throwable t) {
			LogAgent.getInstance().info("ANRScanner", t);
		} finally {
			ANRScanner.scanning.set(false);
		}
	}
}
