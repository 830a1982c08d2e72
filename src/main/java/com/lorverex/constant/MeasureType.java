/*
 * Shared keys and int codes for the body measurement pages: TYPE_KEY and INIT_KEY are key names,
 * and the distinct values 0 to 6 select which kind of measurement applies.
 */
package com.lorverex.constant;

public interface MeasureType {

    /**
     * 用于区分不同测量类型的key
     */
    String TYPE_KEY = "type";
    /**
     * 用于区分是否为第一个身体测量页面
     */
    String INIT_KEY = "init";
    /**
     * 注册首测量
     */
    int REGISTER = 0;
    /**
     * 常态测量
     */
    int MEASURE = 1;
    /**
     * 性别
     */
    int GENDER = 2;
    /**
     * 身高
     */
    int HEIGHT = 3;
    /**
     * 体重
     */
    int WEIGHT = 4;
    /**
     * 生日
     */
    int BIRTHDAY = 5;
    /**
     * 肩宽
     */
    int SHOULDER = 6;

}
