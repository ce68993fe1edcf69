/*
 * Generic event reporting the result of a local data operation. It holds a function code and a
 * result flag, and optionally a list of items of type T plus the next page number.
 */
package com.galdeza.education.model.eventbus;

import java.util.List;

public class EventLocalUpdate<T> {
    /**
     * The four constants share one int space, and nothing here ties PULL or DELETE to a particular
     * field. Both function and flag accept any int.
     */
    public static final int FLAG_BACK_SUCCESS = 1;
    public static final int FLAG_BACK_FAIL = 2;
    public static final int PULL = 3;
    public static final int DELETE = 4;
    private List<T> datas;
    private int function;
    private int flag;                       //FLAG_BACK_SUCCESS, FLAG_BACK_FAIL
    private int nextPage;

    /**
     * Short form for results without data: datas stays null and nextPage stays 0, so receivers
     * should check getDatas before using it.
     */
    public EventLocalUpdate(int function, int flag) {
        this.flag = flag;
        this.function = function;
    }
    
    /**
     * Takes function before flag. The list is stored as given, not copied, so later changes to it
     * show through getDatas.
     */
    public EventLocalUpdate(int function, int flag, List<T> data, int nextPage) {
        this.flag = flag;
        this.function = function;
        datas=data;
        this.nextPage = nextPage;
    }

    public List<T> getDatas() {
        return datas;
    }

    public void setDatas(List<T> datas) {
        this.datas = datas;
    }

    public int getFunction() {
        return function;
    }

    public void setFunction(int function) {
        this.function = function;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getNextPage() {
        return nextPage;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }
    
}
