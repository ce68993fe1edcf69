/*
 * Declares an empty class with no members and no declared superclass.
 */
package com.galdeza.education.ui;

public class UnityPlayerNativeActivity {}
