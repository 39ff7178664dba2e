/*
 * Stand-in for the AIR runtime's extension API (host program): a value passed between
 * ActionScript and Java, here an int or a String.
 */
package com.adobe.fre;

public class FREObject {

    private final Object value;

    private FREObject(Object value) {
        this.value = value;
    }

    public static FREObject newObject(int value) throws Exception {
        return new FREObject(value);
    }

    public static FREObject newObject(String value) throws Exception {
        return new FREObject(value);
    }

    public int getAsInt() throws Exception {
        // A non-int value throws ClassCastException here, unlike AIR's FRETypeMismatchException.
        return (Integer) value;
    }

    public String getAsString() throws Exception {
        return (String) value;
    }
}
