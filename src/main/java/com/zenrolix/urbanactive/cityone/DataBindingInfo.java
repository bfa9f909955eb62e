/*
 * Declares an empty public class with no fields or methods.
 */
package com.zenrolix.urbanactive.cityone;

public class DataBindingInfo {
}
