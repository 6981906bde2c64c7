/*
 * Destroys the host's script engine and clears the shared field, so that a later
 * ScriptEngineInitTask can create a new one; a null engine leaves nothing to do.
 */
package com.alipay.watch.buscode.sign;

class ScriptEngineDestroyTask implements Runnable {
	final ScriptEngineHost host;

	ScriptEngineDestroyTask(ScriptEngineHost scriptEngineHost) {
		this.host = scriptEngineHost;
	}


	@Override
	public void run() {
		if (this.host.engine != null) {
			this.host.engine.destroy();
			this.host.engine = null;
			return;
		}
	}
}
