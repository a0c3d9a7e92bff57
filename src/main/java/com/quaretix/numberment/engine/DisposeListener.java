/*
 * Callback that WordDictionary invokes from finalize, after it marks itself closed.
 */
package com.quaretix.numberment.engine;

public interface DisposeListener {
    public void onDispose();
}
