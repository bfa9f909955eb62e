/*
 * One-constant enum, so INSTANCE is the only value this type can ever hold.
 */
package com.zenrolix.urbanactive.cityone.utils;

public enum Irrelevant {
    INSTANCE
}
