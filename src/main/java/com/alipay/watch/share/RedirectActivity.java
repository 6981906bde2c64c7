/*
 * Forwards every launch to MainActivity in a fresh task and then finishes itself. It passes on the
 * _xtc_api_share_type extra when that is a startapp link, and otherwise sends the subclass's
 * default.
 */
package com.alipay.watch.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import util.text.StringUtils;

public abstract class RedirectActivity
  extends Activity
{
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    
    Intent intent = new Intent();
    
    intent.setClassName(this, "com.alipay.watch.ui.MainActivity");
    
    String shareType = getIntent().getStringExtra("_xtc_api_share_type");
    if ((StringUtils.isEmpty(shareType)) || (!shareType.startsWith("alipays://platformapi/startapp?"))) {
      shareType = getDefaultShareType();
    }
    intent.putExtra("_xtc_api_share_type", shareType);
    
    // NEW_TASK together with CLEAR_TASK drops any existing task, so MainActivity starts clean.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    
    startActivity(intent);
    
    finish();
  }
  
  public abstract String getDefaultShareType();
}
