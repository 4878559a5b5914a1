package com.intellij.codec;

/**
 * Raised for licence problems; also the source of the licence key. This project holds no key and
 * makes none, so there never is one.
 */
public class LicenseException extends RuntimeException {
   /** The licence key, or null when none is present: always null here. */
   public static String getLicenseKey() {
      return null;
   }
}
