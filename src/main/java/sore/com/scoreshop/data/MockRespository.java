/*
 * Supplies fixed sample data for the app's screens: section and tab labels, filter options, sample
 * list items, banner image resources and agreement paragraphs. Every method is static and builds a
 * new ArrayList on each call, filled with hardcoded entries in display order. Lists used as
 * single-choice filters, from getScoreRecomends and the three top-choice methods, come back with
 * only their first entry marked selected. getUrlsFromLunBo is the one method whose output comes
 * from its input, turning banner objects from a network response into a list of image URL strings.
 */
package sore.com.scoreshop.data;

import java.util.ArrayList;
import java.util.List;

import sore.com.scoreshop.R;
import sore.com.scoreshop.data.dto.MainListItem;
import sore.com.scoreshop.data.dto.MoneyChoose;
import sore.com.scoreshop.data.dto.ProductRecord;
import sore.com.scoreshop.data.dto.RecomendItem;
import sore.com.scoreshop.data.dto.ScoreProduct;
import sore.com.scoreshop.data.dto.ScoreRecommend;
import sore.com.scoreshop.data.dto.SelMoneyItem;
import sore.com.scoreshop.data.dto.SelTimeItem;
import sore.com.scoreshop.data.dto.SignRecord;
import sore.com.scoreshop.data.dto.SpeedMoneyItem;
import sore.com.scoreshop.data.dto.TopChoose;
import sore.com.scoreshop.net.response.LunBo;
import sore.com.scoreshop.net.response.MoneyPro;

/**
 * Holds no fields, so the methods share no state and need no call order. A caller that edits or
 * reselects items in a returned list does not change what later calls return.
 */
public class MockRespository {

    //返回主页列表 主界面的数据
    public static List<MainListItem> getMainListItem(int page, int size) {
        // Two section labels. Callers receive them in this order, so reordering the adds reorders
        // the sections.
        List<MainListItem> mainListItems = new ArrayList<>();
        mainListItems.add(new MainListItem("上新"));
        mainListItems.add(new MainListItem("热门"));
        return mainListItems;
    }


    public static List<MoneyPro> getMainItems(int page, int size) {
        List<MoneyPro> moneyPros = new ArrayList<>();
        // Four MoneyPro objects from the no-argument constructor, so each item holds only that
        // class's defaults.
        moneyPros.add(new MoneyPro());
        moneyPros.add(new MoneyPro());
        moneyPros.add(new MoneyPro());
        moneyPros.add(new MoneyPro());

        return moneyPros;
    }

    public static List<SpeedMoneyItem> getSpeedMoneyItems(int isCurrentUser, int page, int size) {
        // Eight items, all built with the same isCurrentUser value, so every item in one returned
        // list shares that flag.
        List<SpeedMoneyItem> speedMoneyItems = new ArrayList<>();
        speedMoneyItems.add(new SpeedMoneyItem(isCurrentUser));
        speedMoneyItems.add(new SpeedMoneyItem(isCurrentUser));
        speedMoneyItems.add(new SpeedMoneyItem(isCurrentUser));
        speedMoneyItems.add(new SpeedMoneyItem(isCurrentUser));
        speedMoneyItems.add(new SpeedMoneyItem(isCurrentUser));
        speedMoneyItems.add(new SpeedMoneyItem(isCurrentUser));
        speedMoneyItems.add(new SpeedMoneyItem(isCurrentUser));
        speedMoneyItems.add(new SpeedMoneyItem(isCurrentUser));

        return speedMoneyItems;
    }
    //返回轮播图的内容
    public static List<Integer> getUrls() {
        List<Integer> list = new ArrayList<>();
        // Each entry is a drawable resource id, not a URL string as from getUrlsFromLunBo. Four
        // copies of one image give four slides.
        list.add(R.drawable.lunbo);
        list.add(R.drawable.lunbo);
        list.add(R.drawable.lunbo);
        list.add(R.drawable.lunbo);
        return list;
    }

    //返回推荐列表
    public static List<RecomendItem> getRecomends() {
        List<RecomendItem> list = new ArrayList<>();
        // Six labels, kept in this fixed order.
        list.add(new RecomendItem("日利率底"));
        list.add(new RecomendItem("月利率底"));
        list.add(new RecomendItem("成功率高"));
        list.add(new RecomendItem("无信用卡"));
        list.add(new RecomendItem("热搜词1"));
        list.add(new RecomendItem("热搜词1245678"));
        return list;
    }

