/*
 * Declares an empty class with no fields or methods.
 */
package com.alpha.gather.business.utils;

public class PayUtil {
}
