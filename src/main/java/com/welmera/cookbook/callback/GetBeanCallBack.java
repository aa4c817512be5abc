/*
 * Callback that hands back a result object of type T with an integer type code.
 */
package com.welmera.cookbook.callback;

public interface GetBeanCallBack<T> {
    public void getResult(T bean,int type);
}
