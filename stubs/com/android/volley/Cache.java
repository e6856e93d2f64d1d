// Stand-in for Volley (not served as a jar): the responses a queue has kept, by URL.
package com.android.volley;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A plain map of URL to body bytes, where Volley's Cache is an interface of entries.
 */
public class Cache extends ConcurrentHashMap<String, byte[]> {
}
