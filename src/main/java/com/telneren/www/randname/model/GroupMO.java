/*
 * Serializable value object for a named group of NameMO entries with an index and a selection
 * flag. It only stores and returns what it is given, and toString prints the nested list through
 * each NameMO's own toString.
 */
package com.telneren.www.randname.model;

import java.io.Serializable;
import java.util.List;

public class GroupMO implements Serializable {

    //region 데이터

    private int idx;
    private String name;
    private boolean isSelected;
    /**
     * Assigned by reference exactly as passed in, and null after the empty constructor.
     * Serializing a GroupMO also serializes this list, whose NameMO entries are Serializable.
     */
    private List<NameMO> list;

    //endregion

    //region set

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public void setList(List<NameMO> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    //endregion

    //region get

    public int getIdx() {
        return idx;
    }

    public List<NameMO> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    //endregion

    public GroupMO() {
    }

    /**
     * Leaves the group unselected, so isSelected() returns false until setSelected(true) is
     * called.
     */
    public GroupMO(int idx, String name, List<NameMO> list) {
        this.idx = idx;
        this.name = name;
        this.isSelected = false;
        this.list = list;
    }

    public GroupMO(int idx, String name, boolean isSelected, List<NameMO> list) {
        this.idx = idx;
        this.name = name;
        this.isSelected = isSelected;
        this.list = list;
    }

    @Override
    public String toString() {
        return "GroupMO{" +
                "idx=" + idx +
                ", name='" + name + '\'' +
                ", isSelected=" + isSelected +
                ", list=" + list +
                '}';
    }
}
