/*
 * One titled section of the home list. The title is fixed at construction. The product list is
 * attached later with setMainItems and is null until then. No method here assigns titleIcon.
 */
package sore.com.scoreshop.data.dto;

import java.util.List;

import sore.com.scoreshop.net.response.MoneyPro;

/**
 * 首页的一个分区: 标题和它的产品列表
 */
public class MainListItem {

    private String title;
    private String titleIcon;
    private List<MoneyPro> mainItems;

    public MainListItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleIcon() {
        return titleIcon;
    }

    public List<MoneyPro> getMainItems() {
        return mainItems;
    }

    public void setMainItems(List<MoneyPro> mainItems) {
        this.mainItems = mainItems;
    }
}
