/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.galdeza.education.ui.widget.interaction;

class InteractionPlaceholder {
}
