/*
 * Reports a successful network connection as result code 102 and no session id. It carries a
 * NetworkConnectInfo with result 0, detail "success" and the processor's connectCost.
 */
package app.channel2;

class SuccessNotifyTask implements Runnable {

    final ChannelProcessor processor;

    SuccessNotifyTask(ChannelProcessor processor) {
        this.processor = processor;
    }

    @Override
    public void run() {

        NetworkConnectInfo info = new NetworkConnectInfo();
        info.result = 0;
        info.detail = "success";
        info.timeCost = processor.connectCost;
        processor.callback.onResult(102, info, null);
    }
}
