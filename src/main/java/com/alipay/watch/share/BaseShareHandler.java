/*
 * Abstract type declaring no members, so subclasses inherit only Object behaviour.
 */
package com.alipay.watch.share;

public abstract class BaseShareHandler
{
}
