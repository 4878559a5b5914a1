package com.intellij.codec;

import static org.junit.jupiter.api.Assertions.*;

import java.util.zip.CRC32;
import org.junit.jupiter.api.Test;

class ChecksumUtilTest {
    @Test
    void checksumWithoutLicenceKey() {
        byte[] payload = {1, 2, 3, 4, 5};
        CRC32 crc = new CRC32();
        crc.update(new byte[] {'a', 'b', 0x34, 0x12, 0, 0, 1, 2, 3});
        short sum = ChecksumUtil.computeChecksum("ab", 0x1234, payload);
        assertEquals((short) crc.getValue(), sum);
        payload[4] = 9;
        payload[3] = 9;
        assertEquals(sum, ChecksumUtil.computeChecksum("ab", 0x1234, payload));
        payload[2] = 9;
        assertNotEquals(sum, ChecksumUtil.computeChecksum("ab", 0x1234, payload));
    }

    @Test
    void modeSwitch() {
        assertEquals(118, ChecksumUtil.getMode());
        assertEquals(0, ChecksumUtil.modeCheck());
        ChecksumUtil.setMode(0);
        assertEquals(16, ChecksumUtil.modeCheck());
        ChecksumUtil.setMode(118);
    }
}
