package com.welmera.cookbook.callback;

/**
 * Receives a raw response string and an int tag saying which request produced it.
 */
public interface GetResultCallBack {
    /**
     * 获取返回的数据
     * @param result
     * @param type
     */
    public void getResult(String result,int type);
}
