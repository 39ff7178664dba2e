/*
 * Takes one URL or many; each implementation decides what the boolean result means.
 */
package com.tordemex.queue;

import java.util.Collection;

/**
 * A queue of request URLs, kept in order.
 */
public interface TordemexQueue {
	
	public boolean enqueue(String url);
	
	public boolean enqueue(Collection<String> urls);
}
