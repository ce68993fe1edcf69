/*
 * An empty package-private class with no members or behavior.
 */
package com.galdeza.education.ui;

class EmptyPlaceholder {
}
