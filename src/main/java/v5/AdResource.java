/*
 * Implementers free their stream or decoder in release.
 */
package v5;

/**
 * A resource an ad holds (a stream, a decoder) that must be freed once the ad is done with it.
 */
public interface AdResource {
    void release();
}
