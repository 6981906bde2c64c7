package com.alipay.watch.game.task;

/**签到任务
 */
public class SignedTask extends Task {
}
