/*
 * Serializable request holding an approval's id and type, with appId, tid, scope and a string map,
 * mobileOperationEnvironment; every field starts null.
 */
package com.alipay.mobilesecurity.core.model.approve;

import com.alipay.mobilesecurity.core.model.Tid;

import java.io.Serializable;
import java.util.Map;

public class CancelApproveReq implements Serializable{
    
    public String               approveId;
    public String               approveType;
    public String               appId;
    
    public Tid               tid;
    
    public String                scope;
    
    public Map<String, String>   mobileOperationEnvironment;
    
}
