/*
 * Holds one animation resource id, copied during class initialization.
 */
package com.alipay.watch.greenaction.res;

public final class SplashHandRes {
  public static final int manor_splash_hand;

  static {
    manor_splash_hand = com.eg.android.AlipayGphone.x.R.anim.manor_splash_hand;
  }
}
