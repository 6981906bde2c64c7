/*
 * Empty subclass of BaseShareHandler that adds no members or behaviour.
 */
package com.alipay.watch.forest.ui.project.adapter;

import com.alipay.watch.share.BaseShareHandler;

public class CertBaseView extends BaseShareHandler {
}
