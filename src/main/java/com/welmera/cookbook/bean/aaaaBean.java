/*
 * Declares an empty public class with no fields or methods.
 */
package com.welmera.cookbook.bean;

public class aaaaBean {

}
