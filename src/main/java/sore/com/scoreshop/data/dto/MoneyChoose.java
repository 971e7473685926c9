/*
 * A WheelObject whose getName returns the display value, so any code that lists WheelObjects by
 * name shows the same text as getValue. The flag is carried alongside it.
 */
package sore.com.scoreshop.data.dto;

import sore.com.scoreshop.view.entity.WheelObject;

/**
 * 额度筛选: 显示的文字和请求用的 flag ("" 不限, "1".."5")
 */
public class MoneyChoose extends WheelObject {

    private String value;
    private String flag;

    public MoneyChoose(String value, String flag) {
        this.value = value;
        this.flag = flag;
    }

    @Override
    public String getName() {
        return value;
    }

    public String getValue() {
        return value;
    }

    public String getFlag() {
        return flag;
    }
}
