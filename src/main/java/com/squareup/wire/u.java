package com.squareup.wire;

import java.io.IOException;

// Writes protocol buffer encoded data into a fixed region of a byte array.
public final class u
{
    // Target buffer.
    private final byte[] a;
    // Index just past the last writable byte.
    private final int b;
    // Current write position.
    private int c;

    private u(final byte[] buf, final int offset, final int length)
    {
        this.a = buf;
        this.c = offset;
        // The limit is exclusive, so the writable region is [offset, offset + length).
        this.b = this.c + length;
    }

    // Creates a writer over the whole array.
    static u a(final byte[] buf)
    {
        return a(buf, 0, buf.length);
    }

    // Creates a writer over buf[offset, offset + length).
    static u a(final byte[] buf, final int offset, final int length)
    {
        return new u(buf, offset, length);
    }

    // Writes a field tag as a varint.
    void b(final int fieldNumber, final WireType wireType) throws IOException
    {
        g(a(fieldNumber, wireType));
    }

    // Writes an int32 without tag; negative values are sign-extended to 64 bits.
    void f(final int value) throws IOException
    {
        if (value >= 0) {
            g(value);
        }
        else {
            // A negative int is widened to long so it encodes like a negative int64. For example,
            // -1 takes ten bytes, which matches the size that a(int) reports.
            c((long) value);
        }
    }

    // Writes all bytes of the array.
    void b(final byte[] value) throws IOException
    {
        b(value, 0, value.length);
    }

    // Writes value[offset, offset + length).
    void b(final byte[] value, final int offset, final int length) throws IOException
    {
        // The whole length is checked before copying, so a failed write leaves the buffer and
        // position unchanged.
        if (this.b - this.c < length) {
            throw new IOException("Out of space: position=" + this.c + ", limit=" + this.b);
        }

        System.arraycopy(value, offset, a, this.c, length);
        this.c += length;
    }

    // Writes a single byte.
    void a(final byte value) throws IOException
    {
        // The position never passes the limit because every write checks it first, so equality
        // means the buffer is full.
        if (this.c == this.b) {
            throw new IOException("Out of space: position=" + this.c + ", limit=" + this.b);
        }

        a[this.c++] = value;
    }

    // Writes the low byte of value.
    void e(final int value) throws IOException
    {
        a((byte) value);
    }

    // Writes a little-endian 32-bit value.
    void d(final int value) throws IOException
    {
        e(value & 0xff);
        e((value >> 8) & 0xff);
        e((value >> 16) & 0xff);
        e((value >> 24) & 0xff);
    }

    // Writes a little-endian 64-bit value.
    void b(final long value) throws IOException
    {
        e(((int) value) & 0xff);
        e(((int) (value >> 8)) & 0xff);
        e(((int) (value >> 16)) & 0xff);
        e(((int) (value >> 24)) & 0xff);
        e(((int) (value >> 32)) & 0xff);
        e(((int) (value >> 40)) & 0xff);
        e(((int) (value >> 48)) & 0xff);
        e(((int) (value >> 56)) & 0xff);
    }

    // Writes a 32-bit varint.
    void g(int value) throws IOException
    {
        while (true) {
            // This is the last group of at most seven bits, so it is written without the 0x80
            // continuation bit. For example, 300 becomes 0xAC 0x02.
            if ((value & ~0x7F) == 0) {
                e(value);
                return;
            }
            else {
                e((value & 0x7F) | 0x80);
                // The unsigned shift pulls in zeros, so a negative value still reaches the exit
                // branch. A signed shift would keep the sign bits set and never end.
                value >>>= 7;
            }
        }
    }

    // Writes a 64-bit varint.
    void c(long value) throws IOException
    {
        while (true) {
            if ((value & ~0x7FL) == 0) {
                e((int) value);
                return;
            }
            else {
                e(((int) value & 0x7F) | 0x80);
                // The unsigned shift is needed for the same reason as the 32-bit loop: negatives
                // must run out of set bits.
                value >>>= 7;
            }
        }
    }

    // Encoded size of an int32 value.
    public static int a(final int value)
    {
        if (value >= 0) {
            return b(value);
        }
        else {
            // Must sign-extend.
            return 10;
        }
    }

    // Encoded size of a 32-bit varint.
    static int b(final int value)
    {
        // Any negative int has its top bits set and falls through to 5.
        if ((value & (0xffffffff << 7)) == 0) {
            return 1;
        }
        if ((value & (0xffffffff << 14)) == 0) {
            return 2;
        }
        if ((value & (0xffffffff << 21)) == 0) {
            return 3;
        }
        if ((value & (0xffffffff << 28)) == 0) {
            return 4;
        }
        return 5;
    }

    // Encoded size of a 64-bit varint.
    static int a(final long value)
    {
        if ((value & (0xffffffffffffffffL << 7)) == 0) {
            return 1;
        }
        if ((value & (0xffffffffffffffffL << 14)) == 0) {
            return 2;
        }
        if ((value & (0xffffffffffffffffL << 21)) == 0) {
            return 3;
        }
        if ((value & (0xffffffffffffffffL << 28)) == 0) {
            return 4;
        }
        if ((value & (0xffffffffffffffffL << 35)) == 0) {
            return 5;
        }
        if ((value & (0xffffffffffffffffL << 42)) == 0) {
            return 6;
        }
        if ((value & (0xffffffffffffffffL << 49)) == 0) {
            return 7;
        }
        if ((value & (0xffffffffffffffffL << 56)) == 0) {
            return 8;
        }
        // This tests the sign bit, so every negative long takes the full 10 bytes.
        if ((value & (0xffffffffffffffffL << 63)) == 0) {
            return 9;
        }
        return 10;
    }

    // Builds a tag from field number and wire type.
    public static int a(final int fieldNumber, final WireType wireType)
    {
        // The field number takes the bits above the low three. For example, field 2 with wire type
        // 2 gives 18.
        return (fieldNumber << 3) | wireType.value();
    }

    // Encoded size of a tag for the given field number.
    static int c(final int fieldNumber)
    {
        // The wire type fits in the low three bits, so it never changes the varint length and
        // VARINT serves for any type.
        return b(a(fieldNumber, WireType.VARINT));
    }

    // ZigZag encoding of a 64-bit value.
    static long d(long n)
    {
        // The arithmetic shift gives all ones for negatives, so -1→1, 1→2, -2→3 and small
        // magnitudes get short varints.
        return (n << 1) ^ (n >> 63);
    }

    // ZigZag encoding of a 32-bit value.
    static int h(int n)
    {
        return (n << 1) ^ (n >> 31);
    }
}
