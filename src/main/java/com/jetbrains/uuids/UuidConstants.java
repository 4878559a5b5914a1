/*
 * Holds fourteen UUID constants whose text is built once, in the static initializer, by
 * DES/CBC-decrypting segments of packed strings and turning the plain bytes into chars. The key is
 * a long from a Registry call, XORed with a constant and split into eight bytes. Each decoded
 * string is interned, stored in order, and parsed by UUID.fromString into the public field of the
 * same index. Any failure in this chain is rethrown unchecked, so class initialization fails.
 */
package com.jetbrains.uuids;

import app.table.Registry;

import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class UuidConstants {
  static {
    try {
      long key = Registry.link(9072474770409346802L, 7053729330662873513L, null).advance(196969071975925L) ^ 0x2721a7516c82L;
      // A guard already set through setGuard is kept; only a null guard is replaced.
      if (UuidConstants.getGuard() == null) UuidConstants.setGuard(new int[1]);
      Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
      SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
      byte[] keyBytes = new byte[8];
      // Bytes are taken most significant first: for offset 1, shifting left 8 then unsigned right
      // 56 leaves bits 55 to 48.
      keyBytes[0] = (byte) (key >>> 56);
      for (int offset = 1; offset < 8; offset++)
        keyBytes[offset] = (byte) (key << offset * 8 >>> 56);
      DESKeySpec keySpec = new DESKeySpec(keyBytes);
      SecretKey SK = factory.generateSecret(keySpec);
      // doFinal resets the cipher, so each segment is decrypted from the same IV.
      cipher.init(Cipher.DECRYPT_MODE, SK, new IvParameterSpec(new byte[8]));
      int lIndex = 0;
      String[] strings = new String[14];
      {
        String s;
        int l = (s = "").length();
        // The first segment is 40 chars long; after each segment, the char that follows gives the
        // next segment's length, and i++ skips that length char. For example, segment 0..39 is
        // read, charAt(40) holds k, and the next segment starts at 41.
        char k = 40;
        for (int i = -1; ; ) {
          i++;
          // ISO-8859-1 maps each char 0 to 255 to one byte, so the ciphertext bytes pass through
          // unchanged.
          String uuid2FromUuidUtf8 = getUuid2FromUuid1Uuid8(cipher.doFinal(s.substring(i, i + k).getBytes("ISO-8859-1")));
          strings[lIndex++] = uuid2FromUuidUtf8.intern();
          if ((i += k) >= l) break;
          k = s.charAt(i);
        }
      }
      {
        // Fills on from where lIndex stopped; the two blocks must give exactly fourteen strings in
        // total.
        String s;
        int l = (s = "").length();
        char k = 40;
        for (int i = -1; ; ) {
          i++;
          String uuid2FromUuidUtf8 = getUuid2FromUuid1Uuid8(cipher.doFinal(s.substring(i, i + k).getBytes("ISO-8859-1")));
          strings[lIndex++] = uuid2FromUuidUtf8.intern();
          if ((i += k) >= l) break;
          k = s.charAt(i);
        }
      }
      String[] decoded = strings;
      uuid7 = UUID.fromString(decoded[7]);
      uuid0 = UUID.fromString(decoded[0]);
      uuid4 = UUID.fromString(decoded[4]);
      uuid12 = UUID.fromString(decoded[12]);
      uuid13 = UUID.fromString(decoded[13]);
      uuid10 = UUID.fromString(decoded[10]);
      uuid6 = UUID.fromString(decoded[6]);
      uuid5 = UUID.fromString(decoded[5]);
      uuid2 = UUID.fromString(decoded[2]);
      uuid11 = UUID.fromString(decoded[11]);
      uuid3 = UUID.fromString(decoded[3]);
      uuid9 = UUID.fromString(decoded[9]);
      uuid8 = UUID.fromString(decoded[8]);
      uuid1 = UUID.fromString(decoded[1]);
    } catch (Throwable thrown) {
      // rethrow never returns; the throw lets the compiler treat the block as ending here.
      throw rethrow(thrown);
    }
  }

  public static UUID uuid8;
  public static UUID uuid1;
  public static UUID uuid9;
  private static int[] guard;
  public static UUID uuid10;
  public static UUID uuid5;
  public static UUID uuid12;
  public static UUID uuid2;
  public static UUID uuid13;
  public static UUID uuid11;
  public static UUID uuid3;
  public static UUID uuid7;
  public static UUID uuid6;
  public static UUID uuid4;
  public static UUID uuid0;

  public static void setGuard(int[] guardValue) {
    guard = guardValue;
  }

  public static int[] getGuard() {
    return guard;
  }

  // Decodes UTF-8-like bytes; single bytes below 192 map straight to chars.
  private static String getUuid2FromUuid1Uuid8(byte[] uuidUtf8) {
    char[] c = new char[uuidUtf8.length];
    int count = 0;
    for (int i = 0; i < uuidUtf8.length; i++) {
      // A lead byte from 192 to 223 joins the next byte: 0xC3 0xA9 gives (3 << 6) | 0x29 = 0xE9. A
      // lead byte from 224 up takes three bytes only if two more remain, else it is dropped, so
      // count may end below the array length.
      int a = uuidUtf8[i] & 0xff;
      if (a < 192) c[count++] = (char) a;
      else if (a < 224) {
        c[count++] = (char) ((a & 0x1F) << 6 |
          uuidUtf8[++i] & 0x3F);
      } else if (i < uuidUtf8.length - 2) {
        c[count++] = (char) ((a & 0x0F) << 12 |
          (uuidUtf8[++i] & 0x3F) << 6 |
          uuidUtf8[++i] & 0x3F);
      }
    }
    return new String(c, 0, count);
  }

  // Throws any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
