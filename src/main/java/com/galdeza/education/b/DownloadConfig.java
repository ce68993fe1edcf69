/*
 * Declares an empty package-private class with no members.
 */
package com.galdeza.education.b;

class DownloadConfig {
}
