// Stands in for WireType of the maker's fork of Square's Wire: the protocol buffer wire types whose
// numbers go into the low three bits of a field tag (used by the fork's writer, com.squareup.wire.u).
package com.squareup.wire;

public enum WireType {
    VARINT(0), FIXED64(1), LENGTH_DELIMITED(2), FIXED32(5);

    private final int value;

    WireType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
