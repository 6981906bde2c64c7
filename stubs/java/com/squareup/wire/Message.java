// Stands in for the Message base class of the maker's fork of Square's Wire (com.squareup.wire);
// written from its callers, the generated PB classes: the copy constructor, the field kinds named in
// the field annotations, and the null-tolerant helpers the classes' equals/hashCode/copies use.
package com.squareup.wire;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class Message {

    /** Kind of value a field holds on the wire. */
    public enum Datatype {
        INT32(WireType.VARINT), INT64(WireType.VARINT), BOOL(WireType.VARINT), ENUM(WireType.VARINT),
        STRING(WireType.LENGTH_DELIMITED), BYTES(WireType.LENGTH_DELIMITED), MESSAGE(WireType.LENGTH_DELIMITED);

        private final WireType wireType;

        Datatype(WireType wireType) {
            this.wireType = wireType;
        }

        public WireType wireType() {
            return wireType;
        }
    }

    /** How often a field may occur. */
    public enum Label {
        REQUIRED, OPTIONAL, REPEATED
    }

    /** Cached hash of the subclass's fields; 0 means not computed yet. */
    protected transient int hashCode = 0;

    protected Message() {
    }

    /** Copy constructor: the subclass copies its fields; the hash is computed anew. */
    protected Message(Message other) {
    }

    protected static boolean equals(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /** An absent list and an empty one are equal (they also hash alike in the callers). */
    protected static boolean equals(List<?> a, List<?> b) {
        if (a != null && a.isEmpty()) a = null;
        if (b != null && b.isEmpty()) b = null;
        return a == b || (a != null && a.equals(b));
    }

    protected static <T> List<T> copyOf(List<T> source) {
        return source == null ? null : new ArrayList<T>(source);
    }

    protected static <T> List<T> immutableCopyOf(List<T> source) {
        if (source == null) return Collections.emptyList();
        return Collections.unmodifiableList(new ArrayList<T>(source));
    }
}
