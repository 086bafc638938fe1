/*
 * A callback that takes the finished AsyncResult itself and returns a plain value.
 */
package k6;

import async.AsyncResult;

/**
 * Works a value out of a finished result.
 */
public interface ResultHandler {
    Object then(AsyncResult result);
}
