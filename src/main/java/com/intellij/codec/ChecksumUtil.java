/*
 * Computes a 16-bit checksum from CRC32 over a name, a 32-bit code and a payload, and holds a
 * static mode value that class loading sets. Input reaches the digest only while
 * LicenseException.getLicenseKey() returns null; otherwise the empty digest gives 0.
 */
package com.intellij.codec;

import java.util.zip.CRC32;

import org.jetbrains.rsa.GroupUtil;

public class ChecksumUtil
extends GroupUtil {
    private static int mode;

    static {
        // modeCheck returns 16 only while mode still has its default of 0, so class loading always
        // leaves mode at 118.
        if (ChecksumUtil.modeCheck() != 0) {
            ChecksumUtil.setMode(118);
        }
    }

    public static short computeChecksum(String name, int codex, byte[] payload) {
        String key = LicenseException.getLicenseKey();
        CRC32 digest = new CRC32();
        // nothing is fed into the digest while a license key is present
        block0 : {
            if (key != null) break block0;
            if (name != null) {
                for (int i = 0; i < name.length(); ++i) {
                    char c = name.charAt(i);
                    // CRC32.update(int) takes only the low eight bits, so a char above 255 adds
                    // just its low byte.
                    digest.update(c);
                }
            }
            // The code goes in as four bytes, least significant first: 0x01020304 is fed as 04,
            // 03, 02, 01.
            digest.update(codex);
            digest.update(codex >> 8);
            digest.update(codex >> 16);
            digest.update(codex >> 24);
        }
        // the last two bytes of the payload are not part of the checksum
        for (int i = 0; i < payload.length - 2 && key == null; ++i) {
            digest.update(payload[i]);
        }
        // A payload shorter than three bytes adds nothing, and a null payload throws at
        // payload.length. The cast keeps the low 16 bits of the 32-bit CRC value.
        return (short)digest.getValue();
    }

    public static void setMode(int mode) {
        ChecksumUtil.mode = mode;
    }

    public static int getMode() {
        return mode;
    }

    public static int modeCheck() {
        int digits = ChecksumUtil.getMode();
        if (digits == 0) {
            return 16;
        }
        return 0;
    }
}
