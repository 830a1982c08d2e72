/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.lorverex.entity;

public class RegisterNewBean {
}
