/*
 * Subclass of the support FileProvider that adds no behaviour of its own.
 */
package com.rennetor.passkeeper.utils;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
