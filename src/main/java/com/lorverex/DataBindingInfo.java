/*
 * Declares an empty public class with no fields or methods.
 */
package com.lorverex;

public class DataBindingInfo {
}
