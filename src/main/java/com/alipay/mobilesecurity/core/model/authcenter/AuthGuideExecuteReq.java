/*
 * Holds one public, mutable token id string in a Serializable object.
 */
package com.alipay.mobilesecurity.core.model.authcenter;

import java.io.Serializable;

public class AuthGuideExecuteReq implements Serializable {
    public String tokenId;
}
