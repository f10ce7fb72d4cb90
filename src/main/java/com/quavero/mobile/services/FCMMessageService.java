/*
 * Declares an empty public class with no fields or methods.
 */
package com.quavero.mobile.services;

public class FCMMessageService {
}
