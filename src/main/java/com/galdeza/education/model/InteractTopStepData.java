/*
 * Empty class with no fields or methods beyond those of Object.
 */
package com.galdeza.education.model;

public class InteractTopStepData {
}
