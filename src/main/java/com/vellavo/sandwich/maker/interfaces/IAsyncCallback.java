/*
 * Callback contract with two no-argument hooks, workToDo and onComplete, neither returning a
 * value.
 */
package com.vellavo.sandwich.maker.interfaces;

public interface IAsyncCallback {
    void workToDo();
    void onComplete();
}