    public static List<ScoreRecommend> getScoreRecomends() {
        List<ScoreRecommend> list = new ArrayList<>();
        list.add(new ScoreRecommend("  不限"));
        list.add(new ScoreRecommend("  0-200分"));
        list.add(new ScoreRecommend("  200-1000分"));
        list.add(new ScoreRecommend("  1000-5000分"));
        list.add(new ScoreRecommend("  5000-1万分"));
        list.add(new ScoreRecommend("  1万分以上"));
        // Only index 0 is marked selected, so a screen showing this list starts with the
        // unrestricted option chosen.
        list.get(0).setSel(true);
        return list;
    }

    public static List<TopChoose> getTopScoreChoose() {
        List<TopChoose> list = new ArrayList<>();
        list.add(new TopChoose("实物商品"));
        list.add(new TopChoose("虚拟商品"));
        // As in the score filter, the first tab starts selected. The same step appears in the two
        // methods below.
        list.get(0).setSel(true);
        return list;
    }

    public static List<TopChoose> getTopMoneyChoose() {
        List<TopChoose> list = new ArrayList<>();
        list.add(new TopChoose("最热门"));
        list.add(new TopChoose("放款快"));
        list.add(new TopChoose("利率低"));
        list.get(0).setSel(true);
        return list;
    }

    public static List<TopChoose> getSpeedTopTopMoneyChoose() {
        List<TopChoose> list = new ArrayList<>();
        list.add(new TopChoose("待领取"));
        list.add(new TopChoose("我的加速码"));
        list.get(0).setSel(true);
        return list;
    }

    public static List<MoneyChoose> getMoneyChoose() {
        List<MoneyChoose> list = new ArrayList<>();
        // Each option pairs a display label with a code string. The codes run "1" to "5" for
        // entries 1 to 5, and the first entry has an empty code.
        list.add(new MoneyChoose("不限", ""));
        list.add(new MoneyChoose("500以下", "1"));
        list.add(new MoneyChoose("500-2000", "2"));
        list.add(new MoneyChoose("2000-5000", "3"));
        list.add(new MoneyChoose("5000-100000", "4"));
        list.add(new MoneyChoose("一万元以上", "5"));
        return list;
    }

    public static List<SignRecord> getSignRecord() {
        List<SignRecord> list = new ArrayList<>();
        // Four fixed records of three strings each, ordered with later date strings first.
        list.add(new SignRecord("+3", "连续签到3天", "2017-9-25"));
        list.add(new SignRecord("+2", "连续签到2天", "2017-9-24"));
        list.add(new SignRecord("+3", "分享ap,获得积分3分", "2017-9-23"));
        list.add(new SignRecord("+1", "连续签到1天", "2017-9-23"));
        return list;
    }

    public static List<String> getProtos() {
        List<String> list = new ArrayList<>();

        // The + pieces are joined at compile time into one string, so this long paragraph is still
        // a single list entry.
        String str1 = "  您正在访问袋袋，我们依照以下协议内容向您提供本协议涉及的相关服务。请您使用袋袋前仔细阅读本协议。若要继续访问和使用袋袋，" +
                "您必须不加修改地完全接受本APP的用户注册协议中所包含的各项条款、政策以及指南，并同意袋袋即时刊登的通告，并且遵守中国政府有关互联网的" +
                "相关法律政策，以及遵守本APP制定的各项规定与规则。如对本协议存有任何异议或疑问，请您不要注册或使用袋袋的相关服务。您一旦注册或使用袋" +
                "袋的服务，即视为您已理解并完全同意本协议各项内容，包括袋袋对用户注册协议随时做的任何修改。任何变更或修改将在修订内容于袋袋发布之时立" +
                "即生效，您对袋袋的使用将表明您接受此变更或修改。如您不同意本协议及/或不同意袋袋有权随时对本协议进行修改，您应当停止访问袋袋并放" +
                "弃选择袋袋提供的服务。";
        list.add(str1);
        list.add("  一、服务内容");
        list.add("  1.1 袋袋的具体服务内容由我们根据实际情况提供，包括但不限于信息、图片、文章、评论活动等，我们将定期或不定期根据用户的意愿以电子" +
                "邮件、短信、电话的方式为用户提供活动信息，并向用户提供学习、交流平台(以上统称“服务”)。我们对提供的服务拥有最终解释权。");
        list.add("  1.2 袋袋服务仅供用户个人使用。除得到袋袋书面授权，您或其他用户均不得将袋袋上的任何信息用于其他商业/非商业目的。");
        list.add("  1.3 您使用袋袋服务时所需的相关的设备以及网络资源等(如个人电脑及其他与接入互联网或移动网有关的装置)及所需的费用(如为接入互联" +
                "网而支付的电话费及上网费)均由您自行负担。");
        // This entry, holding only two spaces, acts as a blank line between the sections. Every
        // other entry also starts with those two spaces as indentation.
        list.add("  ");
        list.add("  二、隐私政策");
        list.add("  1.1 袋袋的具体服务内容由我们根据实际情况提供，包括但不限于信息、图片、文章、评论活动等，我们将定期或不定期根据用户的意愿以" +
                "电子邮件、短信、电话的方式为用户提供活动信息，并向用户提供学习、交流平台(以上统称“服务”)。我们对提供的服务拥有最终解释权。");

        return list;
    }


