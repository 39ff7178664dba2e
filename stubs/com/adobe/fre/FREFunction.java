/*
 * Stand-in for the AIR runtime's extension API (host program): a function the ActionScript side calls.
 */
package com.adobe.fre;

public interface FREFunction {
    public FREObject call(FREContext context, FREObject[] args);
}
