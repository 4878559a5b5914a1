package org.jetbrains.rsa;

/**
 * The base of ChecksumUtil; nothing of it is called.
 */
public class GroupUtil {
}
