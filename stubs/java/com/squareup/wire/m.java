// Stands in for the enum-value interface of the maker's fork of Square's Wire (obfuscated name `m`):
// an enum sent on the wire gives its number.
package com.squareup.wire;

public interface m {
    int getValue();
}
