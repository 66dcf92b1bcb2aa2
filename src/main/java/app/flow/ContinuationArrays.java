/*
 * Shares one zero-length Continuation array so empty results need no fresh allocation.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public abstract class ContinuationArrays {
    public static final Continuation[] EMPTY = new Continuation[0];
}
