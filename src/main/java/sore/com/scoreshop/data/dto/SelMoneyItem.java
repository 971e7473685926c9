/*
 * Wraps one description string so a wheel picker can show it as the item's name.
 */
package sore.com.scoreshop.data.dto;

import sore.com.scoreshop.view.entity.WheelObject;

public class SelMoneyItem extends WheelObject {

    private String des;


    public SelMoneyItem(String des) {
        this.des = des;
    }


    @Override
    public String getName() {
        return des;
    }
}
