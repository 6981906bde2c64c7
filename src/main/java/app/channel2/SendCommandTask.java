/*
 * Sends one text command over the given channel and, when recordRequest is set, remembers it in
 * the processor's pendingCommands list. Without a channel, only session-building commands are
 * kept, in pendingRequests. When the channel exists but is not connected, the command is neither
 * sent nor stored.
 */
package app.channel2;

import app.log.AppLogger;

class SendCommandTask implements Runnable {
    final ChannelProcessor processor;
    final boolean recordRequest;
    final WssChannel channel;
    final String command;
    final boolean buildSession;

    SendCommandTask(ChannelProcessor processor, WssChannel channel, boolean buildSession, String command, boolean recordRequest) {
        this.processor = processor;

        this.channel = channel;
        this.buildSession = buildSession;
        this.command = command;
        this.recordRequest = recordRequest;
    }

    @Override
    public void run() {
        if (channel == null) {
            AppLogger.error("ChannelProcessor", "sendCommand failed cause channel == null");
            // keep the command so it can be sent once a channel exists
            if (buildSession) {
                synchronized (processor.pendingRequests) {
                    processor.pendingRequests.add(command);
                }
            }
        } else if (channel.isConnected()) {
            // The command is recorded only after sendText returns, so a send that throws leaves no
            // history entry.
            channel.sendText(command);
            if (recordRequest) {
                synchronized (processor.commandLock) {
                    // Keeps the history bounded at retryLimit + 1 entries. With retryLimit 3, the
                    // list grows to 4; each later add first drops the oldest, bringing it back to
                    // 3 and then 4.
                    if (processor.pendingCommands.size() > processor.retryLimit) {
                        processor.pendingCommands.remove(0);
                    }
                    processor.pendingCommands.add(command);
                }
            }
        }
    }
}
