/*
 * A chaining callback: given a plain value, it returns another AsyncResult.
 */
package k6;

import async.AsyncResult;

/**
 * Turns a finished operation's value into the next result.
 */
public interface ResultContinuation {
    AsyncResult then(Object value);
}
