/*
 * Declares the score shop's HTTP endpoints for Retrofit: each method posts to a path relative to
 * the base URL and returns an Observable of BaseEntity wrapping the reply data. Paging endpoints
 * take page number and page size as strings, and list filters go under field names prefixed with
 * _query. The request is sent when the Observable is subscribed, and BaseObserver then sorts each
 * reply by its code.
 */
package sore.com.scoreshop.net.base;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import sore.com.scoreshop.net.response.CanJiaSu;
import sore.com.scoreshop.net.response.ChangeRecord;
import sore.com.scoreshop.net.response.DuiHuanDetail;
import sore.com.scoreshop.net.response.IndexInterface;
import sore.com.scoreshop.net.response.JiaSu;
import sore.com.scoreshop.net.response.MoneyPro;
import sore.com.scoreshop.net.response.ScoreList;
import sore.com.scoreshop.net.response.ScorePro;
import sore.com.scoreshop.net.response.SignList;
import sore.com.scoreshop.net.response.User;

/**
 * Every method except indexInterface is FormUrlEncoded and sends its arguments as form fields;
 * Retrofit rejects a form-encoded method that has no Field, and indexInterface takes no
 * parameters. User calls pass userName and token as form fields, not headers. The Field values,
 * such as orderColunm, are the keys the server receives, so changing one changes the request while
 * renaming a Java parameter does not.
 */
public interface ApiService {

    /**
     * 获取积分
     */
    @FormUrlEncoded
    @POST("applyMoney/getIntegral")
    Observable<BaseEntity<ScoreList>> getIntegral(@Field("userName") String userName, @Field("token") String token);

    /**
     * 登陆或注册
     */
    @FormUrlEncoded
    @POST("login/login")
    Observable<BaseEntity<String>> loginAndReg(@Field("securityCode") String securityCode, @Field("userName") String userName);

    /**
     * 积分列表
     *
     * @param pageSize 每页大小
     */
    @FormUrlEncoded
    @POST("applyMoney/integralList")
    Observable<BaseEntity<List<ScorePro>>> integralList(@Field("_query.jiFenFanWei") String jiFenFanWei,
                                                        @Field("_query.goodsType") String goodsType
            , @Field("pageNumber") String pageNumber, @Field("orderColunm") String orderColunm, @Field("orderMode") String orderMode, @Field("pageSize") String pageSize);

    /**
     * 积分详情
     */
    @FormUrlEncoded
    @POST("applyMoney/toIntegralDetails")
    Observable<BaseEntity<ScorePro>> toIntegralDetails(@Field("goodsId") String goodsId);

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("login/checkAndSendCode")
    Observable<BaseEntity<String>> checkAndSendCode(@Field("userName") String userName, @Field("sign") String sign, @Field("deviceType") String deviceType);


    /**
     * 是否签到
     */
    @FormUrlEncoded
    @POST("applyMoney/IsSignIn")
    Observable<BaseEntity<SignList>> IsSignIn(@Field("userName") String userName, @Field("token") String token);

    /**
     * 填写地址
     */
    @FormUrlEncoded
    @POST("applyMoney/integralAddress")
    Observable<BaseEntity<String>> integralAddress(@Field("consigneeAddress") String consigneeAddress, @Field("consigneeName") String consigneeName
            , @Field("consigneePhone") String consigneePhone, @Field("token") String token, @Field("userName") String userName);


    /**
     * 兑换记录
     */
    @FormUrlEncoded
    @POST("applyMoney/integralRecordList")
    Observable<BaseEntity<List<ChangeRecord>>> integralRecordList(@Field("userName") String userName, @Field("pageSize") String pageSize
            , @Field("token") String token, @Field("pageNumber") String pageNumber);

    /**
     * 积分兑换
     */
    @FormUrlEncoded
    @POST("applyMoney/integralExchange")
    Observable<BaseEntity<String>> integralExchange(@Field("userName") String userName, @Field("token") String token
            , @Field("goodsId") String goodsId);

    /**
     * 兑换详情
     */
    @FormUrlEncoded
    @POST("applyMoney/integralDuiHuanDetails")
    Observable<BaseEntity<DuiHuanDetail>> integralDuiHuanDetails(@Field("userName") String userName, @Field("id") String id, @Field("token") String token);

    /**
     * 用户信息
     */
    @FormUrlEncoded
    @POST("login/selectUserInfo")
    Observable<BaseEntity<User>> selectUserInfo(@Field("userName") String userName, @Field("token") String token);

    /**
     * 查询加速码是否可用
     */
    @FormUrlEncoded
    @POST("applyMoney/getJiaSuMa")
    Observable<BaseEntity<CanJiaSu>> getJiaSuMa(@Field("userName") String userName, @Field("token") String token);


    /**
     * 领取加速码
     */
    @FormUrlEncoded
    @POST("applyMoney/pullJiaSuMa")
    Observable<BaseEntity<String>> pullJiaSuMa(@Field("userName") String userName, @Field("token") String token);


    /**
     * 加速码列表
     */
    @FormUrlEncoded
    @POST("applyMoney/JiaSuMaProductList")
    Observable<BaseEntity<List<JiaSu>>> JiaSuMaProductList(@Field("orderMode") String orderMode, @Field("type") String type
            , @Field("token") String token, @Field("pageNumber") String pageNumber, @Field("pageSize") String pageSize, @Field("userName") String userName
            , @Field("orderColunm") String orderColunm);


    /**
     * 加速码点击
     */
    @FormUrlEncoded
    @POST("applyMoney/updateJiaSuMa")
    Observable<BaseEntity<String>> updateJiaSuMa(@Field("userName") String userName, @Field("recordType") String recordType
            , @Field("token") String token);


    /**
     * 首页接口
     */
    @POST("applyMoney/indexInterface")
    Observable<BaseEntity<IndexInterface>> indexInterface();


    /**
     * 添加积分
     */
    @FormUrlEncoded
    @POST("applyMoney/addIntegral")
    Observable<BaseEntity<String>> addIntegral(@Field("userName") String userName, @Field("productId") String productId, @Field("type") String type
            , @Field("token") String token);


    /**
     * 商品详情
     */
    @FormUrlEncoded
    @POST("applyMoney/toDetails")
    Observable<BaseEntity<MoneyPro>> applyMoneyToDetails(@Field("productId") String productId);


    /**
     * 商品列表
     *
     * @param productName     产品名称
     * @param daiKuanShiJian  贷款时间
     * @param profession      职业
     * @param pageNumber      页码
     * @param eDuFanWei       贷款额度
     * @param orderColunm     排序字段
     * @param pageSize        每页大小
     */
    @FormUrlEncoded
    @POST("applyMoney/list")
    Observable<BaseEntity<List<MoneyPro>>> applyMoneyList(@Field("_query.productName") String productName, @Field("_query.daiKuanShiJian") String daiKuanShiJian, @Field("_query.profession") String profession, @Field("pageNumber") String pageNumber, @Field("orderMode") String orderMode, @Field("_query.eDuFanWei") String eDuFanWei, @Field("orderColunm") String orderColunm, @Field("pageSize") String pageSize);


}