    public static List<ScoreProduct> getScoreProducts(int page, int size) {
        List<ScoreProduct> list = new ArrayList<>();

        // Ten identical entries, each built from the same name and value strings.
        list.add(new ScoreProduct("小米移动电源", "2300"));
        list.add(new ScoreProduct("小米移动电源", "2300"));
        list.add(new ScoreProduct("小米移动电源", "2300"));
        list.add(new ScoreProduct("小米移动电源", "2300"));
        list.add(new ScoreProduct("小米移动电源", "2300"));
        list.add(new ScoreProduct("小米移动电源", "2300"));
        list.add(new ScoreProduct("小米移动电源", "2300"));
        list.add(new ScoreProduct("小米移动电源", "2300"));
        list.add(new ScoreProduct("小米移动电源", "2300"));
        list.add(new ScoreProduct("小米移动电源", "2300"));
        return list;
    }

    public static List<ProductRecord> getProRecord(int page, int size) {
        List<ProductRecord> list = new ArrayList<>();

        // Eleven identical entries, each built from the same three strings.
        list.add(new ProductRecord("小米移动电源", "2300", "已收货"));
        list.add(new ProductRecord("小米移动电源", "2300", "已收货"));
        list.add(new ProductRecord("小米移动电源", "2300", "已收货"));
        list.add(new ProductRecord("小米移动电源", "2300", "已收货"));
        list.add(new ProductRecord("小米移动电源", "2300", "已收货"));
        list.add(new ProductRecord("小米移动电源", "2300", "已收货"));
        list.add(new ProductRecord("小米移动电源", "2300", "已收货"));
        list.add(new ProductRecord("小米移动电源", "2300", "已收货"));
        list.add(new ProductRecord("小米移动电源", "2300", "已收货"));
        list.add(new ProductRecord("小米移动电源", "2300", "已收货"));
        list.add(new ProductRecord("小米移动电源", "2300", "已收货"));


        return list;
    }

    public static List<SelMoneyItem> getSelMoney() {
        List<SelMoneyItem> list = new ArrayList<>();
        // The same six labels as getMoneyChoose but with no code, so only the label and list
        // position tell the options apart.
        list.add(new SelMoneyItem("不限"));
        list.add(new SelMoneyItem("500以下"));
        list.add(new SelMoneyItem("500-2000"));
        list.add(new SelMoneyItem("2000-5000"));
        list.add(new SelMoneyItem("5000-100000"));
        list.add(new SelMoneyItem("一万元以上"));

        return list;

    }

    public static List<SelTimeItem> getTime() {
        List<SelTimeItem> list = new ArrayList<>();
        // Each option pairs a label with an int equal to its list index, 0 to 4, so position and
        // value agree.
        list.add(new SelTimeItem("不限", 0));
        list.add(new SelTimeItem("7天", 1));
        list.add(new SelTimeItem("14天", 2));
        list.add(new SelTimeItem("21天", 3));
        list.add(new SelTimeItem("30天以上", 4));

        return list;

    }

    public static List<String> getUrlsFromLunBo(List<LunBo> lunBos) {
        // Copies each banner's image URL in input order. An empty input gives an empty list, while
        // a null list or a null element throws NullPointerException in the loop.
        ArrayList<String> strings = new ArrayList<>();

        for (LunBo lunBo : lunBos){
            strings.add(lunBo.getImgurl());
        }

        return strings;
    }
}
