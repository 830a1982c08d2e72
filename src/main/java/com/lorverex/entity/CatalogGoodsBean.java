/*
 * An empty class with no fields and no methods beyond what Object provides.
 */
package com.lorverex.entity;

public class CatalogGoodsBean {
}
