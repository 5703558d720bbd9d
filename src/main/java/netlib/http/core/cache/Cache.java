/*
 * Response cache base: answers kept by request URL; when enabled is false the queue skips it.
 */
package netlib.http.core.cache;

public abstract class Cache {

    public boolean enabled;

    /** The stored answer for the key, or null. */
    public abstract byte[] get(String key);

    public abstract void put(String key, byte[] data);
}
