/*
 * Creates the host's script engine from JSEngineFactory, initialises it and registers a
 * ScriptContextPlugin, logging any failure instead of throwing. If init or plugin registration
 * throws, host.engine stays set to the engine that was obtained.
 */
package com.alipay.watch.buscode.sign;

import com.alipay.android.phone.inside.log.a.b_2;
import com.alipay.watch.buscode.engine.JSEngineFactory;
import com.alipay.watch.buscode.engine.ScriptContextPlugin;

class ScriptEngineInitTask implements Runnable {
	final ScriptEngineHost host;

	ScriptEngineInitTask(ScriptEngineHost scriptEngineHost) {
		this.host = scriptEngineHost;
	}


	@Override
	public void run() {
		try {
			this.host.engine = JSEngineFactory.getEngine();
			this.host.engine.init();
			this.host.engine.registerPlugin(new ScriptContextPlugin());
		} catch (Throwable e) {
			b_2.c().error(ScriptEngineHost.TAG, "Create script engine failed.");
			b_2.c().warn(ScriptEngineHost.TAG, e);
		}
	}
}
