package com.android.jcj.pigcheck.query;

import com.android.jcj.pigcheck.base.BaseContract;

import java.util.Map;

/**
 * Ties the query screen, its presenter and its model together. The summary and the paged list each
 * have their own success, fail and error path.
 */
public interface StatisContract {

    /**
     * Beyond BaseContract's callbacks, the view receives the paged list results.
     */
    interface IView extends BaseContract {

        /**
         * 成功回调
         *
         * @param o
         * @param msg
         */
        void onListSuccess(Object o, String msg);

        /**
         * 失败回调
         *
         * @param o
         * @param msg
         */
        void onListFail(Object o, String msg);

        /**
         * 错误回调
         *
         * @param msg
         */
        void onListError(String msg);
    }

    /**
     * Model requests. Results come back through the presenter's submit methods.
     */
    interface IModel {

        /**
         * 停止请求
         */
        void stopRequest();

        /**
         * 请求服务器统计数据
         *
         * @param map
         */
        void getData(Map<String, Object> map);


        /**
         * 请求服务器列表数据
         *
         * @param map
         */
        void getListData(Map<String, Object> map);
    }

    /**
     * The submit methods receive the summary result, and the submitList methods receive the page
     * result from the model.
     */
    interface IPresenter {

        void stopRequest();

        void getData(Map<String, Object> map);

        void getListData(Map<String, Object> map);

        void submitSuccess(Object o, String msg);

        void submitFail(Object o, String msg);

        void submitError(String msg);

        /**
         * 成功回调
         *
         * @param o
         * @param msg
         */
        void submitListSuccess(Object o, String msg);

        /**
         * 失败回调
         *
         * @param o
         * @param msg
         */
        void submitListFail(Object o, String msg);

        /**
         * 错误回调
         *
         * @param msg
         */
        void submitListError(String msg);
    }
}
