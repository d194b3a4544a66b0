/*
 * Serializable value object for one name, holding its own id and the index of the group it belongs
 * to. Fields are only set and read, with no checks.
 */
package com.telneren.www.randname.model;

import java.io.Serializable;

public class NameMO implements Serializable {

    //region 데이터

    private int groupIdx;
    private int id;
    private String name;

    //endregion

    //region set

    public void setGroupIdx(int groupIdx) {
        this.groupIdx = groupIdx;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    //endregion

    //region get

    public int getGroupIdx() {
        return groupIdx;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    //endregion

    public NameMO() {
    }

    /**
     * Here id and groupIdx stay at 0. No constructor sets groupIdx, so it is only assigned through
     * setGroupIdx.
     */
    public NameMO(String name) {
        this.name = name;
    }

    public NameMO(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return "NameMO{" +
                "groupIdx=" + groupIdx +
                ", id=" + id +
                ", name='" + name + '\'' +
                '}';
    }
}
