/*
 * Declares an empty public class with no fields or methods.
 */
package com.quavero.mobile;

public class DataBindingInfo {

}
