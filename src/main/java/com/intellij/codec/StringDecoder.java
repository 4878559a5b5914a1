/*
 * Turns DES-encrypted string entries into plain strings on demand. The static initializer builds a
 * table of 18 encrypted entries and an empty cache of the same size. lookupString and
 * findMatchIndex each pack their arguments into a 64-bit value, XOR it with the static key and a
 * per-entry constant, and pass it to decryptEntry. decryptEntry derives both the table slot and
 * the DES key from that value, then caches the result by slot. The static key must be set before
 * any lookup.
 */
package com.intellij.codec;

import app.table.Registry;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class StringDecoder {
    private static String[] strings;
    /**
     * Base value that every lookup XORs with its packed arguments. It is set once from Registry
     * during class initialization.
     */
    private static final long key;
    /**
     * Encrypted entries held as ISO-8859-1 strings, so each char stands for exactly one cipher
     * byte.
     */
    private static final String[] encryptedStrings;
    /**
     * Holds the result for each slot of encryptedStrings once it has been decrypted. A slot that
     * is still null has not been decrypted yet.
     */
    private static final String[] decryptedStrings;
    /**
     * Maps a thread id to that thread's Cipher, SecretKeyFactory and IV objects.
     */
    private static final Map threadCiphers;

    static {
        key = Registry.lookup(9076851851769722688L, 1244813531631825873L, null).resolve(249794322443042L);
        try {
            String[] strings = new String[1];
            threadCiphers = new HashMap<Object, Object>(13);
            StringDecoder.setStrings(strings);
            long k = key ^ 0x2b0508893696L;
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
            byte[] keyBytes = new byte[8];
            // The eight key bytes are taken from k most significant first. Shifting left by 8*i
            // and then right by 56 isolates byte i.
            keyBytes[0] = (byte)(k >>> 56);
            for (int i = 1; i < 8; ++i) {
                keyBytes[i] = (byte)(k << 8 * i >>> 56);
            }
            SecretKey secretKey = factory.generateSecret(new DESKeySpec(keyBytes));
            IvParameterSpec parameterSpec = new IvParameterSpec(new byte[8]);
            // Mode 2 is Cipher.DECRYPT_MODE; the IV is eight zero bytes.
            cipher.init(2, secretKey, parameterSpec);
            String[] strArray = new String[18];
            int sp = 0;
            String toDecrypt = "";
            int length = toDecrypt.length();
            // The space character, value 32, is the length of the first chunk. Each later length
            // is read from the char that follows a chunk.
            char stringLength = ' ';
            int stringIndex = -1;
            // each encrypted chunk is followed by the length of the next one
            while (true) {
                stringIndex++;
                String res = StringDecoder.bytesToString(cipher.doFinal(toDecrypt.substring(stringIndex, stringIndex + stringLength).getBytes("ISO-8859-1"))).intern();
                strArray[sp++] = res;
                // After a chunk is read, stringIndex points at the next length char. The
                // preincrement at the top of the loop then skips past that char.
                if ((stringIndex += stringLength) >= length) break;
                stringLength = toDecrypt.charAt(stringIndex);
            }
            toDecrypt = "";
            length = toDecrypt.length();
            stringLength = ' ';
            int stringIndex2 = -1;
            while (true) {
                stringIndex2++;
                String res = StringDecoder.bytesToString(cipher.doFinal(toDecrypt.substring(stringIndex2, stringIndex2 + stringLength).getBytes("ISO-8859-1"))).intern();
                strArray[sp++] = res;
                if ((stringIndex2 += stringLength) >= length) break;
                stringLength = toDecrypt.charAt(stringIndex2);
            }
            encryptedStrings = strArray;
            // The cache has one slot per entry in encryptedStrings, so the slots decryptEntry
            // computes must fall in 0 to 17.
            decryptedStrings = new String[18];
        }
        catch (Throwable throwable) {
            throw StringDecoder.sneakyThrow(throwable);
        }
    }

    public static String lookupString(int stringIndex, short keyShort, int sp, char lastChar) {
        // The value is packed as stringIndex in bits 32 to 63, keyShort in bits 16 to 31 and
        // lastChar in bits 0 to 15. The shift pairs drop sign extension. For example, 1, -1 and
        // 'A' give 0x00000001FFFF0041.
        long k = (long)stringIndex << 32 | (long)keyShort << 48 >>> 32 | (long)lastChar << 48 >>> 48;
        long decryptionKey = k ^ key;
        String result = null;
        // sp picks one of eight entries. Any other value throws, with a decrypted message followed
        // by sp.
        switch (sp) {
            case 0: {
                result = StringDecoder.decryptEntry(77, decryptionKey ^ 0x7FEF232C2645A028L);
                break;
            }
            case 1: {
                result = StringDecoder.decryptEntry(7793, decryptionKey ^ 0x42049F016E693E1DL);
                break;
            }
            case 2: {
                result = StringDecoder.decryptEntry(15333, decryptionKey ^ 0x7C9B06A2C0E81B8BL);
                break;
            }
            case 3: {
                result = StringDecoder.decryptEntry(1782, decryptionKey ^ 0x697F6E5A294AA69CL);
                break;
            }
            case 4: {
                result = StringDecoder.decryptEntry(15463, decryptionKey ^ 0x13478CB928759C01L);
                break;
            }
            case 5: {
                result = StringDecoder.decryptEntry(9808, decryptionKey ^ 0x6CBAC3CA32598634L);
                break;
            }
            case 6: {
                result = StringDecoder.decryptEntry(13799, decryptionKey ^ 0x4E2A99A504569584L);
                break;
            }
            case 7: {
                result = StringDecoder.decryptEntry(13178, decryptionKey ^ 0x7F3A63F0215F131DL);
                break;
            }
            default: {
                throw new IllegalArgumentException(StringDecoder.decryptEntry(30792, decryptionKey ^ 0x33053A0C8253D821L) + sp);
            }
        }
        return result;
    }

    public static int findMatchIndex(short keyShort, String stringToMatch, long sp) {
        // keyShort fills bits 48 to 63 and the low 48 bits of sp fill the rest.
        long k = (long)keyShort << 48 | sp << 16 >>> 16;
        long decryptionKey = k ^ key;
        String licenseKey = LicenseException.getLicenseKey();
        // The decrypted candidates are compared in a fixed order, and a match returns that
        // candidate's number. The order of returns is 0, 1, 2, 4, 3, 5, 6, 7. A block whose guard
        // fails leaves the previous comparison result for the next block to test.
        boolean stringMatching = StringDecoder.decryptEntry(9631, decryptionKey ^ 0x5D39F19C6B2F7AC7L).equals(stringToMatch);
        if (licenseKey == null) {
            if (stringMatching) {
                return 0;
            }
            stringMatching = StringDecoder.decryptEntry(1249, decryptionKey ^ 0x7037DF7A16355BAFL).equals(stringToMatch);
        }
        if (keyShort >= 0 && licenseKey == null) {
            if (stringMatching) {
                return 1;
            }
            stringMatching = StringDecoder.decryptEntry(31395, decryptionKey ^ 0x2CEB7036027DA5FAL).equals(stringToMatch);
        }
        if (keyShort >= 0 && licenseKey == null) {
            if (stringMatching) {
                return 2;
            }
            stringMatching = StringDecoder.decryptEntry(1056, decryptionKey ^ 0x8BC637EB3EB5B76L).equals(stringToMatch);
        }
        if (sp > 0L && licenseKey == null) {
            if (stringMatching) {
                return 4;
            }
            stringMatching = StringDecoder.decryptEntry(10058, decryptionKey ^ 0x57A529F693D3F818L).equals(stringToMatch);
        }
        if (sp >= 0L && licenseKey == null) {
            if (stringMatching) {
                return 3;
            }
            stringMatching = StringDecoder.decryptEntry(22548, decryptionKey ^ 0x1AE91C2B0F0D0745L).equals(stringToMatch);
        }
        if (keyShort >= 0 && licenseKey == null) {
            if (stringMatching) {
                return 5;
            }
            stringMatching = StringDecoder.decryptEntry(19104, decryptionKey ^ 0x4694114615CF15FBL).equals(stringToMatch);
        }
        if (keyShort >= 0 && licenseKey == null) {
            if (stringMatching) {
                return 6;
            }
            stringMatching = StringDecoder.decryptEntry(16478, decryptionKey ^ 0x5E6313D39FDB1F0AL).equals(stringToMatch);
        }
        // While a license key is present, only the first comparison has run, so the result can
        // only be 1 or 0.
        if (licenseKey != null) {
            return stringMatching ? 1 : 0;
        }
        if (stringMatching) {
            return 7;
        }
        // No candidate matched, so a decrypted message followed by the input is thrown.
        throw new IllegalArgumentException(StringDecoder.decryptEntry(23911, decryptionKey ^ 0x31ECC44C6F420228L) + stringToMatch);
    }

    public static void setStrings(String[] strings) {
        StringDecoder.strings = strings;
    }

    public static String[] getStrings() {
        return strings;
    }

    // decodes modified UTF-8 style byte sequences into a string
    private static String bytesToString(byte bytes[]) {
        // Output can never be longer than input, so a char array of the input length is enough.
        int length = bytes.length;
        char chars[] = new char[length];
        int pos = 0;
        int charPos = 0;
        while (pos < length) {
            int b = 255 & bytes[pos];
            // A byte below 0xC0 maps straight to a char, including 0x80 to 0xBF.
            if (b < 192) {
                chars[charPos++] = (char)b;
            } else if (b < 224) {
                // Two-byte form: the bytes C3 A9 give (3 << 6) | 0x29 = 0xE9.
                char hi2 = (char)((b & 31) << 6);
                ++pos;
                char lo = (char)(bytes[pos] & 63);
                char c = (char)(hi2 | lo);
                chars[charPos++] = c;
            } else if (pos < length - 2) {
                // Three-byte form, used only while two more bytes remain. Otherwise the lead byte
                // is skipped and the string ends there.
                char hi2 = (char)((b & 15) << 12);
                ++pos;
                char mid = (char)((bytes[pos] & 63) << 6);
                ++pos;
                char lo = (char)(bytes[pos] & 63);
                char c = (char)(hi2 | mid | lo);
                chars[charPos++] = c;
            }
            ++pos;
        }
        return new String(chars, 0, charPos);
    }

    private static String decryptEntry(int index, long decryptionKey) {
        try {
            // The slot comes from the given index XOR the low 15 bits of the key and the constant
            // 0x5224.
            index = index ^ (int)(decryptionKey & 32767L) ^ 0x5224;
            // Only the first call for a slot decrypts it. Later calls return the cached string
            // whatever key they pass.
            if (StringDecoder.decryptedStrings[index] == null) {
                Object[] internalData;
                try {
                    // cipher objects are cached per thread
                    Long threadId = Thread.currentThread().getId();
                    internalData = (Object[])threadCiphers.get(threadId);
                    // A thread's first call creates its three objects and stores them under its
                    // id. Later calls on the same thread reuse them.
                    if (internalData == null) {
                        internalData = new Object[]{Cipher.getInstance("DES/CBC/PKCS5Padding"), SecretKeyFactory.getInstance("DES"), new IvParameterSpec(new byte[8])};
                        threadCiphers.put(threadId, internalData);
                    }
                }
                catch (Exception e) {
                    // Only failures in getInstance are wrapped here. Other failures are rethrown
                    // unchanged by the outer catch.
                    throw new RuntimeException("com/intellij/a/b/c", e);
                }
                byte[] keyBytes = new byte[8];
                // The key bytes are built most significant first, in the same layout as the static
                // initializer uses.
                keyBytes[0] = (byte)(decryptionKey >>> 56);
                for (int i = 1; i < 8; ++i) {
                    keyBytes[i] = (byte)(decryptionKey << 8 * i >>> 56);
                }
                DESKeySpec keySpec = new DESKeySpec(keyBytes);
                SecretKey secretKey = ((SecretKeyFactory)internalData[1]).generateSecret(keySpec);
                ((Cipher)internalData[0]).init(2, secretKey, (IvParameterSpec)internalData[2]);
                byte[] bytes = StringDecoder.encryptedStrings[index].getBytes("ISO-8859-1");
                // DES/CBC with PKCS5 padding strips the padding. bytesToString then turns the
                // remaining bytes into chars.
                StringDecoder.decryptedStrings[index] = StringDecoder.bytesToString(((Cipher)internalData[0]).doFinal(bytes));
            }
            return StringDecoder.decryptedStrings[index];
        }
        catch (Throwable throwable) {
            throw StringDecoder.sneakyThrow(throwable);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast to T is erased, so any checked exception passes out of methods that do not
        // declare it. The return type only lets callers write throw.
        throw (T) t;
    }
}
