/*
 * Plain holder for the text, image, link and channel values of a share, with JSON conversion. Only
 * the message, image source and link pass through fromJson and toJson. The title, icon, thumb,
 * channel and enabled flag are set and read only through the accessors, so a JSON round trip loses
 * them.
 */
package com.alipay.watch.share;

import com.alipay.watch.log.WatchLogger;

import org.json.alipay.JSONObject;

public class ShareData
{
  private String shareMsg;
  private String shareImgSrc;
  private String shareIcon;
  private String shareThumb;
  private String shareLink;
  private String shareTitle;
  private String shareChannel;
  /**
   * Defaults to true, so a new object, including one from fromJson, stays enabled until
   * setEnabled(false) is called.
   */
  private boolean enabled = true;
  
  public void setEnabled(boolean enabled) { this.enabled = enabled; }
  
  public String getShareThumb()
  {
    return shareThumb;
  }
  
  public String getShareIcon()
  {
    return shareIcon;
  }
  
  public String getShareImgSrc()
  {
    return shareImgSrc;
  }
  
  public String getShareLink()
  {
    return shareLink;
  }
  
  public String getShareMsg()
  {
    return shareMsg;
  }
  
  public String getShareChannel()
  {
    return shareChannel;
  }
  
  public boolean isEnabled()
  {
    return enabled;
  }
  
  public String getShareTitle()
  {
    return shareTitle;
  }
  
  public void setShareThumb(String shareThumb)
  {
    this.shareThumb = shareThumb;
  }
  
  public void setShareIcon(String shareIcon)
  {
    this.shareIcon = shareIcon;
  }
  
  public void setShareImgSrc(String shareImgSrc)
  {
    this.shareImgSrc = shareImgSrc;
  }
  
  public void setShareLink(String shareLink)
  {
    this.shareLink = shareLink;
  }
  
  public void setShareMsg(String shareMsg)
  {
    this.shareMsg = shareMsg;
  }
  
  public void setShareChannel(String shareChannel)
  {
    this.shareChannel = shareChannel;
  }
  
  public void setShareTitle(String shareTitle)
  {
    this.shareTitle = shareTitle;
  }
  
  /**
   * Returns null for a null input rather than an empty object, so callers must check the result.
   */
  public static ShareData fromJson(JSONObject json)
  {
    if (json != null) {
      ShareData data = new ShareData();
      data.setShareMsg(json.o("shareMsg"));
      data.setShareImgSrc(json.o("shareImgSrc"));
      data.setShareLink(json.o("shareLink"));
      return data;
    }
    return null;
  }
  
  /**
   * Reads the fields directly. A failure while filling the object is logged and returns null, the
   * same as a null argument, so a null result does not tell the two cases apart.
   */
  public static JSONObject toJson(ShareData data)
  {
    if (data != null) {
      JSONObject json = new JSONObject();
      try {
        json.a("shareMsg", (Object) data.shareMsg);
        json.a("shareImgSrc", (Object) data.shareImgSrc);
        json.a("shareLink", (Object) data.shareLink);
        return json;
      } catch (Exception e) {
        WatchLogger.logThrowable("ShareData", e);
        return null;
      }
    }
    return null;
  }
}
