/*
 * Operation kinds passed with farm refresh and info requests, such as FEED_FINISHED and DRIVE.
 */
package com.alipay.watch.manor.model;

public enum OptionTypeEnum {
    DONATE_EGG,
    ENTER_FARM,
    FEED_ANIMAL,
    FEED_FINISHED,
    SLEEP_SYNC,
    SYNC,
    RECEIVE_AWARD,
    DRIVE,
    HARVEST_EGG,
    SEED_BACK

}
