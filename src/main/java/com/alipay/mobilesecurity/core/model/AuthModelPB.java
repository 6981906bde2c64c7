/*
 * Wire protobuf message for one page of authentication items: a page title, a repeated list of
 * AuthInfoPB, the current page number and a flag telling the mobile side whether a next page
 * exists. Fields are set by tag through fillTagValue or copied from another message, and equals
 * and hashCode cover all four fields.
 */
package com.alipay.mobilesecurity.core.model;

import com.alipay.mobilesecurity.core.model.auth.AuthInfoPB;
import com.squareup.wire.Message;
import com.squareup.wire.n;

import java.util.Collections;
import java.util.List;

/**
 * 认证项分页模型
 * 
 */
public final class AuthModelPB extends Message {

	public static final String DEFAULT_PAGETITLE = "";
	/**
	 * The default for an absent list is the shared empty list, but the field itself starts null.
	 */
	public static final List<AuthInfoPB> DEFAULT_AUTHMODELS = Collections.emptyList();
	public static final Integer DEFAULT_CURRENTPAGENUM = 0;
	public static final Boolean DEFAULT_HASNEXT = false;

	public static final int TAG_PAGETITLE = 1;
	public static final int TAG_AUTHMODELS = 2;
	public static final int TAG_CURRENTPAGENUM = 3;
	public static final int TAG_HASNEXT = 4;

	/**
	 * 页面上的title，用于标记当前页面
	 */
	@n(tag = 1, type = Datatype.STRING)
	public String pageTitle;

	/**
	 * 页面上的认证项
	 */
	@n(tag = 2, label = Label.REPEATED)
	public List<AuthInfoPB> authModels;

	/**
	 * 当前页码
	 */
	@n(tag = 3, type = Datatype.INT32)
	public Integer currentPageNum;

	/**
	 * 告诉移动端是否有下一页
	 */
	@n(tag = 4, type = Datatype.BOOL)
	public Boolean hasNext;

	/**
	 * The list goes through the inherited copyOf instead of being assigned directly; the other
	 * fields are assigned as they are.
	 */
	public AuthModelPB(AuthModelPB message) {
		super(message);
		if (message == null) {
			return;
		}
		pageTitle = message.pageTitle;
		authModels = copyOf(message.authModels);
		currentPageNum = message.currentPageNum;
		hasNext = message.hasNext;
	}

	public AuthModelPB() {
	}

	public AuthModelPB fillTagValue(int tag, Object value) {
		switch (tag) {
		case TAG_PAGETITLE:
			pageTitle = (String) value;
			break;
		case TAG_AUTHMODELS:
			// Unchecked cast: the value must be a list of AuthInfoPB, and it is passed through
			// immutableCopyOf before being stored.
			authModels = immutableCopyOf((List<AuthInfoPB>) value);
			break;
		case TAG_CURRENTPAGENUM:
			currentPageNum = (Integer) value;
			break;
		case TAG_HASNEXT:
			hasNext = (Boolean) value;
			break;
		}
		return this;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof AuthModelPB)) {
			return false;
		}
		AuthModelPB o = (AuthModelPB) obj;
		return equals(pageTitle, o.pageTitle) && equals(authModels, o.authModels) && equals(currentPageNum, o.currentPageNum)
				&& equals(hasNext, o.hasNext);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = pageTitle != null ? pageTitle.hashCode() : 0;
			// A null list contributes 1 rather than 0, so an all-null page hashes to
			// ((0*37+1)*37+0)*37+0 = 1369 and the nonzero cache holds.
			result = result * 37 + (authModels != null ? authModels.hashCode() : 1);
			result = result * 37 + (currentPageNum != null ? currentPageNum.hashCode() : 0);
			result = result * 37 + (hasNext != null ? hasNext.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
