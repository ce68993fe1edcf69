/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.belvaren.ad.cache;

class CacheHolder {}
