/*
 * Holds a Wire protobuf query message: a page number and page size, four repeated string lists of
 * scopes, and a single scope string. A decoder can fill it through fillTagValue keyed by the TAG
 * constants, or callers can set the public fields directly. The copy constructor duplicates
 * another instance. equals compares all seven fields in tag order. hashCode folds them in that
 * same order with multiplier 37 and caches the result in the hashCode field inherited from
 * Message.
 */
package com.alipay.mobilesecurity.core.model.auth.req;

import com.squareup.wire.Message;
import com.squareup.wire.n;

import java.util.Collections;
import java.util.List;

public final class AuthQueryRequestPB extends Message {

    public static final Integer DEFAULT_PAGENUM;
    public static final Integer DEFAULT_PAGESIZE;
    public static final List<String> DEFAULT_PRECISEINCLUDEDSCOPES;
    public static final List<String> DEFAULT_PRECISEEXCLUDEDSCOPES;
    public static final List<String> DEFAULT_VAGUEINCLUDEDSCOPES;
    public static final List<String> DEFAULT_VAGUEEXCLUDEDSCOPES;
    public static final String DEFAULT_SCOPE = "";
    public static final int TAG_PAGENUM = 1;
    public static final int TAG_PAGESIZE = 2;
    public static final int TAG_PRECISEINCLUDEDSCOPES = 3;
    public static final int TAG_PRECISEEXCLUDEDSCOPES = 4;
    public static final int TAG_VAGUEINCLUDEDSCOPES = 5;
    public static final int TAG_VAGUEEXCLUDEDSCOPES = 6;
    public static final int TAG_SCOPE = 7;

    @n(tag = 1, type = Message.Datatype.INT32)
    public Integer pageNum;

    @n(tag = 2, type = Message.Datatype.INT32)
    public Integer pageSize;

    @n(label = Message.Label.REPEATED, tag = 3, type = Message.Datatype.STRING)
    public List<String> preciseIncludedScopes;

    @n(label = Message.Label.REPEATED, tag = 4, type = Message.Datatype.STRING)
    public List<String> preciseExcludedScopes;

    @n(label = Message.Label.REPEATED, tag = 5, type = Message.Datatype.STRING)
    public List<String> vagueIncludedScopes;

    @n(label = Message.Label.REPEATED, tag = 6, type = Message.Datatype.STRING)
    public List<String> vagueExcludedScopes;

    @n(tag = 7, type = Message.Datatype.STRING)
    public String scope;

    static {
        DEFAULT_PAGENUM = 0;
        // This must follow the previous line, since it reads DEFAULT_PAGENUM. Swapped, it would
        // read null, because the field would not yet be set. Both defaults end up as 0.
        DEFAULT_PAGESIZE = AuthQueryRequestPB.DEFAULT_PAGENUM;
        DEFAULT_PRECISEINCLUDEDSCOPES = Collections.emptyList();
        DEFAULT_PRECISEEXCLUDEDSCOPES = Collections.emptyList();
        DEFAULT_VAGUEINCLUDEDSCOPES = Collections.emptyList();
        DEFAULT_VAGUEEXCLUDEDSCOPES = Collections.emptyList();
    }

    public AuthQueryRequestPB() {
    }

    public AuthQueryRequestPB(final AuthQueryRequestPB that) {
        super(that);
        if (that == null) {
            return;
        }
        this.pageNum = that.pageNum;
        this.pageSize = that.pageSize;
        // The four lists go through Message.copyOf, while the scalar fields and scope are assigned
        // directly.
        this.preciseIncludedScopes = Message.copyOf(that.preciseIncludedScopes);
        this.preciseExcludedScopes = Message.copyOf(that.preciseExcludedScopes);
        this.vagueIncludedScopes = Message.copyOf(that.vagueIncludedScopes);
        this.vagueExcludedScopes = Message.copyOf(that.vagueExcludedScopes);
        this.scope = that.scope;
    }

