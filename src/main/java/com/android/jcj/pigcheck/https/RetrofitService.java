/*
 * Retrofit declaration of the server's endpoints. Each method POSTs form-encoded fields to a path
 * relative to the base URL set in MyHttps. Single-user queries send one uid field; the others send
 * every map entry as a field. Every method returns Observable<Object>, so the body reaches
 * BaseObserver untyped.
 */
package com.android.jcj.pigcheck.https;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RetrofitService {
    /**
     * Joined into every annotation path: SelEarlyList posts to
     * pig_monitoring/Mobile/SelEarlyList.json, so changing either constant moves all endpoints.
     */
    String TAG = "pig_monitoring/Mobile/";
    String JSON = ".json";


    /**
     * 首页数据
     *
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST(TAG + "SelDateWdOneCont" + JSON)
    Observable<Object> SelDateWdOneCont(@Field("uid") String uid);
    /**
     * 耳标
     *
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST(TAG + "SelEarlyList" + JSON)
    Observable<Object> SelEarlyList(@Field("uid") String uid);

    /**
     * 历史
     *
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST(TAG + "SelDateWdCont" + JSON)
    Observable<Object> SelDateWdCont(@Field("uid") String uid);

    /**
     * 曲线
     *
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST(TAG + "SelWdCont" + JSON)
    Observable<Object> SelWdCont(@Field("uid") String uid);

    /**
     * 用户
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(TAG + "login" + JSON)
    Observable<Object> login(@FieldMap Map<String, String> params);

    /**
     * 猪只详情
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(TAG + "selDateFlagInfo" + JSON)
    Observable<Object> selDateFlagInfo(@FieldMap Map<String, Object> params);

    /**
     * 实时数据
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(TAG + "SelDateFlagWd" + JSON)
    Observable<Object> SelDateFlagWd(@FieldMap Map<String, Object> params);

    /**
     * 修改密码
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(TAG + "modifyPwd" + JSON)
    Observable<Object> modifyPwd(@FieldMap Map<String, String> params);
}
