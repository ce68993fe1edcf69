package com.demo.tripleholder;

/** One of the three parts a TripleHolder keeps; no caller reads anything of it. */
public final class Part {
}
