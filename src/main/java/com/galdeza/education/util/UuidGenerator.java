/*
 * Removes the four hyphens from a random UUID's 36-character text, leaving 32.
 */
package com.galdeza.education.util;

import java.util.UUID;

/** A random id for the device's first start, 32 hex digits. */
public class UuidGenerator {

    public static String generate() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
