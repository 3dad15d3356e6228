/*
 * Declares an empty abstract type with no fields or methods.
 */
package com.download.library;

public abstract class DownloadImpl {}
