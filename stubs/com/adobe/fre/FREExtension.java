/*
 * Stand-in for the AIR runtime's extension API (host program): the entry the runtime loads.
 */
package com.adobe.fre;

public interface FREExtension {
    public void initialize();
    public FREContext createContext(String contextType);
    public void dispose();
}
