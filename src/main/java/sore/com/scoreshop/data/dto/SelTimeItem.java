/*
 * A WheelObject whose getName returns the display name. Beside it sits an int flag, where
 * MoneyChoose keeps its flag as a String.
 */
package sore.com.scoreshop.data.dto;

import sore.com.scoreshop.view.entity.WheelObject;

/**
 * 期限筛选: 显示的文字和 flag (0 不限, 1..4)
 */
public class SelTimeItem extends WheelObject {

    private String name;
    private int flag;

    public SelTimeItem(String name, int flag) {
        this.name = name;
        this.flag = flag;
    }

    @Override
    public String getName() {
        return name;
    }

    public int getFlag() {
        return flag;
    }
}