    public boolean equals(final Object o) {
        Label_0091: {
            if (o != this) {
                if (!(o instanceof AuthQueryRequestPB)) {
                    return false;
                }
                final AuthQueryRequestPB authQueryRequestPB = (AuthQueryRequestPB) o;
                // The checks stop at the first field that differs. Reaching the break means all
                // seven matched, so control falls through to return true.
                if (this.equals(this.pageNum, authQueryRequestPB.pageNum) && this.equals(this.pageSize, authQueryRequestPB.pageSize) && this.equals(this.preciseIncludedScopes, authQueryRequestPB.preciseIncludedScopes) && this.equals(this.preciseExcludedScopes, authQueryRequestPB.preciseExcludedScopes) && this.equals(this.vagueIncludedScopes, authQueryRequestPB.vagueIncludedScopes) && this.equals(this.vagueExcludedScopes, authQueryRequestPB.vagueExcludedScopes) && this.equals(this.scope, authQueryRequestPB.scope)) {
                    break Label_0091;
                }
                return false;
            }

        }
        return true;
    }

    /**
     * Tags outside 1 to 7 are ignored. A value of the wrong type throws ClassCastException.
     */
    public AuthQueryRequestPB fillTagValue(final int tag, final Object value) {
        switch (tag) {
            case TAG_PAGENUM: {
                this.pageNum = (Integer) value;
                break;
            }
            case TAG_PAGESIZE: {
                this.pageSize = (Integer) value;
                break;
            }
            case TAG_PRECISEINCLUDEDSCOPES: {
                // Each list tag stores the result of Message.immutableCopyOf instead of the list
                // passed in.
                this.preciseIncludedScopes = Message.immutableCopyOf((List) value);
                break;
            }
            case TAG_PRECISEEXCLUDEDSCOPES: {
                this.preciseExcludedScopes = Message.immutableCopyOf((List) value);
                break;
            }
            case TAG_VAGUEINCLUDEDSCOPES: {
                this.vagueIncludedScopes = Message.immutableCopyOf((List) value);
                break;
            }
            case TAG_VAGUEEXCLUDEDSCOPES: {
                this.vagueExcludedScopes = Message.immutableCopyOf((List) value);
                break;
            }
            case TAG_SCOPE: {
                this.scope = (String) value;
                break;
            }
        }
        return this;
    }

    public int hashCode() {
        int hashCode;
        // A cached value of zero triggers recomputation. Fields are folded as s + 37*(h7 + 37*(h6
        // + 37*(h5 + 37*(h4 + 37*(h3 + 37*h2))))). With every field null, h2 = h3 = 0 and each
        // list counts 1, giving 1, 38, 1407, 52060 and finally 52060*37 = 1926220.
        if ((hashCode = this.hashCode) == 0) {
            int hashCode2;
            if (this.pageNum != null) {
                hashCode2 = this.pageNum.hashCode();
            } else {
                hashCode2 = 0;
            }
            int hashCode3;
            if (this.pageSize != null) {
                hashCode3 = this.pageSize.hashCode();
            } else {
                hashCode3 = 0;
            }
            int hashCode4;
            if (this.preciseIncludedScopes != null) {
                hashCode4 = this.preciseIncludedScopes.hashCode();
            } else {
                // A null list counts as 1, the same hash an empty list has under the List
                // contract. So null and empty lists add the same amount.
                hashCode4 = 1;
            }
            int hashCode5;
            if (this.preciseExcludedScopes != null) {
                hashCode5 = this.preciseExcludedScopes.hashCode();
            } else {
                hashCode5 = 1;
            }
            int hashCode6;
            if (this.vagueIncludedScopes != null) {
                hashCode6 = this.vagueIncludedScopes.hashCode();
            } else {
                hashCode6 = 1;
            }
            int hashCode7;
            if (this.vagueExcludedScopes != null) {
                hashCode7 = this.vagueExcludedScopes.hashCode();
            } else {
                hashCode7 = 1;
            }
            if (this.scope != null) {
                hashCode = this.scope.hashCode();
            } else {
                hashCode = 0;
            }
            // The result is stored before being returned. Later calls reuse it unless it came out
            // as 0.
            this.hashCode = hashCode + (hashCode7 + (hashCode6 + (hashCode5 + (hashCode4 + (hashCode3 + hashCode2 * 37) * 37) * 37) * 37) * 37) * 37;
            hashCode = this.hashCode;
        }
        return hashCode;
    }
}
