/*
 * Empty entity class with no fields or methods.
 */
package com.lorverex.entity;

public class GoodsDetailBean {
}
