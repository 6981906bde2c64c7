/*
 * Connection modes, each tied to a tag string; getMode maps a tag back to its mode.
 */
package com.ant.xic.library.librouter.modulewebrtc.bean;

public enum WebRtcConnectMode {
    CONNECT_BY_SERVER("server"),
    CONNECT_BY_DIRECT("direct"),
    CONNECT_BY_SIGMA_ARM("sigma_arm"),
    CONNECT_BY_ORIGINAL("original"),
    CONNECT_BY_ALREADY_APPLY("alreadyApply");
     WebRtcConnectMode(String tagName) {
         this.tagName = tagName;
     }
     private final String tagName;
     /**
      * Tags are compared exactly and case-sensitively, so null or an unknown tag such as Direct
      * returns CONNECT_BY_SERVER.
      */
     public static WebRtcConnectMode getMode(String mode) {
         for (WebRtcConnectMode connectMode : values()) {
             if (connectMode.equals(mode)) {
                 return connectMode;
             }
         }
         return CONNECT_BY_SERVER;
     }
     /**
      * This overloads with a String parameter rather than overriding equals(Object); a null mode
      * gives false.
      */
     public boolean equals(String mode) {
         return this.tagName.equals(mode);
     }

    public String getTagName() {
        return tagName;
    }
}
