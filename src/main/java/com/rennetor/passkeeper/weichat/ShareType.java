/*
 * Integer codes for text, picture, web page and music shares, plus an empty nested annotation.
 */
package com.rennetor.passkeeper.weichat;

public class ShareType {
    public static final int TEXT = 1;
    public static final int PIC = 2;
    public static final int WEBPAGE = 3;
    public static final int MUSIC = 4;

    public @interface Share {

    }
}
