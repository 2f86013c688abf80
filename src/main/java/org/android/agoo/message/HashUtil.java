/*
 * Hashes a byte range four bytes at a time into an int, then uses that hash to map a string to a
 * bucket index from 0 to size minus one.
 */
package org.android.agoo.message;

import android.text.TextUtils;

public final class HashUtil {

    public static final int murmurHash(byte[] key, int offset, int length, int seed) {
        // Number of whole 4-byte blocks; e.g. length 10 gives 2 blocks and leaves 2 tail bytes.
        int blocks = length >> 2;
        int h = seed ^ length;
        for (int block = 0; block < blocks; block++) {
            int pos = (block << 2) + offset;
            // Builds the block little-endian: key[pos] becomes the lowest byte and key[pos + 3]
            // the highest.
            int k = ((key[pos + 3] << 8 | key[pos + 2] & 0xff) << 8 | key[pos + 1] & 0xff) << 8;
            k = (key[pos + 0] & 0xff | k) * 1540483477;
            h = h * 1540483477 ^ (k ^ k >>> 24) * 1540483477;
        }
        // 处理剩余不足4字节的部分
        int remaining = length - (blocks << 2);
        // Tail bytes are XORed in at shifts 16, 8 and 0, with the last byte lowest; e.g. 2
        // leftover bytes skip the shift-16 step.
        if (remaining != 0) {
            if (remaining >= 3) {
                h ^= key[offset + length - 3] << 16;
            }
            if (remaining >= 2) {
                h ^= key[offset + length - 2] << 8;
            }
            if (remaining >= 1) {
                h ^= key[offset + length - 1];
            }
            h *= 1540483477;
        }
        // Final shifts and multiply spread the high bits into the low bits before the value is
        // returned.
        int mixed = (h >>> 13 ^ h) * 1540483477;
        return mixed ^ mixed >>> 15;
    }

    public static final int bucketIndex(long size, String input) {
        int index;
        if (!TextUtils.isEmpty(input)) {
            // getBytes uses the platform default charset, so the same string can hash differently
            // where that charset differs.
            byte[] key = input.getBytes();
            // 这里使用Integer.MAX_VALUE作为seed来生成
            index = (int) (Math.abs((long) murmurHash(key, 0, key.length, Integer.MAX_VALUE)) % size);
        } else {
            // Null or empty input picks a random bucket, so repeated calls can return different
            // indices.
            index = (int) (size * Math.random());
        }
        return index;
    }

}
